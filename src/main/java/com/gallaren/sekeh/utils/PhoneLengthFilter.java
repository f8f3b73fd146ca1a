/*
 * Rejects an edit when the resulting text, after removing one leading "0098", "0" or "+98",
 * exceeds ten characters. For example, "09123456789" trims to ten characters and is allowed.
 */
package com.gallaren.sekeh.utils;

import android.text.InputFilter;
import android.text.Spanned;

public class PhoneLengthFilter implements InputFilter {


    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        try {
            String newVal = dest.toString() + source.toString();
            newVal = newVal.replaceAll("^(0098|0|\\+98)", "");
            if (newVal.length() > 10) return "";
        } catch (Exception ignored) {
        }
        return null;
    }
}
