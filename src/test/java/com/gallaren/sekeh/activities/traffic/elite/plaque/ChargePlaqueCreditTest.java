/*
 * Uses the CarInsuranceFlow helpers against the stub bank. chargeScreen signs in with a 10,000,000
 * card, types a plate, picks Tehran, passes the credit inquiry screen and returns the charge
 * screen. One test charges 200,000 by card and checks the receipt class and the card balance of
 * 9,800,000; the other taps Next with no amount and checks the warning and that the screen stays.
 */
package com.gallaren.sekeh.activities.traffic.elite.plaque;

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

/** Job charge-plaque-credit: plate and city, the plate's credit, an amount charged by card. */
@RunWith(RobolectricTestRunner.class)
public class ChargePlaqueCreditTest {
    @Rule
    public BankHost host = new BankHost();

    private Activity chargeScreen() {
        signedInWithCard(host, 10_000_000);
        Activity plaque = openMenu("PLAQUE_CREDIT");
        typePlate(plaque);
        tap(plaque, R.id.txtCity);
        pick(plaque, "Tehran");
        tap(plaque, R.id.btnNext);
        Activity inquiry = awaitNext(plaque);
        // Next on the inquiry screen, where the plate's credit is shown, leads to the amount form.
        tap(inquiry, R.id.buttonNext);
        return awaitNext(inquiry);
    }

    @Test
    public void amountIsChargedByCard() {
        Activity charge = chargeScreen();
        type(charge, R.id.edtAmount, "200000");
        tap(charge, R.id.buttonNext);
        Activity receipt = payByCard(awaitNext(charge), PAN, "12345");
        // The receipt class is compared by its simple name, not by a class reference.
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertEquals(10_000_000 - 200_000, host.server.bank().balance(PAN));
    }

    @Test
    public void emptyAmountShowsTheWarningAndStays() {
        Activity charge = chargeScreen();
        tap(charge, R.id.buttonNext);
        waitFor(charge, () -> shows(charge, "مبلغ را وارد نمائید"));
        assertFalse(charge.isFinishing());
    }
}
