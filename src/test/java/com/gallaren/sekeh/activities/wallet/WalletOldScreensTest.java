package com.gallaren.sekeh.activities.wallet;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job wallet-old-screens: the old change-PIN screen (opened by its intent) changes the wallet PIN. */
@RunWith(RobolectricTestRunner.class)
public class WalletOldScreensTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void oldScreenChangesTheWalletPin() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345678");
        home();
        Activity change = open(WalletChangePassActivity.class);
        type(change, R.id.code_btn, "12345678");
        type(change, R.id.pass1, "54321");
        tap(change, R.id.buttonNext);
        waitForText(change, change.getString(R.string.pass_changed));
        assertTrue(paths(host).contains("v1/wallet/changePin"));
    }

    @Test
    public void oldPinOfAnotherLengthIsRefusedOnTheScreen() {
        Session.signIn(host, PHONE);
        Activity change = open(WalletChangePassActivity.class);
        type(change, R.id.code_btn, "1234");
        type(change, R.id.pass1, "54321");
        tap(change, R.id.buttonNext);
        waitForText(change, change.getString(R.string.pass_not_correct));
        assertFalse(paths(host).contains("v1/wallet/changePin"));
    }
}
