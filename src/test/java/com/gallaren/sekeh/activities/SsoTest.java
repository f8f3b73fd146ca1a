/*
 * Drives the social security fee form against the test bank host. The setup signs in, issues a
 * card with 5,000,000 and registers a merchant whose id is typed as the fund's code. The full path
 * types the insured's code, the merchant code and the amount, reaches the payment screen showing
 * the merchant name, pays by card, and checks the balance and the ssoPayment request. The second
 * test leaves the insured's code empty and expects a toast and no merchant lookup.
 */
package com.gallaren.sekeh.activities;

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

/** Job pay-social-security-fee: the insured's code, the fund's merchant code and the fee, paid by card. */
@RunWith(RobolectricTestRunner.class)
public class SsoTest {
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    private String shop;

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
        shop = host.server.bank().services().issueMerchant("09351112233", "Nan Bakery").get("merchantId").getAsString();
    }

    @Test
    public void feeIsPaidByCard() {
        Activity screen = menu("SSO_FEE_PAYMENT");
        type(screen.findViewById(R.id.payerId), "1234567890");
        type(screen.findViewById(R.id.name_btn), shop);
        type(screen.findViewById(R.id.amount_btn), "150000");
        screen.findViewById(R.id.pay).performClick();
        Activity pay = next(screen);
        waitFor(() -> shows(pay, "Nan Bakery"));
        Activity receipt = payByCard(pay, PAN, "12345", "321", "1405/12");
        waitFor(() -> shows(receipt, "150,000"));
        assertEquals(5_000_000 - 150_000, host.server.bank().balance(PAN));
        // paths(host) lists the request paths the host received, so this proves the payment went
        // through the fee endpoint and not only that the balance moved.
        assertEquals(true, paths(host).contains("v1/payment/ssoPayment"));
    }

    @Test
    public void missingInsuredCodeShowsTheMessageAndStays() {
        Activity screen = menu("SSO_FEE_PAYMENT");
        type(screen.findViewById(R.id.name_btn), shop);
        type(screen.findViewById(R.id.amount_btn), "150000");
        screen.findViewById(R.id.pay).performClick();
        // The validation message is a toast, not on-screen text, so the test waits a fixed 200 ms
        // and reads the latest toast instead of polling with shows.
        idle(200);
        assertEquals(screen.getString(R.string.payerIdNotVaild), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // With no merchantInquiry request on record, validation stopped the flow before any server
        // lookup.
        assertFalse(paths(host).contains("v1/inquiry/merchantInquiry"));
    }
}
