/*
 * Shows a typed amount in a separate TextView. After each edit it reads the field's digits,
 * divides the number by ten and drops the remainder, formats it, and appends a fixed unit suffix.
 * Only afterTextChanged does any work.
 */
package com.gallaren.sekeh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import java.math.BigDecimal;

public final class AmountTextWatcher implements TextWatcher {

    private final TextView textView;
    public AmountTextWatcher(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // an empty field counts as zero
        String string = (editable == null || editable.length() == 0) ? "0" : editable.toString();

        String digits = FormatUtils.keepDigitsOnly(string);
        // Example: the digits "12345" become 1234, so the last digit is always dropped. A single
        // digit such as "7" shows as 0, and leading zeros vanish because BigDecimal parses "00120"
        // as 120.
        BigDecimal formatted = new BigDecimal(digits.isEmpty() ? "0" : digits).divideToIntegralValue(BigDecimal.TEN);
        textView.setText(FormatUtils.formatThousandsText(formatted.toString()) + " تومان");

    }
}
