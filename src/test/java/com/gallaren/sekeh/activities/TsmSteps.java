package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gallaren.eskeef.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import testing.BankHost;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Steps of a card's Shaparak (TSM) registration: the bank's page and the links it sends back. */
public final class TsmSteps {
    private TsmSteps() {
    }

    /**
     * From the bank's "register your card" link: the card list starts a registration and opens the
     * bank's page, where the user enters pan; the page sends the user back with a key id. Returns
     * the card list that link opens.
     */
    public static Activity register(BankHost host, String pan) throws Exception {
        Activity cards = next(link("eskeef://tsm?referer=CARD_NUMBER"));
        tap(cards, R.id.source_transfer_cards); // no TSM key yet: the registration starts
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++, idle(50)) {
            Intent s = shadowOf(cards).getNextStartedActivity();
            if (s != null && Intent.ACTION_VIEW.equals(s.getAction())) page = s;
        }
        assertNotNull("the bank's page was not opened", page);
        host.server.bank().services().completeTsm(page.getData().getQueryParameter("transactionId"), pan);
        return next(link("eskeef://tsm?keyId=K7&referer=CARD_NUMBER"));
    }

    /** A link the browser opens while the app runs: EntryActivity hands it to the deep-link presenter. */
    public static Activity link(String uri) {
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        shadowOf(c.get()).setIsTaskRoot(false);
        return c.setup().get();
    }
}
