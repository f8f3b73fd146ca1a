package com.gallaren.sekeh.activities.quavodex;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CardsActivity;
import com.gallaren.sekeh.activities.EntryActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.dao.AppDatabaseHolder;
import testing.BankHost;

import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** E-cheque steps: the test card registered in the bank's TSM, and picked from the cards list. */
public final class EchequeSteps {
    /** A Sayad id: series 123456 (bank 12, branch 3456), serial 7890123456. */
    public static final String SAYAD = "1234567890123456";

    private EchequeSteps() {
    }

    /** Issues the test card, starts the app to home and registers the card on the bank's TSM page. */
    public static Activity homeWithTsmCard(BankHost host) throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Activity home = home(host, PHONE);
        // the card screen a tsm link opens; the bank's page sends the user back to it with the key id
        Intent start = started(link("eskeef://tsm?referer=CARD_NUMBER"));
        ActivityController<CardsActivity> c = Robolectric.buildActivity(CardsActivity.class, start).setup();
        Activity cards = c.get();
        tap(cards, R.id.source_transfer_cards);
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++, idle(50)) {
            Intent s = shadowOf(cards).getNextStartedActivity();
            if (s != null && Intent.ACTION_VIEW.equals(s.getAction())) page = s;
        }
        host.server.bank().services().completeTsm(page.getData().getQueryParameter("transactionId"), PAN);
        c.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("eskeef://tsm?keyId=K7&referer=CARD_NUMBER"))).resume();
        // the key is fetched and the TSM card list stored
        waitFor(cards, () -> !AppPreferences.getPublicKey(cards).isEmpty()
                && !AppDatabaseHolder.getDatabase().cardDao().getAllCards().isEmpty());
        cards.finish();
        return home;
    }

    /** Taps the screen's card field and picks the test card from the cards list it opens. */
    public static void pickCard(Activity screen, int field) {
        tap(screen, field);
        pick(screen, cards -> {
            RecyclerView list = cards.findViewById(R.id.cardList);
            waitFor(cards, () -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
            idle(100);
        });
        started(screen); // the picker's own start is no next screen
    }

    /** A link opened by the browser while the app runs. */
    private static Activity link(String uri) {
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        shadowOf(c.get()).setIsTaskRoot(false);
        return c.setup().get();
    }
}
