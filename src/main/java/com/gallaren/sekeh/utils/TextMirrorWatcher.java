package com.gallaren.sekeh.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Shows what is typed into a field on another view as well (the card preview beside the form).
 */
public class TextMirrorWatcher implements TextWatcher {
    private final TextView mirror;
    private final EditText source;

    public TextMirrorWatcher(TextView mirror, EditText source) {
        this.mirror = mirror;
        this.source = source;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        mirror.setText(source.getText());
    }
}
