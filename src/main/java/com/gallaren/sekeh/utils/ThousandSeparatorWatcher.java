/*
 * Reformats an EditText's contents with comma thousands separators after every edit, removing the
 * old commas and inserting new ones from the plain digits each time.
 */
package com.gallaren.sekeh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class ThousandSeparatorWatcher implements TextWatcher {
    boolean isFormatting;
    EditText editText;

    public ThousandSeparatorWatcher(EditText et) {
        this.editText = et;
        isFormatting = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        try {
            if (!isFormatting) {
                // The setText call below re-enters afterTextChanged synchronously. While the flag
                // is set, that nested call only moves the cursor to the end and does not format
                // again.
                isFormatting = true;
                StringBuilder capturedNumber = new StringBuilder(editText.getText().toString().replace(",", ""));
                int len = capturedNumber.length();
                // Commas are inserted from the right. "1234567" gets one at index 4, then one at
                // index 1, giving "1,234,567".
                for (int i = len; i > 3; i -= 3) {
                    capturedNumber.insert(i - 3, ",");
                }
                editText.setText(capturedNumber.toString());
                isFormatting = false;
            } else {
                editText.setSelection(editText.getText().length());
            }
        } catch (Exception e) {
            // On any exception the field is cleared and the flag is reset, so later edits are
            // formatted again.
            editText.setText("");
            isFormatting = false;
        }
    }
}
