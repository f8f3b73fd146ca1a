/*
 * Checks the domestic flight job under Robolectric. The full purchase comes from
 * FlightSteps.buyTicket, and this test checks its receipt, the card balance and the search,
 * reserve and payment requests. A second test presses Next before any airport is chosen, then with
 * the same airport on both ends. It expects a validation message each time, with no screen started
 * and no search sent.
 */
package com.gallaren.sekeh.activities.ticket.airplane.info;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.airplane.FlightSteps.buyTicket;
import static com.gallaren.sekeh.activities.ticket.TicketSteps.pickWhenAsked;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-flight-ticket: airports and date, a flight, its fare rules, a passenger, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyFlightTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void domesticFlightIsPaidByCard() {
        Activity receipt = buyTicket(host);
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // On failure the message lists the receipt's texts; 1,300,000 is the fare that was
        // charged.
        assertTrue(texts(receipt).toString(), shows(receipt, "1,300,000"));
        // 50,000,000 - 1,300,000 = 48,700,000 is left on the card.
        assertEquals(50_000_000 - 1_300_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).containsAll(java.util.List.of("v1/airplane/search", "v1/airplane/reserve", "v1/airplane/payment")));
    }

    @Test
    public void searchNeedsAnOriginAndAnotherDestination() {
        Activity info = menu(home(host, PHONE), "AIRPLANE_TICKET_DOMESTIC");
        tap(info, R.id.buttonNext);
        waitForText(info, "فرودگاه مبداء انتخاب نشده است");
        tap(info, R.id.txtFromCity);
        // Row 0 is tapped for origin and destination alike, which makes the two airports equal on
        // purpose.
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(info, R.id.txtFromDate);
        // The date is filled by confirming the picker as it opens, so that the equal airports are
        // the check that fails.
        confirmDialog((FragmentActivity) info);
        tap(info, R.id.txtToCity);
        pickWhenAsked(info, p -> tapRow(p.findViewById(R.id.rclCities), 0));
        tap(info, R.id.buttonNext);
        waitForText(info, "فرودگاه مبداء و مقصد نمی تواند یکی باشد");
        // started returns null here, so neither press of Next opened the flight list.
        assertTrue(started(info) == null);
        assertFalse(paths(host).contains("v1/airplane/search"));
    }
}
