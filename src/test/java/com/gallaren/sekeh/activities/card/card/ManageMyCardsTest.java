/*
 * Tests My cards on BestCardsActivity. Two cards saved with the bank are listed, and one is
 * removed through its menu and a confirm. The bank's store and a reopened screen must then both
 * lack it. The second test opens a card's edit sheet, rebuilds the activity as a screen turn does,
 * and checks that the list and a new edit sheet still work. tapCard finds a row by its title and
 * taps its card face, which opens the menu the tests pick from.
 */
package com.gallaren.sekeh.activities.card.card;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.stream.Collectors;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.CardScreens.*;

/** Job manage-my-cards: the saved cards are listed and one is removed, and stays removed when My cards reopens. */
@RunWith(RobolectricTestRunner.class)
public class ManageMyCardsTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void savedCardsAreListedAndOneIsRemoved() throws Exception {
        Session.signIn(host, PHONE);
        // Both cards are saved under the signed-in phone, so the getCards answer holds both.
        host.server.bank().saveCard(PHONE, "6037991122334455", "Salary");
        host.server.bank().saveCard(PHONE, "5892101122334465", "Savings");

        Activity home = home();
        Activity cards = drawer(home, R.string.drawer_cards);
        assertEquals(BestCardsActivity.class, cards.getClass());
        waitFor(() -> shows(cards, "Salary") && shows(cards, "Savings"));
        // Waiting for the getCards request makes sure the bank's list has been asked for before
        // anything is removed.
        waitFor(() -> host.server.requests().stream().anyMatch(r -> r.path.endsWith("card/getCards")));
        idle(500); // the list from the bank replaces the stored one
        // Tapping the card face opens its options; the delete entry and then the yes button are
        // chosen.
        tapCard(cards, "Savings");
        tapText(cards, "حذف");
        tapText(cards, cards.getString(R.string.activity_check_yes));
        waitFor(() -> !shows(cards, "Savings"));
        // The bank now holds only the Salary card, so the removal reached the server and not just
        // the list on screen.
        assertEquals(Collections.singletonList("6037991122334455"), host.server.bank().cardsOf(PHONE).stream()
                .map(c -> c.get("pan").getAsString()).collect(Collectors.toList()));
        // Removing a card leaves the screen open.
        assertFalse(cards.isFinishing());

        cards.finish();
        Activity again = drawer(home, R.string.drawer_cards); // the stored list, not the bank's
        waitFor(() -> shows(again, "Salary"));
        assertFalse(shows(again, "Savings"));
    }

    /** An edit sheet shown while the screen turns closes, and the list it was opened from stays usable. */
    @Test
    public void editSheetShownWhileTurnedLeavesTheList() throws Exception {
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, "6037991122334455", "Salary");
        Activity drawn = drawer(home(), R.string.drawer_cards);
        // A separate controller is built from the drawer's intent, because only a controller can
        // recreate its activity.
        ActivityController<BestCardsActivity> screen = Robolectric.buildActivity(BestCardsActivity.class, drawn.getIntent()).setup();
        waitFor(() -> shows(screen.get(), "Salary"));
        tapCard(screen.get(), "Salary");
        tapText(screen.get(), "ویرایش");
        inDialog(screen.get(), R.id.editTextTitle);
        // recreate rebuilds the activity as a configuration change does, while the edit sheet is
        // still open on the old one.
        BestCardsActivity turned = screen.recreate().get();
        waitFor(() -> shows(turned, "Salary"));
        tapCard(turned, "Salary");
        tapText(turned, "ویرایش");
        // The rebuilt screen's edit sheet is filled with the card's current title.
        assertEquals("Salary", String.valueOf(((TextView) inDialog(turned, R.id.editTextTitle)).getText()));
    }

    /** Taps the card (its face, layoutCard) of the list row titled title. */
    private static void tapCard(Activity cards, String title) {
        RecyclerView list = cards.findViewById(R.id.cardList);
        // Only rows the RecyclerView has laid out are scanned, so the card must be on screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // contentEquals compares the String with the CharSequence the TextView returns.
            if (title.contentEquals(((TextView) row.findViewById(R.id.textViewTitle)).getText())) {
                row.findViewById(R.id.layoutCard).performClick();
                // A short idle lets the tap's menu appear before the caller looks for its entries.
                idle(100);
                return;
            }
        }
        // No laid-out row carries that title, so the test fails here.
        throw new AssertionError("no card " + title);
    }
}
