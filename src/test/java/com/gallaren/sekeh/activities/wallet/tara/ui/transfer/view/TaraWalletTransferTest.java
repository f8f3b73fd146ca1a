/*
 * Tests sending Tara credit to another user's number. The shared helper makes the recipient known
 * to the server, signs in with 90,000 and taps the transfer button on the Tara home. The first
 * test sends 60,000, leaving 30,000, so a second send of 40,000 is refused. Another test fails the
 * first transfer call and retries from the error dialog. A third test checks that recreating the
 * screen after the receipt does not open the receipt again.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.transfer.view;

import android.app.Activity;

import com.gallaren.eskeef.R;

import com.gallaren.sekeh.activities.wallet.tara.ui.home.view.TaraHomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.HomeScreenBinding;
import app.databinding.SplashActivityBinding;
import app.databinding.PhoneInfoBinding;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testing.Screens.*;

/** Job tara-wallet-transfer: Tara credit goes to another user's number; more than held is refused. */
@RunWith(RobolectricTestRunner.class)
public class TaraWalletTransferTest {
    private static final String PHONE = "09121234567";
    private static final String FRIEND = "09351112233";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void transferShowsReceiptThenTooMuchIsRefused() {
        TaraHomeActivity home = homeWithTransferTapped();
        TransferActivity transfer = next(home);
        PhoneInfoBinding form = binding(transfer);
        type(form.editSecondary, FRIEND);
        // 60,000 out of the 90,000 funded leaves 30,000.
        type(form.editPrimary, "60000");
        form.container.performClick();
        Activity receipt = next(transfer);
        waitForText(receipt, "60,000");

        // The amount field is cleared first so the next amount replaces 60,000 instead of adding
        // to the text.
        form.editPrimary.setText("");
        type(form.editPrimary, "40000");
        form.container.performClick();
        // 40,000 is more than the 30,000 left, so the transfer is refused and the screen stays
        // open.
        waitForText(transfer, "Insufficient Tara balance");
        assertFalse(transfer.isFinishing());
    }

    @Test
    public void retryAfterAFailedTransferSendsItAgain() {
        TaraHomeActivity home = homeWithTransferTapped();
        TransferActivity transfer = next(home);
        PhoneInfoBinding form = binding(transfer);
        type(form.editSecondary, FRIEND);
        type(form.editPrimary, "60000");
        // Only the next transfer call fails, so the retry below reaches the server normally.
        host.server.failNext("v1/taraWallet/transfer");
        form.container.performClick();
        // The error dialog's action button sends the same transfer again, and this time its
        // receipt opens.
        inDialog(transfer, R.id.action_button).performClick();
        waitForText(next(transfer), "60,000");
    }

    @Test
    public void recreatedScreenDoesNotReopenTheReceipt() {
        TaraHomeActivity home = homeWithTransferTapped();
        // The screen is built from the intent home started so the test holds its controller and
        // can recreate it.
        ActivityController<TransferActivity> screen = Robolectric.buildActivity(TransferActivity.class, started(home)).setup();
        PhoneInfoBinding form = binding(screen.get());
        type(form.editSecondary, FRIEND);
        type(form.editPrimary, "60000");
        form.container.performClick();
        waitForText(next(screen.get()), "60,000");
        // Recreating the screen after the receipt has opened must not start the receipt a second
        // time.
        screen.recreate();
        idle(200);
        // No intent was started after recreation, so the earlier transfer was not repeated.
        assertNull(started(screen.get()));
    }

    /** Signs in with Tara credit, passes the introduction and taps the transfer button. */
    private TaraHomeActivity homeWithTransferTapped() {
        // The recipient is signed in at the bank first so that the number belongs to a user the
        // server knows.
        host.server.bank().signIn(FRIEND);
        Session.signIn(host, PHONE);
        // 90,000 is enough for one 60,000 transfer but not for a second of 40,000.
        host.server.bank().services().fundTara(PHONE, 90_000);
        Activity splash = menu("TARA_EWALLET"); // first use: the introduction, then its start button
        ((SplashActivityBinding) binding(splash)).closeButton.performClick();
        TaraHomeActivity home = next(splash);
        waitForText(home, "T91");
        ((HomeScreenBinding) binding(home)).footerCardTwo.performClick();
        return home;
    }
}
