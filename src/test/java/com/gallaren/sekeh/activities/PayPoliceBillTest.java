/*
 * Pays a traffic-police bill from its menu tile. Fixed valid ids are typed, and Next leads to the
 * card payment and a receipt. A too-short payment id is refused with a warning while the screen
 * stays open.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.CarInsuranceFlow.*;

/** Job pay-police-bill: bill id and payment id of a traffic-police bill, card payment. */
@RunWith(RobolectricTestRunner.class)
public class PayPoliceBillTest {
    /** A traffic-police bill of 250,000 rials (type digit 9), with valid check digits. */
    private static final String BILL_ID = "1234567892", PAYMENT_ID = "25010152";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void billIsPaidByCard() {
        signedInWithCard(host, 10_000_000);
        Activity bill = openMenu("POLICE_BILL_PAYMENT");
        type(bill, R.id.bill_btn, BILL_ID);
        type(bill, R.id.payment_btn, PAYMENT_ID);
        tap(bill, R.id.buttonNext);
        // awaitNext waits for the bill screen to start the payment step before the card is entered
        // on it.
        Activity receipt = payByCard(awaitNext(bill), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // 10,000,000 less the bill's 250,000 leaves 9,750,000 on the card.
        assertEquals(10_000_000 - 250_000, host.server.bank().balance(PAN));
    }

    @Test
    public void shortPaymentIdShowsTheWarningAndStays() {
        signedInWithCard(host, 10_000_000);
        Activity bill = openMenu("POLICE_BILL_PAYMENT");
        type(bill, R.id.bill_btn, BILL_ID);
        // Four digits, shorter than the valid payment id, so the payment id check raises error3.
        type(bill, R.id.payment_btn, "2501");
        tap(bill, R.id.buttonNext);
        waitFor(bill, () -> shows(bill, bill.getString(R.string.activity_pay_bill_error3)));
        assertFalse(bill.isFinishing());
    }
}
