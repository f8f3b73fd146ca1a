package com.gallaren.sekeh.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThousandSeparatorWatcherTest {

    @Test
    public void groupsDigitsOfTypedAmount() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.addTextChangedListener(new ThousandSeparatorWatcher(amount));
        amount.setText("1250000");
        assertEquals("1,250,000", amount.getText().toString());
    }
}
