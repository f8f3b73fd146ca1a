package com.gallaren.sekeh.activities.insurance.iran.info;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static testing.Screens.*;

/**
 * Job iran-insurance-loan-installments (unreached: opened by its intent). The app's
 * inquiry ends at the insurance id's checks (nothing is sent after them), so those checks are
 * the job: a missing id and one of the wrong length are refused on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class IranInsuranceLoanInstallmentsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void insuranceIdIsCheckedOnTheScreen() {
        home(host, PHONE);
        Activity screen = open(InquiryActivity.class);
        waitForText(screen, "بیمه ایران");
        tap(screen, R.id.btnNext);
        waitForText(screen, "شناسه بیمه وارد نشده است");
        type(screen, R.id.edtInsuranceId, "12345");
        tap(screen, R.id.btnNext);
        waitForText(screen, "طول شناسه بیمه باید 17 رقم باشد");
        assertFalse(screen.isFinishing());
        assertNull(started(screen));
    }
}
