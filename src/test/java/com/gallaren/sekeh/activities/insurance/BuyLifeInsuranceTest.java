/*
 * Covers the life insurance purchase: plan parameters, an offer, the insured's details and card
 * payment, for a signed-in user whose card holds 500,000,000. planForm fills the birth date, a
 * ten-year term, the monthly average amount, lump-sum payment and a zero increase rate; the amount
 * defaults to 1,000,000. The tests check the paid path and its exact charge, that a total beyond
 * the int range shows whole, and that leaving the offers unchosen keeps the offers screen open.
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

/** Job buy-life-insurance: plan parameters, an insurer's offer, the insured's details, card payment. */
@RunWith(RobolectricTestRunner.class)
public class BuyLifeInsuranceTest {
    @Rule
    public BankHost host = new BankHost();

    private Activity planForm() {
        return planForm("1000000");
    }

    private Activity planForm(String averageAmount) {
        signedInWithCard(host, 500_000_000);
        Activity plan = openMenu("INSURANCE_WEBIME_LIFE");
        type(plan, R.id.txtBirthDate, "1363/06/14");
        type(plan, R.id.edtInsuranceTerm, "10");
        type(plan, R.id.edtAverageAmount, averageAmount);
        tap(plan, R.id.spnPaymentMethod);
        pick(plan, "یکجا");
        tap(plan, R.id.spnIncreaseRate);
        // The first tapText picks the rate 0 from the opened list, and the second closes the
        // picker.
        tapText(plan, "0");
        tapText(plan, "پایان");
        return plan;
    }

    @Test
    public void chosenOfferIsPaidByCard() {
        Activity plan = planForm();
        tap(plan, R.id.buttonNext);
        Activity offers = awaitNext(plan);
        tapFirstRow(offers, R.id.horizontalListView);
        tap(offers, R.id.buttonNext);
        Activity record = awaitNext(offers);
        type(record, R.id.edtName, "Sara Ahmadi");
        type(record, R.id.edtNationalCode, "0012345679");
        type(record, R.id.edtMobile, PHONE);
        type(record, R.id.edtEmail, "sara@example.com");
        type(record, R.id.edtPostalCode, "1234567890");
        type(record, R.id.edtAddress, "Tehran, Azadi St. 1");
        tap(record, R.id.buttonNext);
        Activity receipt = payByCard(awaitNext(record), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        assertTrue(called(host, "v1/insurance/life/orderLifeInsurance"));
        // At 1,000,000 a month for 10 years, 120 months, the charge is 120,000,000, which leaves
        // 380,000,000 on the card.
        assertTrue(host.server.bank().balance(PAN) == 500_000_000 - 120_000_000);
    }

    /** A lump sum past the int range: 10 years of 20,000,000 a month is 2,400,000,000 on both screens. */
    @Test
    public void largeLumpSumTotalIsShownWhole() {
        // 120 months at 20,000,000 gives 2,400,000,000, which is more than int's maximum of
        // 2,147,483,647.
        Activity plan = planForm("20000000");
        assertTrue(shows(plan, "2,400,000,000"));
        tap(plan, R.id.buttonNext);
        Activity offers = awaitNext(plan);
        assertTrue(shows(offers, "2,400,000,000 ریال"));
    }

    @Test
    public void noOfferChosenShowsTheWarningAndStays() {
        Activity plan = planForm();
        tap(plan, R.id.buttonNext);
        Activity offers = awaitNext(plan);
        tap(offers, R.id.buttonNext);
        waitFor(offers, () -> shows(offers, "هیچ سرویسی انتخاب نشده است!"));
        // isFinishing staying false shows the offers screen did not move on.
        assertFalse(offers.isFinishing());
    }
}
