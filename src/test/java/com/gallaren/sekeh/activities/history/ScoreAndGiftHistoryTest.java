package com.gallaren.sekeh.activities.history;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static testing.Screens.*;

/** Job score-and-gift-history: the drawer's history lists earned score and received gifts; a gift's details open. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndGiftHistoryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void scoresAndAGiftsDetails() {
        Session.signIn(host, PHONE);
        host.server.bank().services().awardScore(PHONE, 40);
        String code = host.server.bank().services().giveGift(PHONE, "SILVER");
        Activity history = drawer(home(), R.string.drawer_history_score);
        waitForText(history, "Points earned");
        tap(history, R.id.btn_gift);
        tapRow(history.findViewById(R.id.rclGifts), 0);
        Activity detail = next(history);
        waitForText(detail, code);
        waitForText(detail, "worth 4000 rials");
    }
}
