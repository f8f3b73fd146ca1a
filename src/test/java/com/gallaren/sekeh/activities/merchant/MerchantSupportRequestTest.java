/*
 * Drives the merchant maintenance-request screen against the BankHost rule. Each test signs in and
 * issues one merchant, opens the screen from the merchant menu, and then checks two things: what
 * the screen shows and what the fake server recorded under SUPPORT. The happy path picks a
 * terminal first. The refusal path skips the picker, so the screen's own check has to stop the
 * request.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Job merchant-support-request: pick a terminal through merchant and branch, ask for a visit. */
@RunWith(RobolectricTestRunner.class)
public class MerchantSupportRequestTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Runs before each test, so every test starts with a signed-in phone that owns the Rose bakery
     * merchant before the menu is opened.
     */
    @Before
    public void signIn() {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
    }

    @Test
    public void pickedTerminalGetsASupportVisit() {
        Activity screen = merchantMenu("MERCHANT_REQUEST_MAINTENANCE");
        MerchantPicker.pickTerminal(screen);
        // The picker must have written the terminal id into this field before the comment is typed
        // and the request is sent.
        assertEquals(MerchantPicker.TERMINAL, ((android.widget.TextView) screen.findViewById(R.id.edtTerminalId)).getText().toString());
        type(screen.findViewById(R.id.edtComment), "printer jams");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.text_success_request)));
        // The server's record proves the request left the app; the picked terminal travels in the
        // merchantId field.
        List<JsonObject> asked = host.server.bank().services().recorded("SUPPORT");
        assertEquals(1, asked.size());
        assertEquals(MerchantPicker.TERMINAL, asked.get(0).get("merchantId").getAsString());
    }

    @Test
    public void noTerminalIsRefusedOnTheScreen() {
        Activity screen = merchantMenu("MERCHANT_REQUEST_MAINTENANCE");
        // Nothing was picked, so this click must be stopped on the screen: the screen stays open
        // and no SUPPORT record is made.
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, "شماره ترمینال انتخاب نشده است"));
        assertFalse(screen.isFinishing());
        assertTrue(host.server.bank().services().recorded("SUPPORT").isEmpty());
    }
}
