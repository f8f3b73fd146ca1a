/*
 * Tests gift voucher redemption from the wallet screen's gift card. enter seeds a signed-in user,
 * a wallet at zero and one 25,000 voucher on the first call of a test. Later calls reuse that
 * state. Redeeming shows the value, then a receipt, and the wallet shows 25,000; entering the same
 * code again must be refused. An unknown code shows a message and the voucher screen stays open.
 */
package com.gallaren.sekeh.activities.gift;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertFalse;
import static testing.Screens.*;

/** Job redeem-gift-voucher: a voucher code shows its value and, confirmed, credits the wallet. */
@RunWith(RobolectricTestRunner.class)
public class RedeemGiftVoucherTest {
    /**
     * This class's own constant, used for sign-in and the wallet.
     */
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void voucherCreditsTheWalletOnce() {
        GiftActivity gift = enter("GIFT-7788");
        waitForText(gift, "25,000");
        tap(gift, R.id.btnNext);
        Activity receipt = next(gift);
        waitForText(receipt, "25,000");
        NewWalletActivity wallet = wallet();
        // The wallet started at 0, so after one 25,000 voucher it must read exactly 25,000.
        waitFor(() -> ((TextView) wallet.findViewById(R.id.wallet_credit)).getText().toString().equals("25,000"));

        // The same code a second time must be refused.
        GiftActivity again = enter("GIFT-7788");
        waitForText(again, "This voucher has already been used");
    }

    @Test
    public void unknownCodeShowsTheMessageAndStays() {
        GiftActivity gift = enter("NOPE-1");
        waitForText(gift, "This voucher code is not valid");
        assertFalse(gift.isFinishing());
    }

    /** From the wallet screen's gift card, types the code and goes on to the voucher screen. */
    private GiftActivity enter(String code) {
        // The seeding runs only while no request has been recorded, so the second enter in a test
        // does not issue the voucher again or reset the wallet.
        if (host.server.requests().isEmpty()) {
            Session.signIn(host, PHONE);
            // The wallet opens with a balance of 0, so any credit seen later comes from the
            // voucher.
            host.server.bank().services().openWallet(PHONE, 0, "12345");
            host.server.bank().services().issueVoucher("GIFT-7788", 25_000);
        }
        NewWalletActivity home = wallet();
        tap(home, R.id.gift_card);
        Activity form = next(home);
        type(form.findViewById(R.id.edit_gift), code);
        tap(form, R.id.btnNext);
        // The voucher screen started from the form is returned; what it shows depends on the code.
        return next(form);
    }
}
