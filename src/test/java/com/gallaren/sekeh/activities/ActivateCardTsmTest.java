package com.gallaren.sekeh.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testing.Screens.*;

/** Job activate-card-tsm-deeplink: the bank's page sends the user back by a tsm link and the card joins the list. */
@RunWith(RobolectricTestRunner.class)
public class ActivateCardTsmTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void cardEnteredOnTheBanksPageJoinsTheList() throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        home(host, PHONE);
        Activity cards = next(link("eskeef://tsm?referer=CARD_NUMBER"));
        tap(cards, R.id.source_transfer_cards); // no TSM key yet: the registration starts
        Intent page = null;
        for (int i = 0; i < 100 && page == null; i++, idle(50)) {
            Intent s = shadowOf(cards).getNextStartedActivity();
            if (s != null && Intent.ACTION_VIEW.equals(s.getAction())) page = s;
        }
        assertTrue(paths(host).contains("v1/card/tsm/reactivation"));
        // the bank's page: the user enters the card, then the page sends them back
        host.server.bank().services().completeTsm(page.getData().getQueryParameter("transactionId"), PAN);
        Activity back = next(link("eskeef://tsm?keyId=K7&referer=CARD_NUMBER"));
        assertEquals(CardsActivity.class, back.getClass());
        waitFor(back, () -> shows(back, PAN.substring(12)));
        assertTrue(paths(host).contains("mobileApp/getKey")); // the TSM key the link's keyId names
    }

    /** A link opened by the browser while the app runs: EntryActivity hands it to the deep-link presenter. */
    private static Activity link(String uri) {
        ActivityController<EntryActivity> c = Robolectric.buildActivity(EntryActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        shadowOf(c.get()).setIsTaskRoot(false);
        return c.setup().get();
    }
}
