package com.gallaren.sekeh.activities.sign.zoomid;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.PurchaseScreens.*;

/** Job digital-signature: the tile opens the titled registration screen; back closes it. */
@RunWith(RobolectricTestRunner.class)
public class DigitalSignatureTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void tileOpensTheTitledScreen() {
        Activity screen = openMenu(home(host, 0), "DIGITAL_SIGNATURE");
        assertEquals(RegisterActivity.class, screen.getClass());
        assertTrue(shows(screen, "امضای الکترونیک"));
        screen.findViewById(R.id.btn_back).performClick();
        idle(50); // the click's debounce ends on the main looper
        assertTrue(screen.isFinishing());
    }
}
