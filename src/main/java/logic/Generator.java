package logic;

/**
 * интерфейс для генератора пароля
 */
public interface Generator {
    /**
     * метод для генерации пароля
     * @param length длина пароля
     * @return пароль
     */
    public String generate(int length);
}
