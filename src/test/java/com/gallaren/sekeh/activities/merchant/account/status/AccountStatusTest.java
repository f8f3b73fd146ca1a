/*
 * Asks for the status of a terminal's account change twice. The first inquiry covers a terminal
 * whose new-IBAN change is filed at the start of the test. The second covers a terminal on another
 * branch that never asked. Both inquiries walk the merchant chain again from the same home screen,
 * go through askStatus, and each must call the status endpoint once; the final count checks this.
 */
package com.gallaren.sekeh.activities.merchant.account.status;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.merchant.account.change._new.list.merchants.MerchantChain;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-account-change-status: a terminal's account-change request is found; one never asked is refused. */
@RunWith(RobolectricTestRunner.class)
public class AccountStatusTest {
    private static final String INQUIRY = "MERCHANT_CHANGE_ACCOUNT_INQUIRY";
    /**
     * The request path counted in the host's log at the end: exactly two calls are expected, one
     * per inquiry.
     */
    private static final String STATUS = "v1/merchant/changeAccountStatus";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Opens the account sheet, takes the first account and submits. It does not wait, so the
     * caller waits for the answer text.
     */
    private void askStatus(FragmentActivity screen) {
        tap(screen, R.id.btnAccounts);
        pickFromSheet(screen, 0);
        tap(screen, R.id.btnServiceRequest);
    }

    @Test
    public void askedChangeIsFoundAndAnUnaskedOneRefused() {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        FragmentActivity home = home(host, PHONE);
        FragmentActivity change = MerchantChain.terminal(home, "MERCHANT_CHANGE_ACCOUNT_NUMBER", 0);
        tap(change, R.id.btnAccounts);
        pickFromSheet(change, 0);
        type(change, R.id.edtNewIban, "IR220170000000000012345678");
        tap(change, R.id.btnServiceRequest);
        waitForText(change, "درخواست شما با موفقیت ثبت شد");

        // Branch row 0 is the terminal whose change was filed just above, so its account now shows
        // the new IBAN.
        FragmentActivity asked = MerchantChain.terminal(home, INQUIRY, 0);
        askStatus(asked);
        // the terminal's account shows the new IBAN, and the answer a success snack
        waitForText(asked, "IR220170000000000012345678");
        CardView snack = inDialog(asked, R.id.card_view);
        // Both colours are resolved from the same resources, so the check holds whatever value
        // SnackBarSuccess has.
        assertEquals(asked.getColor(R.color.SnackBarSuccess), snack.getCardBackgroundColor().getDefaultColor());

        // Branch row 1 holds a terminal with no filed change, so the answer is the refusal text
        // rather than an IBAN.
        FragmentActivity unasked = MerchantChain.terminal(home, INQUIRY, 1);
        askStatus(unasked);
        waitForText(unasked, "No account change was requested for this terminal");
        assertEquals(2, paths(host).stream().filter(STATUS::equals).count());
    }
}
