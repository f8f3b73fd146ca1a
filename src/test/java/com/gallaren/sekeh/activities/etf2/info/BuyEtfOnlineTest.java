/*
 * Runs the online ETF purchase from the home menu. It submits a national code, reads the texted
 * code from the fake service and enters it, then types a 2,000,000 amount and pays by card. It
 * checks the receipt, the balance and the v2 payment path.
 */
package com.gallaren.sekeh.activities.etf2.info;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-etf-online: national code, the SMS code, an amount of units, then the payment step to the receipt. */
@RunWith(RobolectricTestRunner.class)
public class BuyEtfOnlineTest {
    private static final String NATIONAL_CODE = "0012345679";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void unitsAreBoughtByCard() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Activity info = menu(home(host, PHONE), "ETF_PAYMENT_ONLINE");
        assertEquals(InfoActivity.class, info.getClass());
        type(info, R.id.edtNationalCode, NATIONAL_CODE);
        tap(info, R.id.buttonNext);
        Activity otp = next(info);
        // The fake service keys the last texted code by "etf/" plus the national code submitted on
        // the info screen.
        type(otp, R.id.edtOtp, host.server.bank().services().lastOtp("etf/" + NATIONAL_CODE));
        tap(otp, R.id.btnPay);
        Activity account = next(otp);
        // The amount is typed only once the account screen shows the 50,000,000 figure, so its
        // loaded data is in place.
        waitForText(account, "50,000,000");
        type(account, R.id.edit_rial, "2000000");
        tap(account, R.id.radio_terms);
        tap(account, R.id.btnNext);
        Activity receipt = payByCard(next(account));
        waitForText(receipt, "2,000,000");
        // 5,000,000 minus the 2,000,000 bought leaves 3,000,000.
        assertEquals(3_000_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).contains("v2/etf/payment"));
    }
}
