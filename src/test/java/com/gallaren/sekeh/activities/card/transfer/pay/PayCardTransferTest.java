/*
 * Tests PayCardTransferActivity by borrowing the intent the transfer screen starts after it
 * authorizes a transfer from a saved card. That intent is caught and pointed at this pay screen
 * with its extras kept, then opened. PIN2, CVV2 and a YY/MM expiry are entered, and the test waits
 * for the stub bank to move 250,000.
 */
package com.gallaren.sekeh.activities.card.transfer.pay;

import android.app.Activity;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/**
 * Job card-transfer-with-wallet-tab (unreached): the transfer screen's authorized transfer from a
 * saved card, opened in this pay screen with the same extras, is paid by card.
 */
@RunWith(RobolectricTestRunner.class)
public class PayCardTransferTest {
    static final String TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void authorizedTransferIsPaidByCard() throws Exception {
        // The expiry 140512 is year 1405 and month 12, which is entered below as 05/12.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        host.server.bank().issueCard(TO, "99999", "111", "140601", 100_000, "Reza Karimi");
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        Activity select = menu(home(), "MONEY_TRANSFER");
        AutoCompleteTextView source = select.findViewById(R.id.editViewSourceCard);
        // The saved card must be the only suggestion before it is picked.
        waitFor(() -> source.getAdapter() != null && source.getAdapter().getCount() == 1);
        source.getOnItemClickListener().onItemClick(null, null, 0, 0); // the saved card's suggestion
        type(select, R.id.editViewDestinationCard, TO);
        type(select, R.id.editViewAmount, "250000");
        tap(select, R.id.pay);
        Intent authorized = null;
        // Polls up to 100 times, idling 50 ms each time, for the intent the select screen starts.
        // If none comes, authorized stays null and the next line fails.
        for (int i = 0; i < 100 && authorized == null; i++, idle(50)) authorized = started(select);
        // setClass retargets the caught intent while keeping its extras.
        Activity pay = open(authorized.setClass(RuntimeEnvironment.getApplication(), PayCardTransferActivity.class));
        waitForText(pay, "Reza Karimi");
        type(pay, R.id.editViewSecPin, PIN2);
        type(pay, R.id.editViewCvv2, CVV2);
        ((TextView) pay.findViewById(R.id.editViewYear)).setText("05/12"); // YY/MM, as this screen reads it
        tap(pay, R.id.buttonNext);
        // The destination reaching 100,000 + 250,000 = 350,000 shows that the transfer went
        // through.
        waitFor(pay, () -> host.server.bank().balance(TO) == 100_000 + 250_000);
        // The source is left with 5,000,000 − 250,000 = 4,750,000.
        assertEquals(5_000_000 - 250_000, host.server.bank().balance(PAN));
        waitForText(next(pay), "250,000"); // the receipt
    }
}
