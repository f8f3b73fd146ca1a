/*
 * Tests the annual-tax flow, where one form carries the plate in four parts, the VIN, the owner's
 * national code and the engine number. fill enters all of them and taps Next, so the two tests
 * differ only in the national code. A valid code leads to the years-owed list and card payment. An
 * invalid code must be refused on the form with no inquiry request.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.inquiry;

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

/** Job pay-annual-vehicle-tax: plate, VIN, owner and engine number, the years owed, card payment. */
@RunWith(RobolectricTestRunner.class)
public class PayAnnualVehicleTaxTest {
    @Rule
    public BankHost host = new BankHost();

    /**
     * Returns the form screen itself, not the next one, so the caller can either await the
     * following screen or check a refusal shown on the form.
     */
    private Activity fill(String nationalCode) {
        Activity inquiry = openMenu("VEHICLE_ANNUAL_TAX");
        type(inquiry, R.id.edtLeftNumber, "12");
        // The plate letter is chosen from a picker opened by tapping, not typed.
        tap(inquiry, R.id.txtCenterLetter);
        pick(inquiry, "ب");
        type(inquiry, R.id.edtRightNumber, "345");
        type(inquiry, R.id.edtCountryCode, "67");
        type(inquiry, R.id.edtVin, "NAAM01CA9JK123456");
        type(inquiry, R.id.edtNationalCode, nationalCode);
        type(inquiry, R.id.edtMotorNo, "124K0123456");
        tap(inquiry, R.id.btnNext);
        return inquiry;
    }

    @Test
    public void yearsOwedArePaidByCard() {
        signedInWithCard(host, 10_000_000);
        // This code passes the form's national code check, so the list screen opens.
        Activity list = awaitNext(fill("0012345679"));
        assertTrue(shows(list, "12"));
        tap(list, R.id.btnNext);
        Activity payment = awaitNext(list);
        Activity receipt = payByCard(payment, PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(host.server.bank().balance(PAN) < 10_000_000);
        assertTrue(called(host, "v1/annualTax/payment"));
    }

    @Test
    public void wrongNationalCodeIsRefusedBeforeAnyRequest() {
        signedInWithCard(host, 10_000_000);
        // Differs from the accepted code only in its last digit, which the form's check refuses.
        Activity inquiry = fill("0012345678");
        waitFor(inquiry, () -> shows(inquiry, inquiry.getString(R.string.nationalCodeNotValid)));
        // The form stays open after the refusal.
        assertFalse(inquiry.isFinishing());
        assertFalse(called(host, "v1/annualTax/inquiry"));
    }
}
