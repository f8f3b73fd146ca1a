/*
 * Tests the side-parking flow. A plate and a city are entered on the first screen, and the debts
 * list comes back. The first debt is chosen and paid by card on the pay screen. The second test
 * leaves the city unpicked and checks that the warning appears and that the bills request is never
 * sent. Every step runs through CarInsuranceFlow helpers against the BankHost stub server.
 */
package com.gallaren.sekeh.activities.car.ralnenix.info;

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

/** Job pay-side-parking: plate and city, the parking debts, one chosen and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class PaySideParkingTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chosenParkingDebtIsPaidByCard() {
        signedInWithCard(host, 10_000_000);
        Activity dept = openMenu("RALNENIX_BILL_PAYMENT");
        typePlate(dept);
        // The city is chosen from a picker opened by tapping the field, not typed in.
        tap(dept, R.id.edtCity);
        pick(dept, "Tehran");
        tap(dept, R.id.btnNext);
        Activity list = awaitNext(dept);
        // Only a chosen row goes on to payment, so one row is tapped before Next.
        tapFirstRow(list, R.id.rclList);
        tap(list, R.id.btnNext);
        Activity pay = awaitNext(list);
        assertTrue(texts(pay).contains("345-67ب12")); // the plate, formatted once
        Activity receipt = payByCard(pay, PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(called(host, "v1/sidePark/pay"));
        // Only a drop in balance is checked, not its exact size.
        assertTrue(host.server.bank().balance(PAN) < 10_000_000);
    }

    @Test
    public void noCityChosenShowsTheWarningAndStays() {
        signedInWithCard(host, 10_000_000);
        Activity dept = openMenu("RALNENIX_BILL_PAYMENT");
        typePlate(dept);
        // No city was picked, so Next must stop on this screen.
        tap(dept, R.id.btnNext);
        waitFor(dept, () -> shows(dept, "شهر مورد نظر را انتخاب کنید"));
        assertFalse(called(host, "v1/sidePark/bills"));
    }
}
