package logic;

import java.security.SecureRandom;

/**
 * генерация пароля из цифр и строчных латинских букв
 */
public class NumberCharGenerator implements Generator {

    /**
     * One generator is shared by every call and every instance of this class.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length длина пароля
     * @return строчку с паролем, который состоит из символов и чисел
     */
    public String generate(int length){
        StringBuilder sb = new StringBuilder();
        // A length of zero or less returns an empty string.
        for (int i = 0; i < length; i++) {
            // Since nextDouble is below 1, id is only 0 or 1, so a given digit has odds 1/20 and a
            // given letter 1/52.
            int id = 0 + (int) (RANDOM.nextDouble() * 2);
            switch (id){
                case 0://число
                    // 48 is '0', so this yields '0' to '9'; 97 below starts at 'a'.
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 10)+48));
                    break;
                case 1:// строчная буква
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 26)+97));
                    break;
            }
        }
        return sb.toString();
    }
}
