/*
 * Pays the first listed metro ticket type by card from a 500,000 card. It checks that the receipt
 * shows 40,000 and opens a ticket with its barcode, that the card dropped to 460,000, and that the
 * metro payment call was made.
 */
package com.gallaren.sekeh.activities.ticket.subway.tickettype;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-metro-ticket: a listed ticket type of a city, paid by card; the receipt opens the ticket's code. */
@RunWith(RobolectricTestRunner.class)
public class BuyMetroTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void listedTicketTypeIsPaidByCard() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 500_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity metro = menu(home, "METRO_TICKET_PAYMENT");
        tapRow(metro.findViewById(R.id.recycler_ticket_types), 0);
        Activity receipt = payByCard(next(metro));
        // Waiting for the amount on the receipt shows that payment has completed before the ticket
        // button is tapped.
        waitForText(receipt, "40,000");
        tap(receipt, R.id.btnTicket);
        Activity ticket = next(receipt);
        assertTrue(ticket.findViewById(R.id.image_barcode).isShown());
        assertEquals(500_000 - 40_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).contains("v1/metro/payment"));
    }
}
