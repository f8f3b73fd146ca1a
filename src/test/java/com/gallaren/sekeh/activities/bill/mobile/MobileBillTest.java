/*
 * Pays a mobile phone bill end to end. bill(...) builds the ids for a 180,000 bill. inquireAndPay
 * runs them through the mobile bill inquiry for the phone number and pays with the card issued in
 * setup. The test checks that the receipt shows 180,000 and that the balance fell by exactly that
 * amount.
 */
package com.gallaren.sekeh.activities.bill.mobile;

import android.app.Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.PayFlow.*;

/** Job mobile-phone-bill-inquiry-pay: the current bill of the number is looked up and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class MobileBillTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
    }

    @Test
    public void currentBillIsFoundAndPaid() {
        String[] bill = bill(1357911, 180_000, 5);
        Activity receipt = inquireAndPay(host, "MOBILE_BILL_INQUIRY", "09123334455", bill, PAN);
        waitFor(() -> shows(receipt, "180,000"));
        assertEquals(5_000_000 - 180_000, host.server.bank().balance(PAN));
    }
}
