package com.gallaren.sekeh.activities.newcharity.FetrieGroup;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job pay-fetriyeh: the Ramadan list's first charity, a typed fetriyeh amount, paid by card to it. */
@RunWith(RobolectricTestRunner.class)
public class PayFetriyehTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void fetriyehIsPaidByCardToTheChosenCharity() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 500_000, "Test User");
        Activity home = home(host, PHONE);
        settle();
        Activity groups = menu(home, "RAMADAN");
        tapRow(groups.findViewById(R.id.lstItems), 0);
        Activity pay = next(groups);
        type(pay, R.id.amount_btn, "120000");
        tap(pay, R.id.buttonNext);
        Activity receipt = payByCard(next(pay));
        waitForText(receipt, "120,000");
        assertEquals(500_000 - 120_000, host.server.bank().balance(PAN));
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/payment/charityPayment")
                && r.body.toString().contains("\"merchantId\":\"1001\"")));
    }
}
