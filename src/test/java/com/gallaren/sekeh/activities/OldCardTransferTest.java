/*
 * Runs a card-to-card transfer from its select screen, opened directly by intent with the
 * CARD_TRANSFER code. Two cards are issued on the server, and the source, destination and amount
 * are typed. The pay screen then takes PIN2, CVV2 and expiry, and the test checks the receipt and
 * both balances.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.transaction.TransactionType2;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job old-card-transfer (unreached: opened by its intent): source, destination and amount, then PIN2 and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class OldCardTransferTest {
    static final String TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void transferMovesTheAmountBetweenCards() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        host.server.bank().issueCard(TO, "99999", "111", "140601", 100_000, "Reza Karimi");
        home(host, PHONE);
        Activity select = open(new Intent(RuntimeEnvironment.getApplication(), ActivityCardTransferSelectCardNew.class)
                .putExtra("code", TransactionType2.CARD_TRANSFER));
        // The bank list request must have gone out before typing, and settle lets its answer reach
        // the screen.
        waitFor(() -> paths(host).contains("v1/appConfig/getBanks"));
        settle();
        type(select, R.id.editViewSourceCard, PAN);
        type(select, R.id.editViewDestinationCard, TO);
        type(select, R.id.editViewAmount, "250000");
        tap(select, R.id.pay);
        Activity pay = next(select);
        assertEquals(CardTransferPayActivity.class, pay.getClass());
        // The destination owner's name appearing shows the destination card lookup finished before
        // the secrets are typed.
        waitForText(pay, "Reza Karimi");
        type(pay, R.id.editViewSecPin, PIN2);
        type(pay, R.id.editViewCvv2, CVV2);
        ((TextView) pay.findViewById(R.id.editViewYear)).setText(EXPIRY);
        tap(pay, R.id.buttonNext);
        waitFor(pay, pay::isFinishing);
        waitForText(next(pay), "250,000");
        // The source goes from 5,000,000 to 4,750,000 and the destination from 100,000 to 350,000,
        // so the full amount moved.
        assertEquals(5_000_000 - 250_000, host.server.bank().balance(PAN));
        assertEquals(100_000 + 250_000, host.server.bank().balance(TO));
    }
}
