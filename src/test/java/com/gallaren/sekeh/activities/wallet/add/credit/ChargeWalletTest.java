/*
 * Drives the wallet top-up flow from home's credit button. The flow goes through the amount form
 * to the card payment screen and then to the receipt. The setup method runs before each test. It
 * signs in, opens an empty wallet and issues a card holding 1,000,000, so every test starts from a
 * zero wallet and a known card balance. One test follows a successful charge through to the
 * balances. The other checks that an empty amount or a wrong PIN leaves the user on the same
 * screen.
 */
package com.gallaren.sekeh.activities.wallet.add.credit;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.activities.wallet.WalletAddCredit;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job charge-wallet: amount on the wallet form, card data, receipt; the wallet gains and the card pays. */
@RunWith(RobolectricTestRunner.class)
public class ChargeWalletTest {
    private static final String PHONE = "09121234567";
    private static final String PAN = "6037991234567890";

    @Rule
    public BankHost host = new BankHost();

    /**
     * The wallet opens at 0 with PIN 1234, and the card holds 1,000,000, so any change to either
     * balance comes from the test alone.
     */
    @Before
    public void walletAndCard() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "1234");
        host.server.issueCard(PAN, "4321", "123", "0512", 1_000_000, "Ali Rezaei");
    }

    @Test
    public void cardChargesTheWalletAndShowsTheReceipt() {
        NewWalletActivity home = wallet();
        // Home's credit text fills only after the wallet loads, so waiting for it keeps the credit
        // button from being tapped too early.
        waitFor(() -> ((TextView) home.findViewById(R.id.wallet_credit)).length() > 0);
        tap(home, R.id.credit);
        WalletAddCredit form = next(home);
        type(form.findViewById(R.id.your_wallet), "50000");
        tap(form, R.id.buttonNext);
        AddCreditActivityNew pay = next(form);
        type(pay.findViewById(R.id.card_number), PAN);
        type(pay.findViewById(R.id.pin), "4321");
        type(pay.findViewById(R.id.card_cvv2), "123");
        ((TextView) pay.findViewById(R.id.card_year)).setText("05/12"); // as the expiry picker sets it
        tap(pay, R.id.buttonNext);
        Activity receipt = next(pay);
        // The receipt class is compared by its name string, so the test needs no import from that
        // package.
        assertEquals("com.gallaren.sekeh.transaction.ShowDetailHistoryActivity", receipt.getClass().getName());
        waitForText(receipt, "50,000");
        // The mask keeps the first six digits (603799) and the last four (7890) of the PAN and
        // hides the rest.
        assertTrue(shows(receipt, "6037-99**-****-7890")); // paid by this card, not the wallet
        // 1,000,000 on the card minus the 50,000 charged leaves 950,000.
        assertEquals(950_000, host.server.balance(PAN));
        NewWalletActivity again = wallet();
        // The wallet opened at 0, so after the charge a fresh home shows exactly 50,000.
        waitFor(() -> ((TextView) again.findViewById(R.id.wallet_credit)).getText().toString().equals("50,000"));
    }

    @Test
    public void emptyAmountOrWrongPinKeepsTheScreen() {
        NewWalletActivity home = wallet();
        tap(home, R.id.credit);
        WalletAddCredit form = next(home);
        // Tapping next with the amount field left empty must show the enter-amount message instead
        // of moving on.
        tap(form, R.id.buttonNext);
        waitForText(form, form.getString(R.string.enter_amount));
        // No screen was started, so the form stayed where it was.
        assertNull(started(form));

        type(form.findViewById(R.id.your_wallet), "50000");
        tap(form, R.id.buttonNext);
        AddCreditActivityNew pay = next(form);
        type(pay.findViewById(R.id.card_number), PAN);
        // 9999 is not the 4321 the card was issued with, so the payment must be refused.
        type(pay.findViewById(R.id.pin), "9999");
        type(pay.findViewById(R.id.card_cvv2), "123");
        ((TextView) pay.findViewById(R.id.card_year)).setText("05/12");
        tap(pay, R.id.buttonNext);
        waitForText(pay, "The card's second PIN is wrong");
        assertFalse(pay.isFinishing());
        // After the refused payment the card still holds its full 1,000,000.
        assertEquals(1_000_000, host.server.balance(PAN));
    }
}
