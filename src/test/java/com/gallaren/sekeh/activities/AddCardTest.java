/*
 * Robolectric test that signs in, opens the card list from the drawer, types a card on
 * NewCardActivity and saves it. It checks the field's spaced preview, the RESULT_OK result, the
 * card held by the fake bank server, and the row in the local card database.
 */
package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.card.card.BestCardsActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.dao.AppDatabaseHolder;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.CardScreens.*;

/** Job add-card: a typed card joins the list (card OCR finds nothing here). */
@RunWith(RobolectricTestRunner.class)
public class AddCardTest {
    private static final String PHONE = "09121234567";
    /**
     * Sixteen digits, which the preview shows as four groups of four separated by spaces.
     */
    private static final String PAN = "6037991122334455";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void setUp() {
        Session.signIn(host, PHONE);
    }

    @Test
    public void typedCardIsSavedAndReturnsToTheList() {
        Activity add = addCardScreen();
        type(add, R.id.editTextPan, PAN);
        assertEquals("6037 9911 2233 4455", ((TextView) add.findViewById(R.id.textViewPan)).getText().toString());
        type(add, R.id.editTextTitle, "Salary");
        ((TextView) add.findViewById(R.id.editTextExprDate)).setText("1406/08");
        tap(add, R.id.pay);
        // Saving finishes the screen, and waiting for isFinishing lets the server call complete
        // before the result is read.
        waitFor(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        assertEquals(PAN, host.server.bank().cardsOf(PHONE).get(0).get("pan").getAsString());
        assertNotNull(AppDatabaseHolder.getDatabase().cardDao().findByName(PAN));
    }

    /** My cards (drawer) and its add button. */
    private static Activity addCardScreen() {
        Activity cards = drawer(home(), R.string.drawer_cards);
        assertEquals(BestCardsActivity.class, cards.getClass());
        // Lets the list's pending work run before the add button is tapped.
        idle(300);
        tap(cards, R.id.fabAdd);
        Activity add = next(cards);
        assertEquals(NewCardActivity.class, add.getClass());
        return add;
    }
}
