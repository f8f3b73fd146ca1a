/*
 * Static checks on strings from payment and contact fields. They cover the shapes of card numbers,
 * masked cards, 24-digit numbers, mobile and landline numbers and expiry dates, and test a card's
 * first six digits against known prefixes. Every regex check uses whole-string matching, so the
 * entire input must fit the pattern, not just part of it.
 */
package com.gallaren.sekeh.utils;

import android.text.TextUtils;

import com.gallaren.sekeh.model.application.bank.BankModel;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CardNumberUtils {

    /**
     * A null input throws NullPointerException, which is caught, so null reports false.
     */
    public static boolean isMinLengthThree(String input) {
        try {
            return input.length() >= 3;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Exactly 24 ASCII digits with no letters or separators, because matchesRegex requires a full
     * match.
     */
    public static boolean isShebaNumber(String input) {
        return matchesRegex(input, "\\d{24}");
    }

    /**
     * Checks the result of FormatUtils.removePatterns applied with "-" and " " against six digits,
     * six asterisks and four digits, such as "123456******7890".
     */
    public static boolean isMaskedCardNumber(String input) {
        Pattern objRegExp;
        objRegExp = Pattern.compile("[0-9]{6}[*]{6}[0-9]{4}");
        String tmp = FormatUtils.removePatterns(input, "-", " ");
        Matcher m = objRegExp.matcher(tmp);
        return m.matches();
    }

    /**
     * Accepts "09", "+989" or "00989" followed by exactly nine digits, e.g. "09123456789" (11
     * characters). Nothing may come after the ninth digit.
     */
    public static boolean isMobileNumber(String input) {
        Pattern objRegExp;
        objRegExp = Pattern.compile("^(09|\\+989|00989)\\d{9}");
        Matcher m = objRegExp.matcher(input);
        return m.matches();
    }

    /**
     * Exactly sixteen digits. Unlike the masked check, this one removes no separators, so
     * "1234-5678-..." fails.
     */
    public static boolean isCardNumber16(String input) {
        Pattern objRegExp;
        objRegExp = Pattern.compile("[0-9]{16}");
        Matcher m = objRegExp.matcher(input);
        return m.matches();
    }

    public static boolean isCardNumberOrMasked(String input) {
        return isCardNumber16(input) || isMaskedCardNumber(input);
    }

    /**
     * Requires 0, then a nonzero digit, then nine more digits, which is eleven characters in all.
     */
    public static boolean isLandlinePhone(String input) {
        return input.matches("^0[1-9]\\d{9}");
    }

    public static boolean isAlwaysValid(String input) {
        return true;
    }

    /**
     * Accepts "MMYY"-like "2503" or "25/03" by digit layout only. Null or empty input gives false.
     */
    public static boolean isValidExpiry(String input) {
        return (!TextUtils.isEmpty(input) && input.matches("[0-9]{4}|[0-9]{2}/[0-9]{2}"));
    }

    /**
     * After dashes are removed, the input needs at least six characters, because substring runs
     * outside the try blocks. The inner try skips any bank whose prefix list cannot be iterated,
     * and the search returns true on the first prefix match.
     */
    public static boolean hasBankCardPrefix(String input, List<BankModel> prefixes) {
        input = input.replaceAll("-", "");
        input = input.substring(0, 6);
        try {
            for (BankModel prefix : prefixes) {
                try {
                    for (String prefixDigit : prefix.cardPrefix) {
                        if (input.startsWith(prefixDigit)) {
                            return true;
                        }
                    }
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Same six-character precondition as hasBankCardPrefix, but with no exception handling, and
     * the prefixes are taken directly as strings.
     */
    public static boolean hasCardPrefix(String input, List<String> prefixes) {
        input = input.replaceAll("-", "");
        input = input.substring(0, 6);
        for (String prefix : prefixes) {
            if (input.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The pattern is compiled again on each call.
     */
    public static boolean matchesRegex(String input, String regex) {
        Pattern ptr = Pattern.compile(regex);
        Matcher matcher = ptr.matcher(input);
        return matcher.matches();
    }

    /**
     * Tests every pattern with no early exit and ORs the results. Passing no patterns returns
     * false.
     */
    public static boolean matchesAnyRegex(String input, String... regex) {
        boolean flag = false;
        for (String reg : regex) {
            Pattern p = Pattern.compile(reg);
            Matcher m = p.matcher(input);
            flag |= m.matches();
        }
        return flag;
    }

}
