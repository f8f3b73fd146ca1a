/*
 * Tests moving tokens from the registered wallet to another user's wallet. The shared helper signs
 * in, creates the receiving wallet and stores its id in the field. It then registers this user,
 * funds 5 tokens and taps the transfer card. One test confirms in the dialog and expects the
 * receiver to hold 2 tokens. The other recreates the transfer screen while the confirmation is
 * showing, confirms on the recreated screen, and expects the same result.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.transfer.main.view;

import android.app.Activity;
import android.content.Intent;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.pelrorex.PelrorexSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.databinding.ItemDetailBinding2;
import app.databinding.WalletLayoutBinding;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job pelrorex-wallet-transfer: tokens go from the registered wallet to another user's wallet, after confirmation. */
@RunWith(RobolectricTestRunner.class)
public class PelrorexWalletTransferTest {
    @Rule
    public BankHost host = new BankHost();

    /**
     * The receiving wallet's id, set by walletWithTransferTapped and typed as the recipient by
     * both tests.
     */
    private String other;

    @Test
    public void tokensTransferredToAnotherWallet() {
        PelrorexTransferActivity transfer = next(walletWithTransferTapped());
        WalletLayoutBinding form = binding(transfer);
        // The recipient field takes the receiving wallet id that the server returned when it
        // funded that wallet.
        type(form.nameInput, other);
        type(form.amountInput, "2");
        form.rialLayout.performClick();
        inDialog(transfer, R.id.ok).performClick();
        Activity receipt = next(transfer);
        waitForText(receipt, "IRDR 2");
        // The receiver started with 0 tokens, so it holds exactly the 2 sent.
        assertEquals(2, host.server.bank().services().tokenCount(other));
    }

    @Test
    public void confirmationShownWhileTurnedStillTransfers() {
        Activity wallet = walletWithTransferTapped();
        Intent shown = null;
        // The transfer screen's intent is polled for at most 200 rounds of idle(50). The loop
        // stops as soon as an intent appears.
        for (int n = 0; n < 200 && (shown = started(wallet)) == null; n++) idle(50);
        // The screen is built from the captured intent so the test holds its controller and can
        // recreate it.
        ActivityController<PelrorexTransferActivity> screen = Robolectric.buildActivity(PelrorexTransferActivity.class, shown).setup();
        WalletLayoutBinding form = binding(screen.get());
        type(form.nameInput, other);
        type(form.amountInput, "2");
        form.rialLayout.performClick();
        // The confirmation is only looked up, not tapped, so it is still showing when the screen
        // is recreated.
        inDialog(screen.get(), R.id.ok);
        // Recreating the activity rebuilds the screen the way a rotation does, and the
        // confirmation must survive it.
        PelrorexTransferActivity turned = screen.recreate().get();
        idle(200);
        tapText(turned, "تایید"); // the sheet on top
        waitForText(next(turned), "IRDR 2");
        assertEquals(2, host.server.bank().services().tokenCount(other));
    }

    /** Registers the wallet with 5 tokens, opens it from home and taps its transfer card. */
    private Activity walletWithTransferTapped() {
        Session.signIn(host, PHONE);
        // The receiving wallet is created with 0 tokens, and its id is kept for the tests to type
        // in.
        other = host.server.bank().services().fundTokenWallet("09351112222", 0);
        Activity home = home();
        PelrorexSteps.register("0012345679");
        // Funding comes after registration, so the wallet has 5 tokens to send 2 from.
        host.server.bank().services().fundTokenWallet(PHONE, 5); // bought earlier by card
        Activity wallet = menu(home, "PELROREX_WALLET");
        settle();
        ItemDetailBinding2 walletViews = binding(wallet);
        walletViews.cardFirst.performClick();
        return wallet;
    }
}
