package logic;

import java.security.SecureRandom;

/**
 * генератор пароля из цифр, маленьких и больших латинских букв
 */
public class NumberMRCharGenerator implements Generator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length длина пароля
     * @return строчку с паролем, который состоит из заглавных букв, маленьких и цифр
     */
    public String generate(int length){
        StringBuilder sb = new StringBuilder();
        // A length of zero or less returns an empty string.
        for (int i = 0; i < length; i++) {
            // id is 0, 1 or 2 with equal odds, so a given digit has odds 1/30 and a given letter
            // 1/78.
            int id = 0 + (int) (RANDOM.nextDouble() * 3);
            switch (id){
                case 0://число
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 10)+48));
                    break;
                case 1://маленькая буква
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 26)+97));
                    break;
                case 2://большая буква
                    // 65 is 'A', giving 'A' to 'Z'.
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 26)+65));
                    break;
            }
        }
        return sb.toString();
    }
}
