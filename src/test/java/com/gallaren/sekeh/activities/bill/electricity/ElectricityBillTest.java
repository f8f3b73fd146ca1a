/*
 * Pays an electricity bill end to end. bill(...) builds the bill and payment ids for an amount of
 * 410,000. inquireAndPay takes them through the electricity inquiry menu for the subscriber number
 * and pays with the card issued in setup. The test checks that the receipt shows the amount and
 * that the card lost exactly 410,000.
 */
package com.gallaren.sekeh.activities.bill.electricity;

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

/** Job electricity-bill-inquiry-pay: the current bill of the number is looked up and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class ElectricityBillTest {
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
        String[] bill = bill(1357911, 410_000, 2);
        Activity receipt = inquireAndPay(host, "ELECTRICITY_BILL_INQUIRY", "9876543210", bill, PAN);
        waitFor(() -> shows(receipt, "410,000"));
        assertEquals(5_000_000 - 410_000, host.server.bank().balance(PAN));
    }
}
