/*
 * Opens the older merchant calculator directly by its class, picks the issued terminal and presses
 * next. With one recorded sale, the detail screen shows the loan amount and the instalment count.
 * With the picked terminal's accounts stripped from the issued merchant, the calculator warns on
 * its own screen and never calls the automatic calculation path.
 */
package com.gallaren.sekeh.activities.merchant.calc;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.MerchantPicker;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job merchant-calculator-old (unreached, opened by its intent): the automatic tab works out the picked terminal's loan. */
@RunWith(RobolectricTestRunner.class)
public class MerchantCalculatorTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void terminalSalesGiveTheLoan() {
        home(host, PHONE);
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        // The sale is recorded on MerchantPicker.TERMINAL, so it belongs to the terminal the
        // picker later chooses; it is the figure the loan is worked from.
        host.server.bank().services().recordSale(MerchantPicker.TERMINAL, 50_000_000, PAN);
        Activity calc = open(MerchantCalculatorActivity.class);
        MerchantPicker.pickTerminal(calc);
        started(calc); // the picker it started
        tap(calc, R.id.btnNext);
        Activity detail = next(calc);
        // 60% of 50,000,000 rials sold (with a licence), working capital in 12 instalments
        waitForText(detail, "30000000 ریال");
        assertTrue(shows(detail, "12 قسط"));
    }

    @Test
    public void terminalWithoutAccountsIsWarned() {
        home(host, PHONE);
        JsonObject merchant = host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        // Strips the accounts array from the first branch's first terminal of the issued merchant
        // JSON before the calculator opens.
        merchant.getAsJsonArray("branches").get(0).getAsJsonObject().getAsJsonArray("terminals").get(0).getAsJsonObject().remove("accounts");
        Activity calc = open(MerchantCalculatorActivity.class);
        MerchantPicker.pickTerminal(calc);
        started(calc);
        tap(calc, R.id.btnNext);
        // The warning appears on the calculator itself; no next screen is opened here.
        waitForText(calc, calc.getString(R.string.enter_accountNumber));
        // The missing account is caught before any request, so the auto endpoint never appears in
        // the request log.
        assertFalse(paths(host).contains("v1/merchant/calculator/auto"));
    }
}
