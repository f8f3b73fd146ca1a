/*
 * Walks the account-type change request from end to end. It signs in, issues a merchant, opens the
 * menu entry and picks the terminal. It then adds a comment, submits, and reads the merchantId of
 * the first CHANGE_ACCOUNT_TYPE record the fake server kept.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-change-account: ask to change the settlement account type of a picked terminal. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccountTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pickedTerminalAccountChangeIsAsked() {
        // Sign-in and the merchant come before the menu opens, so the merchant already exists when
        // the screen loads.
        Session.signIn(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity screen = merchantMenu("MERCHANT_CHANGE_ACCOUNT");
        MerchantPicker.pickTerminal(screen);
        type(screen.findViewById(R.id.edtComment), "settle to my savings account");
        screen.findViewById(R.id.btnServiceRequest).performClick();
        waitFor(() -> shows(screen, "درخواست شما با موفقیت ثبت شد"));
        // get(0) throws when nothing was recorded, so this line also fails if the request never
        // reached the server.
        assertEquals(MerchantPicker.TERMINAL, host.server.bank().services().recorded("CHANGE_ACCOUNT_TYPE").get(0).get("merchantId").getAsString());
    }
}
