package com.gallaren.sekeh.utils;

import android.view.View;

/**
 * Watches the expiry field (MM/YY) and moves focus to the CVV2 field once the expiry is complete.
 */
public class CvvWatcher extends MaxLengthWatcher {
    public CvvWatcher(View cvv2Field) {
        super(cvv2Field, 5);
    }
}
