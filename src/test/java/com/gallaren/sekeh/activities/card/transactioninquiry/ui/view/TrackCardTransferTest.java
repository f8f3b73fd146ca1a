package com.gallaren.sekeh.activities.card.transactioninquiry.ui.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.HomeBinding;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job track-card-transfer: a card and a date range list that card's transfers with their tracking codes. */
@RunWith(RobolectricTestRunner.class)
public class TrackCardTransferTest {
    static final String TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    /** The phone is in Iran, as the bank is: its "today" is the day the bank stamps the transfer with. */
    private final java.util.TimeZone zone = java.util.TimeZone.getDefault();

    @org.junit.Before
    public void inIran() {
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tehran"));
    }

    @org.junit.After
    public void backHome() {
        java.util.TimeZone.setDefault(zone);
    }

    @Test
    public void todaysTransferIsListed() throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        host.server.bank().issueCard(TO, "99999", "111", "140601", 100_000, "Reza Karimi");
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        FragmentActivity home = home();
        java.text.SimpleDateFormat clock = new java.text.SimpleDateFormat("HH:mm", java.util.Locale.US);
        String before = clock.format(new java.util.Date());
        transfer(home, "250000");
        String after = clock.format(new java.util.Date());

        FragmentActivity screen = (FragmentActivity) drawer(home, R.string.drawer_card_transaction_inquiry);
        HomeBinding b = binding(screen);
        b.balanceText.performClick(); // the card row opens the card list
        idle(100);
        pick(screen, cards -> {
            RecyclerView list = cards.findViewById(R.id.cardList);
            waitFor(() -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
        });
        b.firstText.performClick();
        idle(100);
        confirmDialog(screen); // from today
        b.secondText.performClick();
        idle(100);
        confirmDialog(screen); // to today
        tap(screen, R.id.buttonNext);
        waitForText(screen, "250,000");
        assertTrue(shows(screen, before) || shows(screen, after)); // the time the transfer was asked for
        assertTrue(paths(host).contains("v1/transfer/cardTransferInquiry"));
    }

    /** A card-to-card transfer from the saved card, as the transfer screen makes it. */
    private static void transfer(Activity home, String amount) {
        Activity select = menu(home, "MONEY_TRANSFER");
        type(select, R.id.editViewSourceCard, PAN);
        type(select, R.id.editViewDestinationCard, TO);
        type(select, R.id.editViewAmount, amount);
        tap(select, R.id.pay);
        Activity pay = next(select);
        waitForText(pay, "Reza Karimi");
        type(pay, R.id.editViewSecPin, PIN2);
        type(pay, R.id.editViewCvv2, CVV2);
        ((TextView) pay.findViewById(R.id.editViewYear)).setText(EXPIRY);
        tap(pay, R.id.buttonNext);
        waitFor(pay, pay::isFinishing);
    }
}
