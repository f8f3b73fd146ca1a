/*
 * Runs the cancer insurance purchase from its menu entry through birth date, plan choice, the
 * insured's form and card payment, using the CarInsuranceFlow helpers. Both tests start with a
 * signed-in user whose card holds 100,000,000. The paying test checks the order call, the receipt
 * screen and that the card balance fell. The other test taps next with no birth date, then checks
 * that the warning shows and that the plan lookup is never called.
 */
package com.gallaren.sekeh.activities.insurance;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.CarInsuranceFlow.*;

/** Job buy-cancer-insurance: birth date, an insurer's plan, the insured's details, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyCancerInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chosenPlanIsPaidByCard() {
        signedInWithCard(host, 100_000_000);
        Activity start = openMenu("INSURANCE_WEBIME_CANCER");
        tap(start, R.id.txtBirthDate);
        tap(start, R.id.ok); // the picker's date as shown
        tap(start, R.id.buttonNext);
        // awaitNext waits for the screen started from start, here the list of insurers' plans.
        Activity plans = awaitNext(start);
        tapFirstRow(plans, R.id.horizontalListView);
        tap(plans, R.id.buttonNext);
        Activity record = awaitNext(plans);
        type(record, R.id.txtName, "Sara Ahmadi");
        type(record, R.id.txtNationalCode, "0012345679");
        type(record, R.id.txtPhone, "02112345678");
        type(record, R.id.txtMobile, PHONE);
        type(record, R.id.txtEmail, "sara@example.com");
        type(record, R.id.txtPostalCode, "1234567890");
        type(record, R.id.txtAdrs, "Tehran, Azadi St. 1");
        tap(record, R.id.buttonNext);
        Activity receipt = payByCard(awaitNext(record), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(called(host, "v1/insurance/cancer/orderCancerInsurance"));
        // The exact premium is not asserted here, only that some amount left the card.
        assertTrue(host.server.bank().balance(PAN) < 100_000_000);
    }

    @Test
    public void missingBirthDateShowsTheWarningAndStays() {
        signedInWithCard(host, 100_000_000);
        Activity start = openMenu("INSURANCE_WEBIME_CANCER");
        tap(start, R.id.buttonNext);
        waitFor(start, () -> shows(start, start.getString(R.string.enter_birthdate)));
        // The absence of a getCompanyService call shows the screen stopped before asking for
        // plans.
        assertFalse(called(host, "v1/insurance/cancer/getCompanyService"));
    }
}
