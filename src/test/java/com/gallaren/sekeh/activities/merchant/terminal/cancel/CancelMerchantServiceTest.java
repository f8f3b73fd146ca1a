/*
 * Submits a POS service cancellation for the picked terminal with a comment. It then checks that
 * exactly one CANCEL_SERVICE request was recorded and that it carries that terminal as merchantId.
 */
package com.gallaren.sekeh.activities.merchant.terminal.cancel;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-cancel-service: ask to cancel the POS service of a picked terminal. */
@RunWith(RobolectricTestRunner.class)
public class CancelMerchantServiceTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pickedTerminalServiceIsCancelled() {
        // Sign-in and the merchant must exist before the menu opens the screen.
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = merchantMenu("MERCHANT_CANCEL_MERCHANT");
        MerchantPicker.pickTerminal(screen);
        type(screen.findViewById(R.id.edtComment), "shop closes");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        // Waits for the success message before reading what the server recorded.
        waitFor(() -> shows(screen, "درخواست شما با موفقیت ثبت شد"));
        List<JsonObject> asked = host.server.bank().services().recorded("CANCEL_SERVICE");
        // A count of one shows the single click sent a single request.
        assertEquals(1, asked.size());
        assertEquals(MerchantPicker.TERMINAL, asked.get(0).get("merchantId").getAsString());
    }
}
