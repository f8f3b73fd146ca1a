/*
 * Tests PaymentCardNumberActivity as reached from the shop payment tile. setUp signs in, issues a
 * 1,000,000 card and a merchant, and payStep types that merchant's id with 150,000 and returns the
 * pay screen. One test pays from the wallet and one checks the empty card-number and PIN2
 * warnings. One checks that the wallet charge sheet survives a recreate and still opens the
 * top-up.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.add.credit.AddCreditActivityNew;
import com.gallaren.sekeh.transaction.ShowDetailHistoryActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.charity.extras.RequestParams;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.CardScreens.*;

/** The pay step (PaymentCardNumberActivity) of a shop payment: by wallet, and its refusals (by card: ShoppingTest). */
@RunWith(RobolectricTestRunner.class)
public class PaymentStepTest {
    private static final String PHONE = "09121234567";
    private static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();
    /**
     * Set by setUp for each test from the server's answer; payStep types it as the merchant code.
     */
    private String merchantId;

    @Before
    public void setUp() {
        Session.signIn(host, PHONE);
        host.server.issueCard(PAN, "12345", "321", "140608", 1_000_000, "Sara Ahmadi");
        merchantId = host.server.bank().services().issueMerchant("09350000000", "Rose Shop").get("merchantId").getAsString();
    }

    @Test
    public void walletPaymentShowsReceiptAndDebitsWallet() {
        host.server.bank().services().openWallet(PHONE, "54321", 400_000);
        Activity pay = payStep();
        tap(pay, R.id.paywallet); // switches to the wallet and reads its balance
        waitFor(() -> pay.findViewById(R.id.paywallet).isEnabled()); // the loading ends
        type(pay, R.id.wallet_pin, "54321");
        // The second tap, now with the PIN typed, makes the payment.
        tap(pay, R.id.paywallet);
        Activity receipt = next(pay);
        assertEquals(ShowDetailHistoryActivity.class, receipt.getClass());
        assertTrue(shows(receipt, receipt.getString(R.string.paid_by_wallet)));
        // 400,000 less the 150,000 from payStep leaves 250,000, while the card stays at 1,000,000.
        assertEquals(250_000, host.server.bank().services().walletBalance(PHONE));
        assertEquals(1_000_000, host.server.balance(PAN));
    }

    @Test
    public void emptyCardNumberOrPinShowsTheMessageAndStays() {
        Activity pay = payStep();
        tap(pay, R.id.paycard);
        // With no card number the PAN warning comes first; once it is typed, the PIN2 warning
        // follows and no money moves.
        waitFor(() -> shows(pay, pay.getString(R.string.enter_your_pan)));
        type(pay, R.id.card_number, PAN);
        tap(pay, R.id.paycard);
        waitFor(() -> shows(pay, pay.getString(R.string.enter_pin2)));
        assertFalse(pay.isFinishing());
        assertEquals(1_000_000, host.server.balance(PAN));
    }

    /** Too small a wallet opens the charge sheet; shown while turned, it still opens the top-up for the shortfall. */
    @Test
    public void chargeSheetShownWhileTurnedOpensTheTopUp() {
        host.server.bank().services().openWallet(PHONE, "54321", 100_000);
        // The screen is rebuilt from payStep's intent under its own controller so that it can be
        // recreated below.
        ActivityController<PaymentCardNumberActivity> screen = Robolectric.buildActivity(PaymentCardNumberActivity.class, payStep().getIntent()).setup();
        PaymentCardNumberActivity pay = screen.get();
        tap(pay, R.id.paywallet);
        waitFor(() -> pay.findViewById(R.id.paywallet).isEnabled());
        tap(pay, R.id.paywallet);
        // The charge sheet with its add button must be showing before the turn, since a 100,000
        // wallet cannot cover 150,000.
        inDialog(pay, R.id.add);
        // recreate destroys and rebuilds the activity as a rotation does, so the sheet is looked
        // up again on the new instance.
        PaymentCardNumberActivity turned = screen.recreate().get();
        inDialog(turned, R.id.add).performClick();
        Intent topUp = started(turned);
        assertEquals(AddCreditActivityNew.class.getName(), topUp.getComponent().getClassName());
        // The top-up asks for the shortfall, 150,000 less 100,000, formatted as 50,000.
        assertEquals("50,000", topUp.getStringExtra(RequestParams.ParamKey.AMOUNT.name()));
    }

    /** The shop payment tile: merchant code and amount, the merchant inquiry, then the pay step. */
    private Activity payStep() {
        Activity shop = openMenu("DIRECT_PAYMENT");
        type(shop, R.id.name_btn, merchantId);
        type(shop, R.id.amount_btn, "150000");
        tap(shop, R.id.pay);
        Activity pay = next(shop);
        assertEquals(PaymentCardNumberActivity.class, pay.getClass());
        return pay;
    }
}
