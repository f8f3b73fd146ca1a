/*
 * Covers water bill inquiry by subscriber number. In the first test, the 340,000 bill built for
 * 1234567 is found and paid by card, and the balance drops by that amount. Asking again for the
 * same number then gets the no-unpaid-bill message. A number with no bill gets the same message,
 * and the form stays open.
 */
package com.gallaren.sekeh.activities.bill.water;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.PayFlow.*;

/** Job water-bill-inquiry-pay: the subscriber's current bill is looked up and paid by card, and is not offered again. */
@RunWith(RobolectricTestRunner.class)
public class WaterBillTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
    }

    @Test
    public void subscriberBillIsFoundAndPaid() {
        String[] bill = bill(7654321, 340_000, 1);
        Activity receipt = inquireAndPay(host, "WATER_BILL_INQUIRY", "1234567", bill, PAN);
        waitFor(() -> shows(receipt, "340,000"));
        assertEquals(5_000_000 - 340_000, host.server.bank().balance(PAN));
        // the paid bill (its id starts with 0) is not offered again
        Activity again = menu("WATER_BILL_INQUIRY");
        type(again.findViewById(R.id.edtPhone), "1234567");
        again.findViewById(R.id.buttonNext).performClick();
        // This is the same text an unknown subscriber gets, so after payment the bill is treated
        // as absent rather than offered again.
        waitFor(() -> shows(again, "No unpaid bill was found for 1234567"));
    }

    @Test
    public void unknownSubscriberShowsTheServersMessageAndStays() {
        Activity screen = menu("WATER_BILL_INQUIRY");
        type(screen.findViewById(R.id.edtPhone), "7777777");
        screen.findViewById(R.id.buttonNext).performClick();
        // The message names the typed number, so it also shows that the server's text reached the
        // form and was not replaced by a generic error.
        waitFor(() -> shows(screen, "No unpaid bill was found for 7777777"));
        assertFalse(screen.isFinishing());
    }
}
