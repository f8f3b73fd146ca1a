package com.gallaren.sekeh.utils;

/**
 * Writes a whole number given as digits out in Persian words, as amounts are spelled under the
 * amount field ("1250000" gives "یک میلیون و دویست و پنجاه هزار"). Empty input gives "".
 */
public class PersianNumberToLetterConverter {

    private static final String[] ONES = {"", "یک", "دو", "سه", "چهار", "پنج", "شش", "هفت", "هشت", "نه"};
    private static final String[] TEENS = {"ده", "یازده", "دوازده", "سیزده", "چهارده", "پانزده", "شانزده", "هفده", "هجده", "نوزده"};
    private static final String[] TENS = {"", "", "بیست", "سی", "چهل", "پنجاه", "شصت", "هفتاد", "هشتاد", "نود"};
    private static final String[] HUNDREDS = {"", "صد", "دویست", "سیصد", "چهارصد", "پانصد", "ششصد", "هفتصد", "هشتصد", "نهصد"};
    private static final String[] SCALES = {"", "هزار", "میلیون", "میلیارد", "تریلیون", "کوادریلیون"};
    private static final String AND = " و ";

    public String convert(String digits) {
        if (digits == null) {
            return "";
        }
        String number = digits.trim().replaceFirst("^0+(?=\\d)", "");
        if (number.isEmpty() || !number.matches("\\d+")) {
            return "";
        }
        if (number.equals("0")) {
            return "صفر";
        }
        StringBuilder words = new StringBuilder();
        int groups = (number.length() + 2) / 3;
        int end = number.length() - (groups - 1) * 3;
        for (int group = groups - 1, start = 0; group >= 0; group--) {
            int value = Integer.parseInt(number.substring(start, end));
            if (value != 0) {
                if (words.length() > 0) {
                    words.append(AND);
                }
                words.append(threeDigits(value));
                if (group > 0) {
                    words.append(' ').append(group < SCALES.length ? SCALES[group] : SCALES[SCALES.length - 1]);
                }
            }
            start = end;
            end += 3;
        }
        return words.toString();
    }

    private static String threeDigits(int value) {
        StringBuilder part = new StringBuilder(HUNDREDS[value / 100]);
        int rest = value % 100;
        if (rest == 0) {
            return part.toString();
        }
        if (part.length() > 0) {
            part.append(AND);
        }
        if (rest < 10) {
            part.append(ONES[rest]);
        } else if (rest < 20) {
            part.append(TEENS[rest - 10]);
        } else {
            part.append(TENS[rest / 10]);
            if (rest % 10 != 0) {
                part.append(AND).append(ONES[rest % 10]);
            }
        }
        return part.toString();
    }
}
