/*
 * Runs the offline ETF purchase from the home menu. It fills national code, birth date and postal
 * code, then the account's IBAN and a 2,000,000 amount, and pays by card. It checks the receipt,
 * the card balance and the v1 payment path.
 */
package com.gallaren.sekeh.activities.etf.offline.info;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job buy-etf-offline: personal details, then the account (IBAN) and amount, then the payment step. */
@RunWith(RobolectricTestRunner.class)
public class BuyEtfOfflineTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void requestIsPaidByCard() {
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 5_000_000, "Test User");
        Activity info = menu(home(host, PHONE), "ETF_PAYMENT_OFFLINE");
        assertEquals(OfflineInfoActivity.class, info.getClass());
        type(info, R.id.edtNationalCode, "0012345679");
        tap(info, R.id.txtBirthDate);
        // The birth date is taken as the date dialog offers it.
        confirmDialog((FragmentActivity) info);
        type(info, R.id.edtPostalCode, "1234567890");
        tap(info, R.id.buttonNext);
        Activity account = next(info);
        // The field takes the IBAN without its first two characters, the two-letter country code
        // the IBAN standard places first.
        type(account, R.id.txtShebaNumber, host.server.bank().iban(PAN).substring(2));
        type(account, R.id.edit_rial, "2000000");
        tap(account, R.id.radio_terms);
        tap(account, R.id.btnNext);
        Activity receipt = payByCard(next(account));
        waitForText(receipt, "2,000,000");
        // 5,000,000 less the 2,000,000 paid leaves 3,000,000.
        assertEquals(3_000_000, host.server.bank().balance(PAN));
        assertTrue(paths(host).contains("v1/etf/payment"));
    }
}
