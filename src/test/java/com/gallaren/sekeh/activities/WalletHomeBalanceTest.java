/*
 * Checks the wallet home screen against the test bank host. When a wallet holding 250,000 is
 * opened for the signed-in phone, the credit and cashable fields both show the grouped balance,
 * and the transaction and password buttons start their screens. When no wallet is opened, the
 * screen shows the server's inactive message and relabels its button to the active string.
 * Wallet-to-wallet taps then start nothing, and that button leads to the wallet settings.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.SetWalletPassActivity;
import com.gallaren.sekeh.activities.wallet.WalletSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static testing.Screens.*;

/** Job wallet-home-balance: the wallet screen shows the balance; an inactive wallet shows the server's word. */
@RunWith(RobolectricTestRunner.class)
public class WalletHomeBalanceTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void showsBalanceAndCashable() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 250_000, "1234");
        NewWalletActivity wallet = wallet();
        TextView credit = wallet.findViewById(R.id.wallet_credit);
        // The credit view is filled only after the balance answer arrives, so the test waits until
        // it is visible and non-empty before reading it.
        waitFor(() -> credit.getVisibility() == View.VISIBLE && credit.length() > 0);
        assertEquals("250,000", credit.getText().toString());
        assertEquals("250,000", ((TextView) wallet.findViewById(R.id.wallet_cashout)).getText().toString());
        tap(wallet, R.id.transaction);
        // started(wallet) reads the next intent the screen launched; the helper at the end
        // supplies the expected class name.
        assertEquals(WalletTransactionActivity(), started(wallet).getComponent().getClassName());
        tap(wallet, R.id.setPass);
        assertEquals(SetWalletPassActivity.class.getName(), started(wallet).getComponent().getClassName());
    }

    @Test
    public void inactiveWalletShowsTheMessageAndKeepsActionsShut() {
        Session.signIn(host, PHONE);
        NewWalletActivity wallet = wallet();
        // This test never calls openWallet, so the screen must reach its inactive state; card_view
        // being visible marks that the answer has been handled.
        waitFor(() -> wallet.findViewById(R.id.card_view).getVisibility() == View.VISIBLE);
        waitForText(wallet, "Your wallet is not active");
        assertEquals(wallet.getString(R.string.active), ((TextView) wallet.findViewById(R.id.text_button)).getText().toString());
        tap(wallet, R.id.wallet_to_wallet);
        // A null started intent proves the transfer button opens nothing while the wallet is
        // inactive.
        assertNull(started(wallet));
        tap(wallet, R.id.text_button);
        assertEquals(WalletSettingActivity.class.getName(), started(wallet).getComponent().getClassName());
    }

    /**
     * Gives the full name of the wallet package's WalletTransactionActivity; the reference is
     * fully qualified because this method has the same name.
     */
    private static String WalletTransactionActivity() {
        return com.gallaren.sekeh.activities.wallet.WalletTransactionActivity.class.getName();
    }
}
