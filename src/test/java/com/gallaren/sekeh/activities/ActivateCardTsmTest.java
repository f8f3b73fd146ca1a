package com.gallaren.sekeh.activities;

import android.app.Activity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job activate-card-tsm-deeplink: the bank's page sends the user back by a tsm link and the card, saved earlier, joins the list. */
@RunWith(RobolectricTestRunner.class)
public class ActivateCardTsmTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void cardEnteredOnTheBanksPageJoinsTheList() throws Exception {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        Session.signIn(host, PHONE);
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        home();
        Activity back = TsmSteps.register(host, PAN);
        assertEquals(CardsActivity.class, back.getClass());
        waitFor(back, () -> shows(back, PAN.substring(12)));
        assertTrue(paths(host).contains("v1/card/tsm/reactivation"));
        assertTrue(paths(host).contains("mobileApp/getKey")); // the TSM key the link's keyId names
        assertTrue(host.server.bank().cardsOf(PHONE).get(0).get("hasTsmToken").getAsBoolean());
    }
}
