/*
 * Tests the service bill form, where the bill id and payment id are typed directly instead of
 * looked up. The first test pays a 62,000 bill built by bill(...) and checks the receipt and the
 * balance. The second presses next first with both fields empty and then with ids too short. Each
 * press must show its own validation message while the form stays open and starts no other screen.
 */
package com.gallaren.sekeh.activities.bill.other;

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
import static org.robolectric.Shadows.shadowOf;
import static testing.PayFlow.*;

/** Job service-bill-inquiry-pay: a service bill's ids are typed and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class OtherBillTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
    }

    @Test
    public void serviceBillIsPaidByCard() {
        String[] bill = bill(2468024, 62_000, 6);
        Activity screen = menu("SERVICE_BILL_PAYMENT");
        type(screen.findViewById(R.id.edtBillId), bill[0]);
        type(screen.findViewById(R.id.edtPaymentId), bill[1]);
        screen.findViewById(R.id.buttonNext).performClick();
        // The expiry typed here, 1405/12, is the issued card's 140512 with a slash, in the form
        // the payment screen takes.
        Activity receipt = payByCard(next(screen), PAN, "12345", "321", "1405/12");
        waitFor(() -> shows(receipt, "62,000"));
        assertEquals(5_000_000 - 62_000, host.server.bank().balance(PAN));
    }

    @Test
    public void missingOrShortIdsShowTheirMessagesAndStay() {
        Activity screen = menu("SERVICE_BILL_PAYMENT");
        screen.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.activity_pay_bill_empty_bill_error)));
        // Filled but short ids get past the empty check, so the second press reaches the other
        // validation message.
        type(screen.findViewById(R.id.edtBillId), "1234567");
        type(screen.findViewById(R.id.edtPaymentId), "123");
        screen.findViewById(R.id.buttonNext).performClick();
        waitFor(() -> shows(screen, screen.getString(R.string.activity_pay_bill_error3)));
        assertFalse(screen.isFinishing());
        // No started intent means neither failed press left the form for a payment screen.
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }
}
