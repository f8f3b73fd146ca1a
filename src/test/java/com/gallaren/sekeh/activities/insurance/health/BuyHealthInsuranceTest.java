/*
 * Drives the health-insurance purchase through the app's screens under Robolectric against the
 * in-process bank host, then checks the server's record and the card balance. The main path walks
 * the birth date, the insurer list, the insured's form and card payment. The second test shows
 * that the birth-date check stops the flow on the first screen, before the insurer list is
 * requested.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-health-insurance: birth date, an insurer from the list, the insured's details, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyHealthInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chosenCompanyIsPaidByCard() {
        // The card starts with 90,000,000, so the later balance check can subtract whatever amount
        // the recorded order carries.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 90_000_000, "Test User");
        FragmentActivity start = (FragmentActivity) menu(home(host, PHONE), "INSURANCE_WEBIME_HEALTH");
        tap(start, R.id.txtBirthDate);
        confirmDialog(start); // the picker's date as shown
        tap(start, R.id.buttonNext);
        Activity companies = next(start);
        tapRow((RecyclerView) companies.findViewById(R.id.recyclerView), 0);
        tap(companies, R.id.buttonNext);
        pick(companies, record -> {
            type(record, R.id.edtName, "Sara Ahmadi");
            type(record, R.id.edtNationalCode, "0012345679");
            type(record, R.id.edtMobile, PHONE);
            type(record, R.id.edtPhone, "02112345678");
            type(record, R.id.edtEmail, "sara@example.com");
            type(record, R.id.edtPostalCode, "1234567890");
            type(record, R.id.edtAddress, "Tehran, Azadi St. 1");
            tap(record, R.id.buttonNext);
        });
        Activity receipt = payByCard(next(companies));
        // Exactly one insurance order must be recorded, and it must carry the typed national code.
        // Its amount is read back rather than hard-coded, so the test does not depend on the
        // insurer's price.
        List<JsonObject> orders = host.server.bank().services().recorded("insurance");
        assertEquals(1, orders.size());
        assertTrue(orders.get(0).toString().contains("0012345679"));
        long paid = orders.get(0).get("amount").getAsLong();
        assertEquals(90_000_000 - paid, host.server.bank().balance(PAN));
        // The receipt shows the paid amount with grouping commas; for example, 1234567 is
        // formatted as 1,234,567.
        waitForText(receipt, String.format("%,d", paid));
    }

    @Test
    public void missingBirthDateIsRefusedOnTheScreen() {
        Activity start = menu(home(host, PHONE), "INSURANCE_WEBIME_HEALTH");
        tap(start, R.id.buttonNext);
        waitForText(start, "تاریخ تولد خود را وارد نمایید.");
        assertNull(started(start));
        // Besides no new screen being started, the insurer-list request never reaches the host, so
        // the check happens before any network call.
        assertTrue(!paths(host).contains("v2/insurance/health/getCompanyService"));
    }
}
