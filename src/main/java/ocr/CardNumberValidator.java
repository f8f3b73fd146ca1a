/*
 * Accepts a card number only if exactly 16 digits remain after every non-digit is stripped, and
 * those digits pass the Luhn checksum.
 */
package ocr;

public class CardNumberValidator {
    public static boolean isValid(String number) {
        number = number.replaceAll("[^0-9]+", "");
        if (number == null || number.length() != 16) {
            return false;
        }
        if (!passesLuhn(number)) {
            return false;
        }
        return true;
    }

    public static boolean passesLuhn(String cardNumber) {
        boolean result = false;
        long sum = 0;
        int length = cardNumber.length();
        // check is 1 for odd lengths, and digits whose index parity matches it are doubled, which
        // doubles every second digit counting from the rightmost; for 16 digits these are indexes
        // 0, 2, ..., 14.
        int check = length & 1;
        for (int i = 0; i < length; i++) {
            int digit = 0;

            try {
                digit = Integer.parseInt(cardNumber.charAt(i) + "");
            } catch (NumberFormatException e) {
                return false;
            }

            if (((i & 1) ^ check) == 0) {
                int sub = digit * 2;
                if (sub > 9) {
                    sub = sub - 9;
                }
                digit = sub;
            }
            sum += digit;
        }

        // An all-zero number sums to 0 and is rejected, although 0 is divisible by 10.
        if (sum == 0) {
            return result;
        }
        if (sum % 10 == 0) {
            result = true;
        }
        return result;
    }
}
