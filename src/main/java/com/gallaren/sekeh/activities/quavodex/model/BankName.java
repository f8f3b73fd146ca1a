/*
 * Fixed table pairing each bank constant with a display string and a numeric code. It is used
 * through a static lookup that turns a code given as text into that display string. The lookup
 * parses the text, scans every constant and returns an empty string whenever parsing fails or no
 * code matches, so callers never receive null.
 */
package com.gallaren.sekeh.activities.quavodex.model;

/**
 * The codes are not contiguous (gaps such as 23 to 50 and 81 to 92), so the lookup cannot index
 * values() by code and must scan.
 */
public enum BankName {
    MARKAZI("\u0628\u0627\u0646\u06a9 \u0645\u0631\u06a9\u0632\u06cc", 10),
    SANAT("\u0628\u0627\u0646\u0643 \u0635\u0646\u0639\u062a \u0648 \u0645\u0639\u062f\u0646", 11),
    MELLAT("\u0628\u0627\u0646\u0643 \u0645\u0644\u062a", 12),
    REFAH("\u0628\u0627\u0646\u0643 \u0631\u0641\u0627\u0647", 13),
    MASKAN("\u0628\u0627\u0646\u0643 \u0645\u0633\u0643\u0646", 14),
    SEPAH("\u0628\u0627\u0646\u0643 \u0633\u067e\u0647", 15),
    KESHA("\u0628\u0627\u0646\u0643 \u0643\u0634\u0627\u0648\u0631\u0632\u064a", 16),
    MELLI("\u0628\u0627\u0646\u0643 \u0645\u0644\u064a", 17),
    TEJARAT("\u0628\u0627\u0646\u0643 \u062a\u062c\u0627\u0631\u062a", 18),
    SADERAT("\u0628\u0627\u0646\u0643 \u0635\u0627\u062f\u0631\u0627\u062a", 19),
    TOSEE("\u0628\u0627\u0646\u0643 \u062a\u0648\u0633\u0639\u0647 \u0635\u0627\u062f\u0631\u0627\u062a", 20),
    POST("\u067e\u0633\u062a \u0628\u0627\u0646\u0643", 21),
    TOSEC("\u0628\u0627\u0646\u0643 \u062a\u0648\u0633\u0639\u0647 \u062a\u0639\u0627\u0648\u0646", 22),
    TOSEI("\u0645\u0648\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u062a\u0648\u0633\u0639\u0647", 51),
    QAVAMIN("\u0628\u0627\u0646\u0643 \u0642\u0648\u0627\u0645\u064a\u0646", 52),
    KARAFARIN("\u0628\u0627\u0646\u0643 \u0643\u0627\u0631\u0622\u0641\u0631\u064a\u0646", 53),
    PARSIAN("\u0628\u0627\u0646\u0643 \u067e\u0627\u0631\u0633\u064a\u0627\u0646", 54),
    NOVIN("\u0628\u0627\u0646\u0643 \u0627\u0642\u062a\u0635\u0627\u062f \u0646\u0648\u064a\u0646", 55),
    SAMAN("\u0628\u0627\u0646\u0643 \u0633\u0627\u0645\u0627\u0646", 56),
    PASARGAD("\u0628\u0627\u0646\u0643 \u067e\u0627\u0633\u0627\u0631\u06af\u0627\u062f", 57),
    SARMAYE("\u0628\u0627\u0646\u0643 \u0633\u0631\u0645\u0627\u064a\u0647", 58),
    SINA("\u0628\u0627\u0646\u0643 \u0633\u064a\u0646\u0627", 59),
    MEHR("\u0628\u0627\u0646\u06a9 \u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0645\u0647\u0631 \u0627\u06cc\u0631\u0627\u0646", 60),
    SHAHR("\u0628\u0627\u0646\u0643 \u0634\u0647\u0631", 61),
    AYANDEH("\u0628\u0627\u0646\u0643 \u0622\u064a\u0646\u062f\u0647", 62),
    ANSAR("\u0628\u0627\u0646\u0643 \u0633\u067e\u0647 (\u0627\u0646\u0635\u0627\u0631 \u0633\u0627\u0628\u0642)", 63),
    GARDESHGARI("\u0628\u0627\u0646\u0643 \u06af\u0631\u062f\u0634\u06af\u0631\u064a", 64),
    HEKMAT("\u0628\u0627\u0646\u0643 \u0633\u067e\u0647(\u062d\u0643\u0645\u062a \u0633\u0627\u0628\u0642)", 65),
    DEY("\u0628\u0627\u0646\u0643 \u062f\u064a", 66),
    ZAMIN("\u0628\u0627\u0646\u0643 \u0627\u064a\u0631\u0627\u0646 \u0632\u0645\u064a\u0646", 69),
    RESALAT("\u0628\u0627\u0646\u0643 \u0642\u0631\u0636 \u0627\u0644\u062d\u0633\u0646\u0647 \u0631\u0633\u0627\u0644\u062a", 70),
    KOSAR("\u0645\u0648\u0633\u0633\u0647 \u0645\u0627\u0644\u064a \u0648 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0643\u0648\u062b\u0631", 73),
    MELLAL("\u0645\u0648\u0626\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0645\u0644\u0644", 75),
    KHAVAR("\u0628\u0627\u0646\u0643 \u062e\u0627\u0648\u0631\u0645\u064a\u0627\u0646\u0647", 78),
    EQHTESAD("\u0628\u0627\u0646\u0643 \u0633\u067e\u0647 (\u0645\u0647\u0631 \u0627\u0642\u062a\u0635\u0627\u062f \u0633\u0627\u0628\u0642)", 79),
    NOOR("\u0645\u0648\u0633\u0633\u0647 \u0627\u0639\u062a\u0628\u0627\u0631\u064a \u0646\u0648\u0631", 80),
    ZALTANO("\u0634\u0627\u067e\u0631\u0643", 93),
    VEN("\u0628\u0627\u0646\u0643 \u0627\u064a\u0631\u0627\u0646 \u0648\u0646\u0632\u0648\u0626\u0644\u0627", 95);
    /**
     * This field holds the display string. Inside this enum, bankName.name reads this field, while
     * name() still returns the constant's identifier such as "MELLAT".
     */
    String name;
    int code;

    BankName(String name, int code) {
        this.name = name;
        this.code = code;
    }

    /**
     * Example: "12" parses to 12 and matches MELLAT, so MELLAT's display string is returned. "99"
     * matches no constant and yields "". "abc", null or " 12" make parseInt throw, and the catch
     * also yields "".
     */
    public static String getNameByCode(String code) {
        try {
            // Integer.parseInt throws NumberFormatException for null, empty, non-digit or
            // out-of-int-range text, which the catch below absorbs.
            Integer codeInter = Integer.parseInt(code);
            for (BankName bankName : BankName.values()) {
                // codeInter is unboxed here, so the comparison is by value rather than by object
                // identity.
                if (bankName.code == codeInter)
                    return bankName.name;
            }
        } catch (Exception e) {
            return "";
        }
        // Reached only when parsing succeeded but no constant carries that code.
        return "";
    }
}
