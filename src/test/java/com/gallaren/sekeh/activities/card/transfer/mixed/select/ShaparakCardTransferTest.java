/*
 * Tests a transfer from a card of a TSM bank. The card is registered through TsmSteps and then
 * chosen as the saved suggestion on the Zaltano transfer screen. The destination owner is
 * confirmed and PIN2 and CVV2 are entered. After the pay screen finishes, the test checks that no
 * loading dialog is left on it, reads the receipt, and checks both balances on the stub bank.
 */
package com.gallaren.sekeh.activities.card.transfer.mixed.select;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.widget.AutoCompleteTextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardTransferPayZaltanoActivity;
import com.gallaren.sekeh.activities.TsmSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job card-transfer-shaparak: a card of a TSM bank, registered on the bank's page, transfers with its PIN2 sealed under the TSM key. */
@RunWith(RobolectricTestRunner.class)
public class ShaparakCardTransferTest {
    static final String FROM = "5029381234567816", TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void registeredCardTransfersThroughShaparak() throws Exception {
        host.server.bank().issueCard(FROM, PIN2, CVV2, "140512", 5_000_000, "Test User");
        host.server.bank().issueCard(TO, "99999", "111", "140601", 100_000, "Reza Karimi");
        Activity home = home(host, PHONE);
        Activity cards = TsmSteps.register(host, FROM);
        // substring(12) of the 16-digit FROM is 7816, the last four digits the cards list shows
        // after registration.
        waitFor(cards, () -> shows(cards, FROM.substring(12)));

        Activity select = menu(home, "ZALTANO_CARD_TRANSFER");
        AutoCompleteTextView source = select.findViewById(R.id.editViewSourceCard);
        // The registered card must be the only suggestion before it is picked.
        waitFor(() -> source.getAdapter() != null && source.getAdapter().getCount() == 1);
        // Calls the field's item listener for position 0 directly, as choosing the dropdown item
        // would.
        source.getOnItemClickListener().onItemClick(null, null, 0, 0); // the saved card's suggestion
        type(select, R.id.editViewDestinationCard, TO);
        type(select, R.id.editViewAmount, "250000");
        tap(select, R.id.pay);
        Activity pay = next(select);
        // The Zaltano flow opens its own pay screen class.
        assertEquals(CardTransferPayZaltanoActivity.class, pay.getClass());
        waitForText(pay, "Reza Karimi");
        type(pay, R.id.editViewSecPin, PIN2);
        type(pay, R.id.editViewCvv2, CVV2);
        tap(pay, R.id.buttonNext);
        waitFor(pay, pay::isFinishing);
        for (Dialog d : ShadowDialog.getShownDialogs()) // with the save switch on for a new target, no loading dialog outlives the screen
            assertFalse(d.isShowing() && ((ContextWrapper) d.getContext()).getBaseContext() == pay);
        // The receipt screen is the one started after the pay screen finishes.
        Activity receipt = next(pay);
        waitForText(receipt, "250,000");
        assertTrue(shows(receipt, "5029-38**-****-7816")); // the registered source card, masked
        assertTrue(paths(host).contains("v2/transfer/cardTransfer"));
        // 5,000,000 less 250,000 leaves 4,750,000 on FROM, and TO grows from 100,000 to 350,000.
        assertEquals(5_000_000 - 250_000, host.server.bank().balance(FROM));
        assertEquals(100_000 + 250_000, host.server.bank().balance(TO));
    }
}
