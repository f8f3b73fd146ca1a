/*
 * Checks the bus ticket job under Robolectric. The full purchase comes from BusSteps.buyTicket,
 * and this test checks the fare on the receipt, the card balance and the four bus requests. One
 * test shows the search form refusing a missing origin and then two equal cities. Another moves
 * the date to tomorrow, searches, and presses back once on the trip list. It waits for a second
 * search and expects the shown date to change.
 */
package com.gallaren.sekeh.activities.ticket.bus.info;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.bus.BusSteps.buyTicket;
import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickNextDay;
import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-bus-ticket: origin, destination and date, a trip, a seat, the passenger, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyBusTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void tripSeatAndPassengerArePaidByCard() {
        Activity receipt = buyTicket(host);
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // On failure the message lists the receipt's texts; 1,327,500 is the charged total.
        assertTrue(texts(receipt).toString(), shows(receipt, "1,327,500"));
        // 50,000,000 - 1,327,500 = 48,672,500 remains on the card.
        assertEquals(50_000_000 - 1_327_500, host.server.bank().balance(PAN));
        assertTrue(paths(host).containsAll(java.util.List.of("v1/bus724/search", "v1/bus724/detail", "v1/bus724/reserve", "v1/bus724/payment")));
    }

    @Test
    public void searchNeedsTwoDifferentCities() {
        Activity info = menu(home(host, PHONE), "BUS_TICKET");
        tap(info, R.id.buttonNext);
        waitForText(info, "شهر مبدا را انتخاب کنید");
        // Both fields take row 0 of the same list, so origin and destination end up equal.
        for (int field : new int[]{R.id.txtFromCity, R.id.txtToCity}) {
            tap(info, field);
            pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        }
        tap(info, R.id.buttonNext);
        waitForText(info, "شهر مبدا و مقصد نمی توانند یکسان باشند");
        // The form stays open and no search reaches the server.
        assertFalse(info.isFinishing());
        assertFalse(paths(host).contains("v1/bus724/search"));
    }

    @Test
    public void previousDayStepsBackFromTomorrowToToday() {
        FragmentActivity info = (FragmentActivity) menu(home(host, PHONE), "BUS_TICKET");
        tap(info, R.id.txtFromCity);
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(info, R.id.txtToCity);
        // Row 1 against row 0 keeps the cities apart, so the search goes ahead.
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 1));
        tap(info, R.id.txtFromDate);
        pickNextDay(info);
        tap(info, R.id.buttonNext);
        Activity list = next(info);
        TextView date = list.findViewById(R.id.date_title);
        // The title is read before back is pressed, so it holds tomorrow's date.
        String tomorrow = date.getText().toString();
        tap(list, R.id.back);
        // The list screen sent one search on opening, so two searches mean back has fetched the
        // earlier day.
        waitFor(list, () -> paths(host).stream().filter("v1/bus724/search"::equals).count() == 2);
        assertFalse(tomorrow.equals(date.getText().toString()));
    }
}
