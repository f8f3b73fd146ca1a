/*
 * Tests of the stadium ticket form against the stub bank. A shared helper signs in with a
 * 1,000,000 card, opens the first match, fills name, last name and phone, picks the first stand
 * from the sheet and steps the seats up once. Two tests read the shown amount and check the card's
 * debit: twice the amount for two seats, and only once after the screen is paused and resumed,
 * when it shows one person again. A third checks that missing fields are warned about in order
 * without leaving the screen.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameplaylist;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ticket.stadium.BarcodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-stadium-ticket: a listed match, the host stand and two seats, paid by card; the receipt opens the ticket's code. */
@RunWith(RobolectricTestRunner.class)
public class BuyStadiumTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void twoHostSeatsArePaidAndTheTicketShowsItsCode() {
        FragmentActivity reserve = reserveWithTwoHostSeats();
        // Keeps only the digits of the amount field, so a shown "120,000" becomes 120000; the
        // debit checks treat this as the price of one seat.
        long price = Long.parseLong(((TextView) reserve.findViewById(R.id.amount)).getText().toString().replaceAll("\\D", ""));
        tap(reserve, R.id.buttonNext);
        Activity receipt = payByCard(next(reserve));
        settle();
        // Two seats: for a shown 120,000, the card would drop from 1,000,000 to 760,000.
        assertEquals(1_000_000 - 2 * price, host.server.bank().balance(PAN));
        // The payment request body must name the host stand chosen from the sheet.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/stadium/payment")
                && r.body.toString().contains("HOST")));
        tap(receipt, R.id.btnTicket);
        Activity ticket = next(receipt);
        assertEquals(BarcodeActivity.class, ticket.getClass());
        assertTrue(ticket.findViewById(R.id.image_barcode).isShown());
    }

    @Test
    public void seatCountShownAfterReturningIsTheOnePaid() {
        FragmentActivity reserve = reserveWithTwoHostSeats();
        long price = Long.parseLong(((TextView) reserve.findViewById(R.id.amount)).getText().toString().replaceAll("\\D", ""));
        // A pause and resume stand in for leaving the screen and coming back.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(reserve);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(reserve);
        // After the return the form shows one person, with the leading space, and the next debit
        // is for one seat only.
        assertTrue(shows(reserve, " 1 نفر"));
        tap(reserve, R.id.buttonNext);
        payByCard(next(reserve));
        settle();
        assertEquals(1_000_000 - price, host.server.bank().balance(PAN));
    }

    @Test
    public void missingNameOrStandIsWarnedAndStays() {
        Activity home = home(host, PHONE);
        settle();
        Activity games = menu(home, "STADIUM_TICKET");
        tapRow(games.findViewById(R.id.lstItems), 0);
        FragmentActivity reserve = next(games);
        // Only the phone is filled, so the name warning comes first; once name and last name are
        // typed, the stand warning follows.
        type(reserve, R.id.edtPhone, "09121234567");
        tap(reserve, R.id.buttonNext);
        waitForText(reserve, "نام خود را وارد کنید.");
        type(reserve, R.id.edtName, "Ali");
        type(reserve, R.id.edtLastName, "Rezaei");
        tap(reserve, R.id.buttonNext);
        waitForText(reserve, "جایگاه خود را وارد کنید.");
        assertFalse(reserve.isFinishing());
        // No activity was started, so neither warning led on to payment.
        assertEquals(null, started(reserve));
    }

    /** Fills the first match's form for the host stand and steps the seats up to two. */
    private FragmentActivity reserveWithTwoHostSeats() {
        // 1,000,000 covers up to two seats of the match.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity games = menu(home, "STADIUM_TICKET");
        tapRow(games.findViewById(R.id.lstItems), 0);
        FragmentActivity reserve = next(games);
        type(reserve, R.id.edtName, "Ali");
        type(reserve, R.id.edtLastName, "Rezaei");
        type(reserve, R.id.edtPhone, "09121234567");
        tap(reserve, R.id.place);
        // Index 0 of the stand sheet is the entry that the first test's payment body shows as
        // HOST.
        pickFromSheet(reserve, 0);
        // A single tap of inc takes the seat count to two.
        tap(reserve, R.id.inc);
        return reserve;
    }
}
