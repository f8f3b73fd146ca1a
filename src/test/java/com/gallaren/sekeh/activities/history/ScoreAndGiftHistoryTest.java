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

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job score-and-gift-history: the drawer's history lists earned score and received gifts, each once; a gift's details open. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndGiftHistoryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void scoresAndAGiftsDetails() {
        Session.signIn(host, PHONE);
        host.server.bank().services().awardScore(PHONE, 40);
        host.server.bank().services().giveGift(PHONE, "BRONZE");
        String code = host.server.bank().services().giveGift(PHONE, "SILVER");
        Activity history = drawer(home(), R.string.drawer_history_score);
        waitForText(history, "Points earned");
        tap(history, R.id.btn_gift);
        RecyclerView gifts = history.findViewById(R.id.rclGifts);
        waitFor(history, () -> gifts.getAdapter().getItemCount() == 2);
        settle(); // the endless scroll asks for the next page, which holds no gift
        assertEquals(2, gifts.getAdapter().getItemCount());
        tapRow(gifts, 0);
        Activity detail = next(history);
        waitForText(detail, code);
        waitForText(detail, "worth 4000 rials");
    }
}
