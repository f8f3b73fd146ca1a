/*
 * Orders paper rolls. The test signs in, issues a merchant, picks the first branch terminal of the
 * first merchant and submits. It then checks the success message and that the recorded request
 * names that terminal.
 */
package com.gallaren.sekeh.activities.merchant;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-paper-roll: order paper rolls for a picked POS terminal. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPaperRollTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pickedPosGetsPaperRolls() {
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = merchantMenu("MERCHANT_REQUEST_PAPER_ROLL");
        MerchantPicker.pickTerminal(screen);
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.text_success_request)));
        // The first PAPER_ROLL record's merchantId must equal the picked terminal, showing the
        // terminal id is what the request carries.
        assertEquals(MerchantPicker.TERMINAL, host.server.bank().services().recorded("PAPER_ROLL").get(0).get("merchantId").getAsString());
    }
}
