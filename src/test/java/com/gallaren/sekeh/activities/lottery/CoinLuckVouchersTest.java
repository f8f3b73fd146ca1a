/*
 * Spends score on a bronze voucher. A helper signs in, awards a given score, walks the voucher
 * guide and game screens, and opens the first bronze voucher; each test then taps pay. With 150
 * points the voucher code appears and 50 points remain. With 60 points the minimum of 100 is shown
 * and no request is made.
 */
package com.gallaren.sekeh.activities.lottery;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.Screens.*;

/** Job coin-luck-vouchers: score is spent on a bronze voucher whose code is shown. */
@RunWith(RobolectricTestRunner.class)
public class CoinLuckVouchersTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void bronzeVoucherBoughtWithScore() {
        Activity gift = bronzeVoucher(150);
        tap(gift, R.id.pay);
        TextView code = gift.findViewById(R.id.code);
        // The code is accepted once it reads G followed by digits.
        waitFor(gift, () -> code.getText().toString().matches("G\\d+"));
        // The 150 points awarded minus the 100 the voucher costs leaves 50 stored in preferences.
        assertEquals(50, AppPreferences.getScore(gift));
    }

    @Test
    public void tooLittleScoreIsToldAndNothingIsAsked() {
        Activity gift = bronzeVoucher(60);
        tap(gift, R.id.pay);
        waitForText(gift, "حداقل امتیاز  مورد نیاز 100");
        assertFalse(paths(host).contains("v1/gift/scoreToGift"));
    }

    /** The guide's begin, the game's bronze coins, one voucher opened. */
    private Activity bronzeVoucher(int score) {
        Session.signIn(host, PHONE);
        host.server.bank().services().awardScore(PHONE, score);
        Activity guide = menu(home(), "SEKEH_VOUCHER");
        waitFor(guide, () -> guide.findViewById(R.id.relative_begin).getVisibility() == View.VISIBLE);
        tap(guide, R.id.relative_begin);
        Activity game = next(guide);
        RecyclerView bronze = game.findViewById(R.id.rcl1);
        // The bronze list is filled only once its adapter is set, so rows are tapped after that.
        waitFor(game, () -> bronze.getAdapter() != null);
        tap(game, R.id.btn_c);
        tapRow(bronze, 0);
        return next(game);
    }
}
