/*
 * Moves wallet credit from the signed-in phone to a friend's wallet. The @Before method registers
 * the friend on the stub server with an empty wallet, then signs in the phone with 100,000 and PIN
 * 12345. One test sends 30,000 with the right PIN and checks the receipt and the 70,000 left; one
 * checks that a short mobile and a wrong PIN each keep the screen; one checks that 3,000,000,000
 * still opens the PIN sheet.
 */
package com.gallaren.sekeh.activities.wallet;

import android.app.Activity;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;

import org.junit.Before;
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

/** Job wallet-to-wallet-transfer: mobile, amount and wallet PIN move credit to another wallet. */
@RunWith(RobolectricTestRunner.class)
public class WalletToWalletTransferTest {
    private static final String PHONE = "09121234567";
    private static final String FRIEND = "09351112233";

    @Rule
    public BankHost host = new BankHost();

    @Before
    public void wallets() {
        // The friend must exist on the server for the transfer to have a target wallet.
        host.server.bank().signIn(FRIEND);
        host.server.bank().services().openWallet(FRIEND, 0, "55555");
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 100_000, "12345");
    }

    @Test
    public void pinConfirmedTransferShowsReceiptAndMovesCredit() {
        NewWalletActivity home = wallet();
        // Waiting for the credit text to appear shows that the wallet has loaded before the
        // transfer form opens.
        waitFor(() -> ((TextView) home.findViewById(R.id.wallet_credit)).length() > 0);
        tap(home, R.id.wallet_to_wallet);
        WalletToWalletActivity transfer = next(home);
        type(transfer.findViewById(R.id.phone_btn), FRIEND);
        type(transfer.findViewById(R.id.credit), "30000");
        tap(transfer, R.id.buttonNext);
        // The dialog's credit field takes the PIN; it is a different view from the form's amount
        // field with the same id.
        type(inDialog(transfer, R.id.credit), "12345");
        inDialog(transfer, R.id.pay).performClick();
        Activity receipt = next(transfer);
        waitForText(receipt, "30,000");
        NewWalletActivity after = wallet();
        // 100,000 − 30,000 = 70,000.
        waitFor(() -> ((TextView) after.findViewById(R.id.wallet_credit)).getText().toString().equals("70,000"));
    }

    @Test
    public void malformedMobileOrWrongPinKeepsTheScreen() {
        NewWalletActivity home = wallet();
        tap(home, R.id.wallet_to_wallet);
        WalletToWalletActivity transfer = next(home);
        // A seven-digit mobile fails the screen's check with mobile_error, before any PIN sheet
        // opens.
        type(transfer.findViewById(R.id.phone_btn), "0935111");
        type(transfer.findViewById(R.id.credit), "30000");
        tap(transfer, R.id.buttonNext);
        waitForText(transfer, transfer.getString(R.string.mobile_error));

        ((TextView) transfer.findViewById(R.id.phone_btn)).setText("");
        // With a valid mobile the form passes, and the PIN sheet opens.
        type(transfer.findViewById(R.id.phone_btn), FRIEND);
        tap(transfer, R.id.buttonNext);
        // 54321 is neither the phone's PIN 12345 nor the friend's 55555.
        type(inDialog(transfer, R.id.credit), "54321");
        inDialog(transfer, R.id.pay).performClick();
        waitForText(transfer, "The wallet PIN is wrong");
        assertFalse(transfer.isFinishing());
        // The wrong PIN is refused after a transfer request was sent, so the refusal comes through
        // the server call.
        assertTrue(host.server.requests().stream().anyMatch(r -> r.path.contains("walletToWalletTransfer")));
    }

    @Test
    public void amountAboveTwoBillionAsksForThePin() {
        NewWalletActivity home = wallet();
        tap(home, R.id.wallet_to_wallet);
        WalletToWalletActivity transfer = next(home);
        type(transfer.findViewById(R.id.phone_btn), FRIEND);
        // 3,000,000,000 is larger than Java's int maximum of 2,147,483,647 and far above the
        // 100,000 balance, yet the form still goes on to the PIN sheet.
        type(transfer.findViewById(R.id.credit), "3000000000");
        tap(transfer, R.id.buttonNext);
        inDialog(transfer, R.id.pay); // the PIN sheet opens
    }
}
