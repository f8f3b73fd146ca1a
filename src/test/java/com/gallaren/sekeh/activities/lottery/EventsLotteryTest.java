/*
 * Opens the events screen from the menu and checks the two running campaigns listed from the
 * server. It then opens the first one and tries to take part without coins, which must show the
 * coin error and send no participation request.
 */
package com.gallaren.sekeh.activities.lottery;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.PurchaseScreens.*;

/** Job events-lottery: the running campaigns from the server, one opened; without coins no chance is bought. */
@RunWith(RobolectricTestRunner.class)
public class EventsLotteryTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void campaignOpensAndParticipationWithoutCoinsIsRefused() {
        Activity events = openMenu(home(host, 0), "SEKEH_EVENTS");
        RecyclerView list = events.findViewById(R.id.recycler_lottery);
        waitFor(() -> list.getAdapter() != null);
        // The list is measured and laid out by hand at a phone-sized 1080 by 1920, so its rows
        // exist as children that can be clicked.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(shows(events, "Monthly draw"));
        list.getChildAt(0).performClick();
        Activity detail = next(events);
        settle();
        assertTrue(shows(detail, "Monthly draw"));
        detail.findViewById(R.id.relative_begin).performClick();
        settle();
        assertTrue(shows(detail, detail.getString(R.string.text_coin_point_error)));
        // Counting requests by path shows the refusal happens without any call.
        assertEquals(0, host.server.requests().stream().filter(r -> r.path.equals("v1/event/participate")).count());
    }
}
