/*
 * Turns score points into wallet credit through the exchange form. fromWallet signs in, opens a
 * zero-balance wallet, awards 300 points, opens the wallet screen and taps its exchange button.
 * Converting 200 points is quoted as 2000 rials, and after confirming, a new wallet screen shows
 * 2,000. Asking for 999 points, more than the 300 held, shows the refusal message and sends no
 * conversion request.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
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
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job convert-score-to-wallet: points become wallet credit after the quote is confirmed. */
@RunWith(RobolectricTestRunner.class)
public class ConvertScoreToWalletTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void quotedPointsBecomeWalletCredit() {
        RenlaVioActivity exchange = fromWallet();
        type(exchange.findViewById(R.id.editViewPayerId), "200");
        tap(exchange, R.id.buttonNext);
        // The quote gives 10 rials a point: 200 × 10 = 2000.
        waitForText(exchange, "200 points make 2000 rials of wallet credit");
        View change = inDialog(exchange, R.id.change);
        change.performClick();
        waitForText(exchange, exchange.getString(R.string.wallet_cashout_success));
        NewWalletActivity again = wallet();
        // The balance is shown with a thousands separator, so 2000 reads "2,000".
        waitFor(() -> ((TextView) again.findViewById(R.id.wallet_credit)).getText().toString().equals("2,000"));
    }

    @Test
    public void morePointsThanHeldShowsTheMessage() {
        RenlaVioActivity exchange = fromWallet();
        type(exchange.findViewById(R.id.editViewPayerId), "999");
        tap(exchange, R.id.buttonNext);
        waitForText(exchange, exchange.getString(R.string.request_poin_not_ok));
        assertFalse(exchange.isFinishing());
        // The over-limit request is refused before any scoreToWallet call reaches the server.
        assertTrue(host.server.requests().stream().noneMatch(r -> r.path.contains("scoreToWallet")));
    }

    /** The wallet screen stores the score its answer carries; its exchange button opens the form. */
    private RenlaVioActivity fromWallet() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345");
        // 300 points: 200 fits within them, 999 does not.
        host.server.bank().services().awardScore(PHONE, 300);
        NewWalletActivity home = wallet();
        tap(home, R.id.exChange);
        return next(home);
    }
}
