package logic;

import java.security.SecureRandom;

/**
 * генерация пароля из цифр
 */
public class NumberGenerator implements Generator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length длина пароля
     * @return строчку с паролем, который состоит из цифр
     */
    public String generate(int length){
        StringBuilder sb = new StringBuilder();
        // A length of zero or less returns an empty string.
        for (int i = 0; i < length; i++) {
            sb.append((char)(0 + (int) (RANDOM.nextDouble() * 10)+48));
        }
        return sb.toString();
    }
}
