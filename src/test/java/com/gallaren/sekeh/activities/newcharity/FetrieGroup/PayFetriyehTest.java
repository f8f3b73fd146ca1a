/*
 * Covers fetriyeh payment in two ways: through the RAMADAN menu to card payment, and through the
 * province list screen opened directly. The province tests seed or clear the stored charity JSON
 * before they open the screen. With the JSON cleared, the screen's load goes to getCharityData on
 * the stub, and the tests check the stored app setting it writes and the message shown when that
 * call fails.
 */
package com.gallaren.sekeh.activities.newcharity.FetrieGroup;

import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.CharityActivity;
import com.gallaren.sekeh.activities.charity.FetrieProvinceActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        // 500,000 on the card less the 120,000 typed should leave 380,000.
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
        // No other body field is checked; only the merchantId must match.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.equals("v1/payment/charityPayment")
                && r.body.toString().contains("\"merchantId\":\"1001\"")));
    }

    /** The old province list (nothing starts it): a committee group's fetriyeh service opens its payment. */
    @Test
    public void provinceServiceOpensItsPayment() {
        home(host, PHONE);
        settle();
        // The stored JSON nests a group, a province under it and a service under that province;
        // the province holds the description and contact that the payment screen should receive.
        AppPreferences.setCharity(RuntimeEnvironment.getApplication(), "{\"groups\":[{\"title\":\"کمیته امداد\",\"groups\":"
                + "[{\"title\":\"تهران\",\"charityDescription\":\"Fetriyeh of Tehran\",\"contact\":\"021-555\",\"services\":[{\"title\":\"فطریه تهران\",\"merchantId\":\"1001\"}]}]}]}");
        Activity list = open(FetrieProvinceActivity.class);
        // The first tap opens the province's services in the same list, so the second tap at row 0
        // picks the service rather than the province.
        tapRow(list.findViewById(R.id.lstItems), 0);
        waitFor(list, () -> shows(list, "فطریه تهران"));
        tapRow(list.findViewById(R.id.lstItems), 0);
        // started returns the intent the list launched; the extras checked below are what the
        // payment screen is handed.
        Intent pay = started(list);
        assertEquals(CharityActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1001", pay.getStringExtra("MERCHANTID"));
        assertEquals("Fetriyeh of Tehran", pay.getStringExtra("content_text"));
        // The stored contact 021-555 is expected back as 021555, with the dash removed.
        assertEquals("021555", pay.getStringExtra("contact_text"));
    }

    /** Fetched while no app setting is stored yet (as after signing out): the setting is stamped with the charity version. */
    @Test
    public void provinceListLoadsWithNoStoredSetting() {
        home(host, PHONE);
        settle();
        // Both stored strings are emptied, so the screen has to fetch the data and write a fresh
        // app setting.
        AppPreferences.setCharity(RuntimeEnvironment.getApplication(), "");
        AppPreferences.setAppSetting(RuntimeEnvironment.getApplication(), "");
        Activity list = open(FetrieProvinceActivity.class);
        // Polls until the stored app setting, which was empty before the screen opened, holds
        // charityVersion 1.
        waitFor(list, () -> AppPreferences.getAppSetting(list).contains("\"charityVersion\":1"));
    }

    @Test
    public void provinceListShowsAFailedLoad() {
        home(host, PHONE);
        settle();
        AppPreferences.setCharity(RuntimeEnvironment.getApplication(), "");
        // Only the next getCharityData call fails, so the list's load gets the error and the
        // message below must appear.
        host.server.failNext("v1/appConfig/getCharityData");
        Activity list = open(FetrieProvinceActivity.class);
        waitForText(list, "Service is unavailable");
    }
}
