/*
 * Holds a fixed, ordered table of plate letters, each paired with a two-digit code, built once in
 * a static initializer when the class loads. The static lookups scan that table in both
 * directions: letterFromCode turns a stored plate's code back into a letter when fields are
 * filled, and codeFromLetter turns the chosen letter into its code when the plate string is built.
 * getLetters feeds the letter picker.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import com.gallaren.sekeh.model.generals.SimpleData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlaqueLetter extends SimpleData {


    /**
     * Entries run in code order from 01 to 34, the picker shows them in this order, and each
     * lookup returns the first match.
     */
    private static List<PlaqueLetter> letters;
    private static Map<String, String> codeMap;

    static {
        letters = new ArrayList<>();
        letters.add(new PlaqueLetter("01", "الف"));
        letters.add(new PlaqueLetter("02", "ب"));
        letters.add(new PlaqueLetter("03", "پ"));
        letters.add(new PlaqueLetter("04", "ت"));
        letters.add(new PlaqueLetter("05", "ث"));
        letters.add(new PlaqueLetter("06", "ج"));
        letters.add(new PlaqueLetter("07", "چ"));
        letters.add(new PlaqueLetter("08", "ح"));
        letters.add(new PlaqueLetter("09", "خ"));
        letters.add(new PlaqueLetter("10", "د"));
        letters.add(new PlaqueLetter("11", "ذ"));
        letters.add(new PlaqueLetter("12", "ر"));
        letters.add(new PlaqueLetter("13", "ز"));
        letters.add(new PlaqueLetter("14", "ژ"));
        letters.add(new PlaqueLetter("15", "س"));
        letters.add(new PlaqueLetter("16", "ش"));
        letters.add(new PlaqueLetter("17", "ص"));
        letters.add(new PlaqueLetter("18", "ض"));
        letters.add(new PlaqueLetter("19", "ط"));
        letters.add(new PlaqueLetter("20", "ظ"));
        letters.add(new PlaqueLetter("21", "ع"));
        letters.add(new PlaqueLetter("22", "غ"));
        letters.add(new PlaqueLetter("23", "ف"));
        letters.add(new PlaqueLetter("24", "ق"));
        letters.add(new PlaqueLetter("25", "ک"));
        letters.add(new PlaqueLetter("26", "گ"));
        letters.add(new PlaqueLetter("27", "ل"));
        letters.add(new PlaqueLetter("28", "م"));
        letters.add(new PlaqueLetter("29", "ن"));
        letters.add(new PlaqueLetter("30", "و"));
        letters.add(new PlaqueLetter("31", "ه"));
        letters.add(new PlaqueLetter("32", "ی"));
        letters.add(new PlaqueLetter("33", "معلولین"));
        letters.add(new PlaqueLetter("34", "تشریفات"));

        codeMap = new HashMap<>();
        codeMap.put("02", "02");
        codeMap.put("04", "03");
        codeMap.put("06", "04");
        codeMap.put("10", "05");
        codeMap.put("15", "06");
        codeMap.put("17", "07");
        codeMap.put("19", "08");
        codeMap.put("21", "09");
        codeMap.put("24", "10");
        codeMap.put("27", "11");
        codeMap.put("28", "12");
        codeMap.put("29", "13");
        codeMap.put("30", "14");
        codeMap.put("31", "15");
        codeMap.put("32", "16");
        codeMap.put("14", "19");
    }

    String letter;
    String code;

    /**
     * Package-private, so only classes in this package can create instances; every shown entry
     * comes from the static block.
     */
    PlaqueLetter(String code, String letter) {
        this.code = code;
        this.letter = letter;
    }

    /**
     * Linear scan comparing codes exactly; an unknown or null code yields an empty string rather
     * than null, so the result can go straight into a text view.
     */
    public static String letterFromCode(String code) {
        for (PlaqueLetter letter : letters) {
            if (letter.code.equals(code))
                return letter.letter;
        }
        return "";
    }

    /**
     * Returns the shared list itself, so a change made by a caller is seen by every later lookup.
     */
    public static List<PlaqueLetter> getLetters() {
        return letters;
    }

    /**
     * Inverse of letterFromCode, comparing the whole letter text; text that matches no entry gives
     * an empty string, which makes the built plate two characters shorter.
     */
    public static String codeFromLetter(String letterTxt) {
        for (PlaqueLetter letter : letters) {
            if (letter.letter.equals(letterTxt))
                return letter.code;
        }
        return "";
    }

    /**
     * Returns the letter text, the same value as getLetter.
     */
    @Override
    public String getData() {
        return letter;
    }

    public String getLetter() {
        return letter;
    }

}
