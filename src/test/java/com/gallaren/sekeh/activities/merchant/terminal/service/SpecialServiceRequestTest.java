/*
 * Sends a special service request for the picked terminal, with a reference text and a comment. It
 * then checks that exactly one SPECIAL_REQUEST record carries that terminal as merchantId.
 */
package com.gallaren.sekeh.activities.merchant.terminal.service;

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

/** Job merchant-special-request: submit a special service request for a picked terminal. */
@RunWith(RobolectricTestRunner.class)
public class SpecialServiceRequestTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pickedTerminalGetsASpecialRequest() {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = merchantMenu("MERCHANT_SPECIAL_REQUEST");
        MerchantPicker.pickTerminal(screen);
        // The reference field and the comment are both filled before the request is sent.
        type(screen.findViewById(R.id.edtRef), "second SIM card");
        type(screen.findViewById(R.id.edtComment), "for the backup line");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, "درخواست شما با موفقیت ثبت شد"));
        List<JsonObject> asked = host.server.bank().services().recorded("SPECIAL_REQUEST");
        // Exactly one record, so the click sent a single request.
        assertEquals(1, asked.size());
        assertEquals(MerchantPicker.TERMINAL, asked.get(0).get("merchantId").getAsString());
    }
}
