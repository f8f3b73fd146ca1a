/*
 * Drives the Snapp wallet charge screen through the shared purchase helpers. Each test opens the
 * SNAPP_CHARGE tile from a home screen built over the BankHost rule. One test fills the phone and
 * amount, taps Next and pays by card, checking the server request and the card debit. One checks
 * that the contact button starts a pick intent. One checks that a short number or an empty amount
 * keeps the screen open with a warning.
 */
package com.gallaren.sekeh.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.PurchaseScreens.*;

/** Job charge-snapp-wallet: a phone number and an amount, paid by card into the partner account. */
@RunWith(RobolectricTestRunner.class)
public class ChargeSnappTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void numberAndAmountArePaidByCard() {
        Activity charge = openMenu(home(host, 500_000), "SNAPP_CHARGE");
        type(charge.findViewById(R.id.phone_btn), "09127654321");
        type(charge.findViewById(R.id.credit), "20000");
        charge.findViewById(R.id.buttonNext).performClick();
        payByCard(next(charge));
        settle();
        // 480,000 is the 500,000 given to home less the 20,000 typed, so the card paid exactly the
        // amount entered.
        assertEquals(480_000, host.server.balance(PAN));
        // The card debit alone does not show which service was paid, so the request log must also
        // hold the wallet charge call.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/snapp/chargeWallet")));
    }

    @Test
    public void contactButtonOpensTheContactPicker() {
        Activity charge = openMenu(home(host, 500_000), "SNAPP_CHARGE");
        // The contacts permission is granted before the click, so the click is expected to launch
        // the picker itself.
        shadowOf(charge.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        charge.findViewById(R.id.contact).performClick();
        settle();
        Intent asked = shadowOf(charge).getNextStartedActivity();
        assertNotNull("no contact picker was opened", asked);
        assertEquals(Intent.ACTION_PICK, asked.getAction());
    }

    @Test
    public void malformedNumberOrMissingAmountIsWarnedAndStays() {
        Activity charge = openMenu(home(host, 500_000), "SNAPP_CHARGE");
        // Seven digits, too short for a mobile number, while the amount is valid, so only the
        // number check can warn.
        type(charge.findViewById(R.id.phone_btn), "0912765");
        type(charge.findViewById(R.id.credit), "20000");
        charge.findViewById(R.id.buttonNext).performClick();
        settle();
        assertTrue(shows(charge, charge.getString(R.string.mobile_error)));
        ((android.widget.EditText) charge.findViewById(R.id.phone_btn)).setText("09127654321");
        ((android.widget.EditText) charge.findViewById(R.id.credit)).setText("");
        // setText above replaced both fields outright, so this second tap has a valid number and
        // an empty amount, and only the amount check can warn.
        charge.findViewById(R.id.buttonNext).performClick();
        settle();
        assertTrue(shows(charge, charge.getString(R.string.enter_amount)));
        assertFalse(charge.isFinishing());
    }
}
