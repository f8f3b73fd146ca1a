/*
 * Exercises the merchant club from the MERCHANT_SCORE menu. chooseReward records a sale, walks to
 * the customer list and the convert screen, waits for the expected score, and taps a reward row,
 * which leaves that reward's dialog open. With 13,000,000 rials sold, 125 points become a 125,000
 * rial wallet credit that also shows in the history. With 7,000,000 rials sold, the same reward is
 * refused by a toast before any request is sent.
 */
package com.gallaren.sekeh.activities.merchant.score.start;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Job merchant-loyalty-score: pick the club customer, see its score, spend it on a reward that credits what its dialog says, and find it in the history. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLoyaltyScoreTest {
    @Rule
    public BankHost host = new BankHost();

    /** Opens the club for a merchant with these sales and picks the reward at row; returns the club screen. */
    private FragmentActivity chooseReward(long sold, String score, int row) {
        // The score is awaited as text: 13,000,000 rials sold shows "130", at one point per
        // 100,000 rials.
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        FragmentActivity home = home(host, PHONE);
        host.server.bank().services().recordSale("100001", sold, PAN);
        Activity start = merchantMenu(home, "MERCHANT_SCORE");
        tap(start, R.id.btnCustomerList);
        Activity customers = next(start);
        // Takes the first club customer in the list.
        tapRow(customers.findViewById(R.id.recycler_merchant_customer_list), 0);
        FragmentActivity convert = (FragmentActivity) next(customers);
        waitFor(convert, () -> score.equals(((TextView) convert.findViewById(R.id.txtScore)).getText().toString()));
        // The tapped reward opens a dialog on convert, which callers reach through inDialog.
        tapRow(convert.findViewById(R.id.recyclerScores), row);
        return convert;
    }

    @Test
    public void earnedScoreBuysAReward() {
        // 125 points are typed into the dialog next, which stays within the 130 earned.
        FragmentActivity convert = chooseReward(13_000_000, "130", 2);
        ((EditText) inDialog(convert, R.id.edtScore)).setText("125");
        assertTrue(shows(convert, "مبلغ 125,000 ریال")); // the dialog's score × multiplier
        inDialog(convert, R.id.buttonNext).performClick();
        waitForText(convert, "درخواست شما با موفقیت ثبت شد");
        // 125 points at 1,000 rials each put 125,000 rials in the wallet, matching the dialog's
        // figure.
        assertEquals(125_000, host.server.bank().services().walletBalance(PHONE));
        tap(convert, R.id.btnList);
        Activity history = next(convert);
        waitForText(history, "Wallet credit 125,000 rials");
    }

    @Test
    public void rewardAboveTheScoreIsRefused() {
        // Only 70 points are earned, and the reward at row 2 needs more than that, so confirming
        // is refused.
        FragmentActivity convert = chooseReward(7_000_000, "70", 2);
        inDialog(convert, R.id.buttonNext).performClick();
        assertEquals("امتیاز بسته انتخابی از کل امتیاز شما بیشتر است!", ShadowToast.getTextOfLatestToast());
        // settle lets pending work run, so a stray chooseScore call would appear in the log.
        settle();
        assertFalse(paths(host).contains("v1/merchant/chooseScore"));
    }
}
