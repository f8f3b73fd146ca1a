/*
 * Covers the advanced car fine inquiry, which charges a fee before it lists fines. form signs in
 * with a 10,000,000 card, opens the menu and types the plate, national code and phone before
 * pressing next. paidInquiry pays the fee on the payment screen the form opens and returns the
 * fines screen. The main test pays one fine, then repeats the inquiry from the same form and
 * expects a new total and an already-paid message for that row. A malformed code stops before any
 * request.
 */
package com.gallaren.sekeh.activities.car.fine.inquiry;

import android.app.Activity;
import android.widget.TextView;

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

/** Job advanced-car-fine-inquiry: plate, owner's national code and mobile, the paid inquiry, a fine paid by card. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedCarFineInquiryTest {
    /**
     * Inquiry fee; after the first paid inquiry the card must hold exactly 10,000,000 - 20,000 =
     * 9,980,000.
     */
    private static final long FEE = 20_000;

    @Rule
    public BankHost host = new BankHost();

    /**
     * Returns the form itself after next is tapped. A valid code makes it open the fee payment,
     * while an invalid one keeps it on screen with a warning.
     */
    private Activity form(String nationalCode) {
        signedInWithCard(host, 10_000_000);
        Activity inquiry = openMenu("ADVANCED_CAR_FINE_BILL_INQUIRY");
        typePlate(inquiry);
        type(inquiry, R.id.edtNationalCode, nationalCode);
        type(inquiry, R.id.edtPhone, PHONE);
        tap(inquiry, R.id.btnNext);
        return inquiry;
    }

    /** Pays the inquiry fee on the payment step the form opens; returns the fines screen. */
    private Activity paidInquiry(Activity inquiry) {
        settle();
        // A one-element array lets the lambda hand the receipt back, since a lambda may only
        // capture effectively final locals.
        Activity[] receipt = new Activity[1];
        pick(inquiry, payment -> receipt[0] = payByCard(payment, PAN, "12345"));
        assertEquals("ShowDetailHistoryActivity", receipt[0].getClass().getSimpleName());
        // After the fee receipt, the form starts the fines screen, so the next screen is awaited
        // from inquiry and not from the receipt.
        return awaitNext(inquiry);
    }

    @Test
    public void paidInquiryListsFinesAndOneIsPaidByCard() {
        Activity inquiry = form("0012345679");
        Activity fines = paidInquiry(inquiry);
        assertEquals(10_000_000 - FEE, host.server.bank().balance(PAN));
        assertTrue(called(host, "v3/inquiry/advancedCarFine"));
        assertEquals("345-67ب12", ((TextView) fines.findViewById(R.id.txtPlaque)).getText().toString());
        String due = ((TextView) fines.findViewById(R.id.txtAmount)).getText().toString();
        tapFirstRow(fines, R.id.rclList);
        Activity receipt = payByCard(awaitNext(fines), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // The fine's amount is not fixed by the test, so it only checks that the card fell below
        // the balance left after the fee.
        assertTrue(host.server.bank().balance(PAN) < 10_000_000 - FEE);

        // Pressing next on the same form with the same inputs runs a second paid inquiry. That
        // costs the fee again and must show a different total now that one fine is paid.
        tap(inquiry, R.id.btnNext);
        Activity again = paidInquiry(inquiry);
        assertFalse(due.equals(((TextView) again.findViewById(R.id.txtAmount)).getText().toString()));
        tapFirstRow(again, R.id.rclList);
        // Tapping the row of the fine already paid shows this message instead of opening a
        // payment.
        waitForText(again, "این قبض قبلا پرداخت شده است.");
    }

    @Test
    public void malformedNationalCodeShowsTheWarningAndStays() {
        // This code differs from the accepted one only in its last digit. The form rejects it
        // itself, so no advancedCarFine request is made.
        Activity inquiry = form("0012345678");
        waitForText(inquiry, "فرمت کد ملی صحیح نمی باشد");
        assertFalse(inquiry.isFinishing());
        assertFalse(called(host, "v3/inquiry/advancedCarFine"));
    }
}
