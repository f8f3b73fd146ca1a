/*
 * Runs the direct merchant payment form end to end against the test bank host. The setup signs in,
 * issues a card holding 5,000,000 and registers a merchant whose id the form then receives. On the
 * success path, the merchant code and amount lead to the payment screen showing the merchant's
 * name, and paying by card yields a receipt and a lower balance. On the failure path, a code that
 * was never issued brings the server's message back onto the form, which stays open.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.widget.TextView;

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

/** Job pay-merchant-direct: a shop's code and an amount, the shop is looked up and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    /**
     * Card number shared by the setup and by payByCard; the balance assertions read this same
     * card.
     */
    static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Merchant id returned by the host in signIn, which JUnit runs before each test; only the
     * success path types it.
     */
    private String shop;

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        host.server.bank().issueCard(PAN, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
        shop = host.server.bank().services().issueMerchant("09351112233", "Nan Bakery").get("merchantId").getAsString();
    }

    @Test
    public void shopIsLookedUpAndPaidByCard() {
        Activity screen = menu("DIRECT_PAYMENT");
        type(screen.findViewById(R.id.name_btn), shop);
        type(screen.findViewById(R.id.amount_btn), "150000");
        assertEquals("150,000", ((TextView) screen.findViewById(R.id.amount_btn)).getText().toString()); // grouped as typed
        screen.findViewById(R.id.pay).performClick();
        Activity pay = next(screen);
        waitFor(() -> shows(pay, "Nan Bakery"));
        Activity receipt = payByCard(pay, PAN, "12345", "321", "1405/12");
        waitFor(() -> shows(receipt, "150,000"));
        // The card must drop by exactly the typed amount, 5,000,000 - 150,000 = 4,850,000, so no
        // fee is taken on top.
        assertEquals(5_000_000 - 150_000, host.server.bank().balance(PAN));
    }

    @Test
    public void unknownShopShowsTheServersMessageAndStays() {
        Activity screen = menu("DIRECT_PAYMENT");
        type(screen.findViewById(R.id.name_btn), "99999");
        type(screen.findViewById(R.id.amount_btn), "150000");
        screen.findViewById(R.id.pay).performClick();
        // The failed lookup's text comes from the server and is shown on the form itself;
        // isFinishing being false proves the form was not closed.
        waitFor(() -> shows(screen, "No merchant has this code"));
        assertFalse(screen.isFinishing());
    }
}
