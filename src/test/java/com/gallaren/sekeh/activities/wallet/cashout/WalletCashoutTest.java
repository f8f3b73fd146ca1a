/*
 * Tests the wallet cash-out to a bank account. In the full flow, the IBAN and amount go in, a
 * confirmation screen shows the receiving bank and owner, the wallet PIN is entered in a dialog,
 * and a receipt follows. The test then checks that money moved: 200,000 in the wallet less 80,000
 * leaves 120,000, and the receiving account goes from 0 to 80,000. Two tests use the cashoutForm
 * helper to check that a malformed IBAN or payer id shows an error. In both, no request with
 * "cashOut" in its path is sent.
 */
package com.gallaren.sekeh.activities.wallet.cashout;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job wallet-cashout: IBAN and amount, the bank's owner shown for confirmation, wallet PIN, receipt. */
@RunWith(RobolectricTestRunner.class)
public class WalletCashoutTest {
    private static final String PHONE = "09121234567";
    /** The account the cash-out goes to, another person's at another bank. */
    private static final String TO = "5892105566778897";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void confirmedCashoutLeavesTheWallet() {
        Session.signIn(host, PHONE);
        // The wallet opens with 200,000 and wallet PIN 12345, and the same PIN is typed into the
        // confirmation dialog later.
        host.server.bank().services().openWallet(PHONE, 200_000, "12345");
        // The receiving card starts at 0, so its balance after the cash-out equals the amount
        // sent.
        host.server.bank().issueCard(TO, "99999", "111", "140601", 0, "Reza Karimi");
        NewWalletActivity home = wallet();
        waitFor(() -> ((TextView) home.findViewById(R.id.wallet_credit)).length() > 0);
        tap(home, R.id.cashout);
        WalletCashoutActivity form = next(home);
        // The first two characters of the account's IBAN are dropped before typing, and the field
        // gets the rest.
        type(form.findViewById(R.id.edit_sheba), host.server.bank().iban(TO).substring(2));
        type(form.findViewById(R.id.edit_rial), "80000");
        tap(form, R.id.buttonNext);
        FragmentActivity confirm = next(form);
        // The confirmation screen must show the receiving bank's name and the account owner's name
        // before the user goes on.
        waitFor(confirm, () -> shows(confirm, "Bank Sepah") && shows(confirm, "Reza Karimi"));
        tap(confirm, R.id.buttonNext);
        // The wallet PIN goes into the dialog's field, and the dialog's pay button then sends the
        // cash-out.
        type(inDialog(confirm, R.id.credit), "12345");
        inDialog(confirm, R.id.pay).performClick();
        Activity receipt = next(confirm);
        waitForText(receipt, "80,000");
        NewWalletActivity again = wallet();
        // 200,000 minus the 80,000 cashed out leaves 120,000.
        waitFor(() -> ((TextView) again.findViewById(R.id.wallet_credit)).getText().toString().equals("120,000"));
        assertEquals(80_000, host.server.bank().balance(TO));
    }

    @Test
    public void shortIbanShowsTheMessageAndSendsNothing() {
        WalletCashoutActivity form = cashoutForm();
        // The request count is taken as a snapshot, so the check below looks only at requests sent
        // after this point.
        int before = host.server.requests().size();
        // This IBAN has only 10 digits, too short for the form to accept.
        type(form.findViewById(R.id.edit_sheba), "0501700000");
        type(form.findViewById(R.id.edit_rial), "80000");
        tap(form, R.id.buttonNext);
        waitForText(form, "شماره شبا را بدرستی وارد کنید.");
        assertFalse(form.isFinishing());
        // Skipping the earlier requests leaves only those made by this tap, and none of them may
        // be a cash-out.
        assertTrue(host.server.requests().stream().skip(before).noneMatch(r -> r.path.contains("cashOut")));
    }

    @Test
    public void payerIdTooLongShowsTheMessageAndSendsNothing() {
        WalletCashoutActivity form = cashoutForm();
        int before = host.server.requests().size();
        // This IBAN has 24 digits, unlike the 10 in the previous test. The form gets past its IBAN
        // check, so the payer id is what it refuses.
        type(form.findViewById(R.id.edit_sheba), "050170000000123456789012");
        type(form.findViewById(R.id.edit_rial), "80000");
        // The payer id has 20 digits, which is more than the form allows.
        type(form.findViewById(R.id.editPayerId), "12345678901234567890");
        tap(form, R.id.buttonNext);
        waitForText(form, form.getString(R.string.bad_payerId));
        assertTrue(host.server.requests().stream().skip(before).noneMatch(r -> r.path.contains("cashOut")));
    }

    /** Opens the cash-out form from a wallet holding 200,000. */
    private WalletCashoutActivity cashoutForm() {
        // The helper signs in and opens a wallet holding 200,000. Unlike the first test, it does
        // not wait for home's credit before tapping cash-out.
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 200_000, "12345");
        NewWalletActivity home = wallet();
        tap(home, R.id.cashout);
        WalletCashoutActivity form = next(home);
        return form;
    }
}
