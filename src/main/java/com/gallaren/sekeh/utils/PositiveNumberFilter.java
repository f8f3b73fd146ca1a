/*
 * Accepts an edit only when the current text plus the inserted characters starts with a nonzero
 * digit and then contains only digits and commas. So a leading "0", a minus sign or a decimal
 * point is refused.
 */
package com.gallaren.sekeh.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Pattern;

public class PositiveNumberFilter implements InputFilter {

    Pattern numberPattern;

    public PositiveNumberFilter() {
        numberPattern = Pattern.compile("^[1-9]+[0-9,]*$");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!numberPattern.matcher(TextUtils.concat(dest, source)).matches())
            return "";
        return null;
    }
}
