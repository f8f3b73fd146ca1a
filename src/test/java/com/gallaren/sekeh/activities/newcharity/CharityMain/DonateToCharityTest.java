/*
 * Drives the charity donation flow against the stub bank host: home, the CHARITY menu, the first
 * listed charity, an amount, then card payment through to a receipt. One test checks a paid
 * donation by the card's balance and by the recorded charityPayment request. The other checks that
 * an empty amount leaves the user on the donate screen with a warning.
 */
package com.gallaren.sekeh.activities.newcharity.CharityMain;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job donate-to-charity: a listed charity, a typed amount, paid by card to the charity's merchant. */
@RunWith(RobolectricTestRunner.class)
public class DonateToCharityTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void typedAmountIsDonatedByCard() {
        // The card starts with 500,000, so a 75,000 donation should leave 425,000 on it.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 500_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity charities = menu(home, "CHARITY");
        tapRow(charities.findViewById(R.id.lstItems), 0);
        Activity donate = next(charities);
        type(donate, R.id.amount_btn, "75000");
        tap(donate, R.id.buttonNext);
        Activity receipt = payByCard(next(donate));
        waitForText(receipt, "75,000");
        assertEquals(500_000 - 75_000, host.server.bank().balance(PAN));
        // Matches on the request path and on two substrings of its JSON body, the charity code and
        // the masked card number, so a request missing either one fails the test.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/payment/charityPayment")
                && r.body.toString().contains("CH-101") && r.body.toString().contains("\"maskedPan\":\"6037-99**-****-7893\"")));
    }

    @Test
    public void missingAmountIsWarnedAndStays() {
        Activity home = home(host, PHONE);
        settle();
        Activity charities = menu(home, "CHARITY");
        tapRow(charities.findViewById(R.id.lstItems), 0);
        Activity donate = next(charities);
        // Next is tapped while the amount field is still empty.
        tap(donate, R.id.buttonNext);
        waitForText(donate, donate.getString(R.string.enter_amount));
        // No activity was started and the screen is not finishing, so the warning is the screen's
        // only reaction.
        assertNull(started(donate));
        assertFalse(donate.isFinishing());
    }
}
