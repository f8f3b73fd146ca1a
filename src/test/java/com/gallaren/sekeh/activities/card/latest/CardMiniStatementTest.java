/*
 * Tests the card's latest-transactions inquiry. A card with 1,000,000 makes two POS purchases, and
 * then its details are entered and sent. The list on the same screen must show both merchants and
 * the newest balance, after exactly one invoice request.
 */
package com.gallaren.sekeh.activities.card.latest;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.CardScreens.*;

/** Job card-mini-statement: the card's latest transactions after PIN2. */
@RunWith(RobolectricTestRunner.class)
public class CardMiniStatementTest {
    private static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void latestTransactionsOfTheCardAreListed() {
        Session.signIn(host, "09121234567");
        host.server.issueCard(PAN, "12345", "321", "140608", 1_000_000, "Sara Ahmadi");
        // After 120,000 and then 30,000, the balance goes from 1,000,000 to 880,000 and then to
        // 850,000.
        host.server.bank().posPurchase(PAN, 120_000, "Bakery Nan");
        host.server.bank().posPurchase(PAN, 30_000, "Kiosk Ketab");

        Activity latest = openMenu("CARD_INVOICE");
        type(latest, R.id.editTextPan, PAN);
        type(latest, R.id.card_pin_btn, "12345");
        type(latest, R.id.card_cvv2, "321");
        ((TextView) latest.findViewById(R.id.card_year)).setText("1406/08");
        tap(latest, R.id.pay);

        RecyclerView list = latest.findViewById(R.id.recyclerViewLastTransactions);
        // First the adapter must hold both lines; the next wait then needs both rows laid out.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        waitFor(() -> list.getChildCount() == 2 && shows(latest, "Bakery Nan") && shows(latest, "Kiosk Ketab"));
        // the newest line's balance heads the list
        assertTrue(shows(latest, "850,000"));
        // Exactly one invoice request was made, so the list was not fetched twice.
        assertEquals(1, host.server.requests().stream().filter(r -> r.path.equals("v1/invoice/card")).count());
    }
}
