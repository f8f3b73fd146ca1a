/*
 * Checks the flight refund under Robolectric after FlightSteps.buyTicket has bought a ticket a
 * year ahead. From the receipt, the ticket button opens the user's tickets, where the passenger
 * and both airports are expected. The refund dialog then quotes the fee, and confirming it shows a
 * success message. Afterwards the refunded amount is in the phone's wallet and the refund path was
 * requested.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.airplane.FlightSteps.buyTicket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job view-refund-flight-ticket: the bought ticket opened from its receipt, its refund terms, then the refund. */
@RunWith(RobolectricTestRunner.class)
public class ViewRefundFlightTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void ticketFromReceiptIsRefunded() {
        Activity receipt = buyTicket(host);
        // The receipt's ticket button leads straight to the tickets list, with no trip through the
        // home screen.
        tap(receipt, R.id.btnTicket);
        FragmentActivity tickets = (FragmentActivity) next(receipt);
        waitForText(tickets, "علی رضایی");
        // the row names both airports and the arrival time, not the airline, baggage and 07:00 departure
        assertTrue(texts(tickets).toString(), shows(tickets, "مهرآباد") && shows(tickets, "شهید هاشمی نژاد") && !shows(tickets, " 07:00"));
        tap(tickets, R.id.btnRefund);
        // The refund dialog shows the quote: 910,000 of the 1,300,000 fare, which is 70%.
        TextView quote = inDialog(tickets, R.id.txtRefoundFee);
        assertTrue(quote.getText().toString(), quote.getText().toString().contains("910,000"));
        inDialog(tickets, R.id.btnNext).performClick();
        waitForText(tickets, "درخواست استرداد با موفقیت ثبت شد");
        // The refund lands in the wallet tied to PHONE, not on the card that paid.
        assertEquals(910_000, host.server.bank().services().walletBalance(PHONE));
        assertTrue(paths(host).contains("v1/airplane/refund"));
    }
}
