/*
 * Robolectric tests that buy a bus ticket through a shared step, open it from the receipt and
 * refund it to the wallet, against the stub bank server held by the BankHost rule. The first test
 * checks the ticket's text, the print link, the quoted refund and the final wallet and card
 * balances. The second rebuilds the ticket screen from the intent the receipt started, recreates
 * it while the refund dialog is open, and checks that confirming on the new instance still reaches
 * the refund call.
 */
package com.gallaren.sekeh.activities.ticket.bus.ticket;

import android.app.Activity;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BankHost;

import static com.gallaren.sekeh.activities.ticket.bus.BusSteps.buyTicket;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job view-refund-bus-ticket: the bought ticket opened from its receipt, its PDF, then a refund to the wallet. */
@RunWith(RobolectricTestRunner.class)
public class ViewRefundBusTicketTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void ticketFromReceiptIsRefunded() {
        Activity receipt = buyTicket(host);
        tap(receipt, R.id.btnTicket);
        FragmentActivity ticket = (FragmentActivity) next(receipt);
        assertTrue(texts(ticket).toString(), shows(ticket, "از Tehran") && shows(ticket, "Rezaei Ali"));
        tap(ticket, R.id.btnPrint);
        // Printing starts another activity instead of drawing in place, so the next started
        // intent's data URL is checked for the bus-ticket download path.
        assertTrue(shadowOf(ticket).getNextStartedActivity().getDataString().contains("v2/download/busTicket/"));
        tap(ticket, R.id.btnRefund);
        TextView quote = inDialog(ticket, R.id.txtRefoundFee);
        // The quoted refund, 1,194,750, is the exact amount the wallet later holds.
        assertTrue(quote.getText().toString(), quote.getText().toString().contains("1,194,750"));
        inDialog(ticket, R.id.buttonNext).performClick();
        waitFor(ticket, () -> paths(host).contains("v1/bus724/refund"));
        settle();
        assertEquals(1_194_750, host.server.bank().services().walletBalance(PHONE));
        // The card keeps its debit of 1,327,500 and gets nothing back, because the refund goes to
        // the wallet; 1,327,500 − 1,194,750 = 132,750 is not returned.
        assertEquals(50_000_000 - 1_327_500, host.server.bank().balance(PAN));
    }

    @Test
    public void refundSheetShownWhileTurnedStillRefunds() throws ClassNotFoundException {
        Activity receipt = buyTicket(host);
        tap(receipt, R.id.btnTicket);
        android.content.Intent shown = null;
        // Polls up to 200 times, idling 50 ms each, for the intent the receipt started; if none
        // arrives, shown stays null and the next statement fails.
        for (int n = 0; n < 200 && (shown = started(receipt)) == null; n++) idle(50);
        // The screen is built from the started intent's class name so the controller owns it and
        // can recreate it; Class.forName is why the test declares ClassNotFoundException.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(shown.getComponent().getClassName()).asSubclass(Activity.class), shown).setup();
        settle();
        tap(screen.get(), R.id.btnRefund);
        // Waiting for the fee view makes sure the dialog is open before the recreation below.
        inDialog((FragmentActivity) screen.get(), R.id.txtRefoundFee);
        // recreate() destroys and rebuilds the activity, so the dialog and its button are looked
        // up on the new instance.
        FragmentActivity turned = (FragmentActivity) screen.recreate().get();
        inDialog(turned, R.id.buttonNext).performClick();
        waitFor(turned, () -> paths(host).contains("v1/bus724/refund"));
        settle();
        assertEquals(1_194_750, host.server.bank().services().walletBalance(PHONE));
    }
}
