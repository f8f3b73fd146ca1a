package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.gallaren.sekeh.model.generals.CardModel;
import com.google.gson.Gson;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job card-statement-old (unreached: opened by its intent with a saved card): PIN2, CVV2 and expiry show the card's statement. */
@RunWith(RobolectricTestRunner.class)
public class CardStatementOldTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void savedCardShowsItsStatement() throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        host.server.bank().posPurchase(PAN, 70_000, "Corner Shop");
        Activity screen = statement();
        waitForText(screen, "4,930,000"); // the balance after the shop took 70,000
        assertTrue(paths(host).contains("v1/invoice/card"));
        RecyclerView rows = screen.findViewById(R.id.recyclerViewLastTransactions);
        waitFor(() -> rows.getChildCount() > 0);
        assertTrue(rows.getChildAt(0).getGlobalVisibleRect(new Rect())); // the first row is drawn on screen
    }

    @Test
    public void cardWithNoTransactionsShowsItsEmptyStatementWithoutAnError() throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        Activity screen = statement();
        waitFor(() -> paths(host).contains("v1/invoice/card"));
        settle();
        waitFor(() -> screen.findViewById(R.id.layoutShowTransactions).isShown());
        settle();
        assertFalse(shows(screen, screen.getString(R.string.connection_error))); // an empty statement is no failure
    }

    /** From home, opens the saved card's statement and sends its second PIN, CVV2 and expiry. */
    private Activity statement() {
        home();
        CardModel saved = new Gson().fromJson(host.server.bank().cardsOf(PHONE).get(0), CardModel.class); // as the bank lists it
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), CardStatmentActivity.class).putExtra("card", saved));
        type(screen, R.id.editTextPin, PIN2);
        type(screen, R.id.card_cvv2, CVV2);
        ((TextView) screen.findViewById(R.id.card_year)).setText(EXPIRY); // as a card's stored expiry fills it
        tap(screen, R.id.buttonNext);
        return screen;
    }
}
