/*
 * Tests the card-to-card transfer. The select screen takes source, destination and amount. The pay
 * screen shows the destination owner's name and takes PIN2, CVV2 and the expiry. The receipt must
 * then show both cards masked, and the stub bank's balances must have moved. The other tests cover
 * a destination the bank does not know and an amount field holding only a separator.
 */
package com.gallaren.sekeh.activities.card.transfer.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardTransferPayActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.PayFlow.*;

/** Job card-to-card-transfer: source, destination and amount, the owner's name, PIN2 and the receipt. */
@RunWith(RobolectricTestRunner.class)
public class CardTransferTest {
    static final String FROM = "6037991122334455", TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void signIn() {
        Session.signIn(host, "09121234567");
        // PIN2 12345, CVV2 321 and expiry 140512 are the values the pay screen is given below,
        // with the expiry written as 1405/12.
        host.server.bank().issueCard(FROM, "12345", "321", "140512", 5_000_000, "Sara Ahmadi");
        host.server.bank().issueCard(TO, "99999", "111", "140601", 100_000, "Reza Karimi");
    }

    @Test
    public void transferMovesTheAmountBetweenCards() {
        Activity select = menu("MONEY_TRANSFER");
        type(select.findViewById(R.id.editViewSourceCard), FROM);
        type(select.findViewById(R.id.editViewDestinationCard), TO);
        type(select.findViewById(R.id.editViewAmount), "250000");
        settle(); // the fields' watchers look the cards up before the user goes on
        select.findViewById(R.id.pay).performClick();
        // The pay screen is the one started from the select screen.
        Activity pay = next(select);
        assertEquals(CardTransferPayActivity.class, pay.getClass());
        // The name looked up for TO shows before PIN2 is asked for.
        waitFor(() -> shows(pay, "Reza Karimi"));
        type(pay.findViewById(R.id.editViewSecPin), "12345");
        type(pay.findViewById(R.id.editViewCvv2), "321");
        ((TextView) pay.findViewById(R.id.editViewYear)).setText("1405/12"); // as the expiry picker sets it
        pay.findViewById(R.id.buttonNext).performClick();
        // The pay screen finishing marks the end of the transfer.
        waitFor(pay::isFinishing);
        for (Dialog d : ShadowDialog.getShownDialogs()) // with the save-favorite switch on, no loading dialog outlives the screen
            assertFalse(d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == pay);
        Activity receipt = next(pay);
        waitFor(() -> shows(receipt, "250,000"));
        assertTrue(shows(receipt, "6037-99**-****-4455")); // source and destination cards, masked
        assertTrue(shows(receipt, "5892-10**-****-8897"));
        // FROM keeps 4,750,000 and TO grows from 100,000 to 350,000.
        assertEquals(5_000_000 - 250_000, host.server.bank().balance(FROM));
        assertEquals(100_000 + 250_000, host.server.bank().balance(TO));
    }

    @Test
    public void unknownDestinationShowsTheServersMessageAndStays() {
        Activity select = menu("MONEY_TRANSFER");
        type(select.findViewById(R.id.editViewSourceCard), FROM);
        // This PAN is not issued in signIn, so the stub bank answers with its unknown-card
        // message.
        type(select.findViewById(R.id.editViewDestinationCard), "5022291234567897");
        type(select.findViewById(R.id.editViewAmount), "250000");
        select.findViewById(R.id.pay).performClick();
        waitFor(() -> shows(select, "The destination card is not known to the bank"));
        // The select screen stays open after the refusal.
        assertFalse(select.isFinishing());
    }

    @Test
    public void separatorAloneCountsAsNoAmount() {
        Activity select = menu("MONEY_TRANSFER");
        // A thousands separator alone is read as no amount.
        type(select.findViewById(R.id.editViewAmount), ",");
        // The shown amount falls back to zero with the toman unit.
        assertEquals("0 تومان", ((TextView) select.findViewById(R.id.txtAmount)).getText().toString());
    }
}
