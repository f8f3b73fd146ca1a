/*
 * Walks the cinema menu from home: the first movie, the first showtime of the first day, the
 * show's detail once its price has loaded, then the seat screen. It finally reads the last request
 * the stub server recorded and checks that it asked for the seats of the chosen showtime's code.
 */
package com.gallaren.sekeh.activities.ticket.cinema.main;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.cinema.seat.SeatActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.BankServer;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-cinema-ticket: a movie, its first showtime, the show's detail and then its seat map. */
@RunWith(RobolectricTestRunner.class)
public class BuyCinemaTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chosenShowtimeOpensItsDetailAndSeats() {
        Activity home = home(host, PHONE);
        settle();
        Activity movies = menu(home, "CINEMA_TICKET");
        tapRow(movies.findViewById(R.id.recycler_movies), 0);
        Activity shows = next(movies);
        RecyclerView days = shows.findViewById(R.id.recycler_sensations);
        waitFor(shows, () -> days.getChildCount() > 0);
        // Showtimes sit in a nested list inside each day row, so the first row's inner list is
        // tapped at position 0.
        tapRow(days.getChildAt(0).findViewById(R.id.recycler_sens_list), 0);
        Activity detail = next(shows);
        // The price text is what shows that the detail has loaded before Next is tapped.
        waitForText(detail, "900000");
        tap(detail, R.id.buttonNext);
        Activity seats = next(detail);
        assertEquals(SeatActivity.class, seats.getClass());
        waitFor(() -> paths(host).contains("v1/cinema/sanse/seat/list"));
        // Takes the newest recorded request, so this relies on no other call following the
        // seat-list request.
        BankServer.Recorded asked = host.server.requests().get(host.server.requests().size() - 1);
        assertEquals("M1C1-0-17", asked.body.getAsJsonObject("commandParams").get("sanseCode").getAsString());
    }
}
