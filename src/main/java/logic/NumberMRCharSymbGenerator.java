/*
 * Builds a password of the requested length by choosing, for each position, one of four character
 * classes with equal chance, then a uniform character within that class: digits from code 48,
 * lowercase from 97, uppercase from 65, or one of the fixed symbols.
 */
package logic;

import java.security.SecureRandom;

/**
 * Генератор пароля
 */
public class NumberMRCharSymbGenerator implements Generator {

    private static final SecureRandom RANDOM = new SecureRandom();

    /**
     * @param length длина пароля
     * @return строку из больших и маленьких букв, цифр и символов
     */
    public String generate(int length){
        StringBuilder sb = new StringBuilder();
        String spec = "-+*/({[]})";
        for (int i = 0; i < length; i++) {
            // nextDouble is below 1, so truncation yields 0 to 3; 0.8 gives 3.2, which selects a
            // symbol.
            int id = 0 + (int) (RANDOM.nextDouble() * 4);
            switch (id){
                case 0://число
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 10)+48));
                    break;
                case 1://маленькая буква
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 26)+97));
                    break;
                case 2://большая буква
                    sb.append((char)(0 + (int) (RANDOM.nextDouble() * 26)+65));
                    break;
                case 3://специальный символ
                    int index = 0 + (int) (RANDOM.nextDouble() * spec.length());
                            sb.append(spec.charAt(index));
                break;
            }
        }
        // Zero or negative length skips the loop and returns an empty string.
        return sb.toString();
    }
}
