/*
 * Buys a metro ticket by card, then opens the Isfahan tickets list from home and checks that its
 * first row opens the barcode screen with the code shown. It also checks that the list was loaded
 * through the Isfahan inquiry call.
 */
package com.gallaren.sekeh.activities.ticket.isfahan.inquery;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.stadium.BarcodeActivity;

import app.transaction.TransactionType2;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job isfahan-purchased-tickets: a metro ticket bought earlier is listed and opens with its code. */
@RunWith(RobolectricTestRunner.class)
public class IsfahanPurchasedTicketsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void boughtTicketIsListedAndShowsItsCode() {
        // The card's 500,000 funds the metro purchase that puts a ticket into the list.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 500_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity metro = menu(home, "METRO_TICKET_PAYMENT");
        tapRow(metro.findViewById(R.id.recycler_ticket_types), 0);
        payByCard(next(metro));
        settle();
        Activity tickets = menu(home, "ISFAHAN_TICKETS");
        // The metro ticket type's title appearing shows the list has loaded the bought ticket
        // before row 0 is tapped.
        waitForText(tickets, TransactionType2.METRO_TICKET_PAYMENT.getTitle());
        tapRow(tickets.findViewById(R.id.rclList), 0);
        Activity ticket = next(tickets);
        assertEquals(BarcodeActivity.class, ticket.getClass());
        assertTrue(ticket.findViewById(R.id.image_barcode).isShown());
        assertTrue(paths(host).contains("v2/inquiry/isfahan/tickets"));
    }
}
