/*
 * Drives the wallet settings list against the stub bank. The first test opens no server wallet
 * beforehand, and the first settings item activates one; a new wallet screen then shows a balance
 * of 0. The second opens a wallet with PIN 12345 and uses the second item, first with a wrong PIN,
 * which is refused while the stored status stays active, then with the right one, which
 * deactivates it. The item helper waits until the list has enough rows.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.NewWalletActivity;
import com.gallaren.sekeh.utils.AppPreferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job activate-deactivate-wallet: the settings list activates an inactive wallet and deactivates one with its PIN. */
@RunWith(RobolectricTestRunner.class)
public class ActivateDeactivateWalletTest {
    private static final String PHONE = "09121234567";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void activatesThenTheWalletShowsItsBalance() {
        Session.signIn(host, PHONE);
        NewWalletActivity home = wallet();
        // The wallet card must be shown before its button leads to settings.
        waitFor(() -> home.findViewById(R.id.card_view).getVisibility() == View.VISIBLE);
        tap(home, R.id.text_button);
        WalletSettingActivity settings = next(home);
        item(settings, 0).performClick();
        waitForText(settings, "کیف پول با موفقیت فعال شد");
        NewWalletActivity again = wallet();
        // A fresh wallet screen is opened so the balance is read again after activation; a new
        // wallet holds 0.
        waitFor(() -> ((TextView) again.findViewById(R.id.wallet_credit)).getText().toString().equals("0"));
    }

    @Test
    public void deactivationAsksThePinAndRefusesAWrongOne() {
        Session.signIn(host, PHONE);
        // Balance 0 and PIN 12345; only this PIN deactivates.
        host.server.bank().services().openWallet(PHONE, 0, "12345");
        NewWalletActivity home = wallet();
        // A non-empty credit text shows that the wallet has loaded before settings is opened.
        waitFor(() -> ((TextView) home.findViewById(R.id.wallet_credit)).length() > 0);
        tap(home, R.id.btn_faq);
        WalletSettingActivity settings = next(home);
        item(settings, 1).performClick();
        type(inDialog(settings, R.id.credit), "11111");
        inDialog(settings, R.id.pay).performClick();
        waitForText(settings, "The wallet PIN is wrong");
        // The wrong PIN leaves the stored wallet status active.
        assertTrue(AppPreferences.isWalletStatus(settings));

        // The same item is used again, now with the right PIN, which clears the stored status.
        item(settings, 1).performClick();
        type(inDialog(settings, R.id.credit), "12345");
        inDialog(settings, R.id.pay).performClick();
        waitForText(settings, "کیف پول با موفقیت غیر فعال شد");
        assertFalse(AppPreferences.isWalletStatus(settings));
        NewWalletActivity again = wallet();
        waitForText(again, "Your wallet is not active");
    }

    /**
     * Waits until the list has more rows than the position; getChildAt indexes laid-out rows,
     * which matches the adapter position here only while the list is unscrolled.
     */
    private static View item(WalletSettingActivity settings, int position) {
        RecyclerView list = settings.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }
}
