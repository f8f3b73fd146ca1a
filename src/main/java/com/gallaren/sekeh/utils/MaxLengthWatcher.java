package com.gallaren.sekeh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Moves focus to the next field once the watched text is exactly maxLength long.
 */
public class MaxLengthWatcher implements TextWatcher {
    private final View next;
    private final int maxLength;

    public MaxLengthWatcher(View next, int maxLength) {
        this.next = next;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null && s.length() == maxLength) {
            next.requestFocus();
        }
    }
}
