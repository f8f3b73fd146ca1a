/*
 * Covers the newer loan calculator reached from the merchant menu. calculator() records a sale,
 * picks the terminal, waits for its id, asks for the account's score and returns the calculator
 * screen it opens. The happy path fills the licence, loan and rate fields from their sheets and
 * checks the result screen. The other test presses next with nothing chosen and expects a warning
 * and no result call.
 */
package com.gallaren.sekeh.activities.merchant.new_calc.account.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Job merchant-loan-calculator: the picked terminal's account is scored and the loan worked out. */
@RunWith(RobolectricTestRunner.class)
public class MerchantLoanCalculatorTest {
    @Rule
    public BankHost host = new BankHost();

    /**
     * Opens the sheet behind the tapped field and takes its first entry.
     */
    private static void choose(FragmentActivity screen, int field) {
        tap(screen, field);
        pickFromSheet(screen, 0);
    }

    /** Picks the terminal and asks for its account's score; returns the calculator it opens. */
    private FragmentActivity calculator() {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        FragmentActivity home = home(host, PHONE);
        // At one point per 100,000 rials, 30,000,000 rials sold is the 300 points the result test
        // relies on.
        host.server.bank().services().recordSale(MerchantPicker.TERMINAL, 30_000_000, PAN);
        FragmentActivity account = (FragmentActivity) merchantMenu(home, "MERCHANT_LOAN_CALCULATOR");
        MerchantPicker.pickTerminal(account);
        // Waits until the field holds the picked terminal's id before moving on to next.
        waitFor(account, () -> "990010000001".equals(((TextView) account.findViewById(R.id.edtTerminalId)).getText().toString()));
        started(account); // the picker it started
        tap(account, R.id.btnNext);
        return next(account);
    }

    @Test
    public void scoredAccountGivesTheLoan() {
        FragmentActivity calc = calculator();
        // Each choice takes row 0 of its sheet, and the expected figures below depend on those
        // first rows.
        choose(calc, R.id.edtLicence);
        choose(calc, R.id.edtLoan);
        choose(calc, R.id.edtInterestRate);
        tap(calc, R.id.btnNext);
        Activity result = next(calc);
        // 300 points (30,000,000 rials sold), rank 2, fixed capital and a licence
        waitForText(result, "270,000,000");
        assertTrue(shows(result, "24"));
    }

    @Test
    public void calculationNeedsTheLicenceChoice() {
        FragmentActivity calc = calculator();
        // Next is pressed with no licence chosen, so the calculator shows its licence warning and
        // sends no result request.
        tap(calc, R.id.btnNext);
        waitForText(calc, "وضعیت مجوز را انتخاب کنید");
        assertFalse(paths(host).contains("v1/merchant/calculator/result"));
    }
}
