/*
 * Uses the CarInsuranceFlow helpers: daysOfPlate signs in with a 10,000,000 card, opens the
 * traffic plan menu, types a plate and returns the screen that lists the permit days. One test
 * picks a day and pays by card; the other taps Next without a choice and expects a warning, no
 * payment call, and the screen staying.
 */
package com.gallaren.sekeh.activities.traffic.pollution.select;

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

/** Job buy-traffic-plan-permit: plate, a permit day chosen from the list, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyTrafficPlanPermitTest {
    @Rule
    public BankHost host = new BankHost();

    private Activity daysOfPlate() {
        signedInWithCard(host, 10_000_000);
        Activity select = openMenu("TRAFFIC_PLAN_V2");
        typePlate(select);
        tap(select, R.id.btnNext);
        return awaitNext(select);
    }

    @Test
    public void chosenDayIsPaidByCard() {
        Activity list = daysOfPlate();
        waitFor(list, () -> shows(list, "تاریخ تردد : 14")); // a Persian date
        // A day row must be chosen before Next, or the warning in the second test appears instead.
        tapRow(list, R.id.text_time);
        tap(list, R.id.btnNext);
        Activity receipt = payByCard(awaitNext(list), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(called(host, "v2/trafficPlan/payment"));
        // Only a drop in the balance is checked, not an exact permit price.
        assertTrue(host.server.bank().balance(PAN) < 10_000_000);
    }

    @Test
    public void noDayChosenShowsTheWarningAndStays() {
        Activity list = daysOfPlate();
        // Waiting until a day row exists means the warning comes from nothing being chosen, not
        // from an empty list.
        waitFor(list, () -> list.findViewById(R.id.text_time) != null);
        tap(list, R.id.btnNext);
        waitFor(list, () -> shows(list, "انتخاب یک تردد الزامیست"));
        assertFalse(list.isFinishing());
        assertFalse(called(host, "v2/trafficPlan/payment"));
    }
}
