package com.gallaren.sekeh.activities.wallet.pelrorex.ui.transfer.main.view;

import android.app.Activity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.pelrorex.PelrorexSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Test
    public void tokensTransferredToAnotherWallet() {
        Session.signIn(host, PHONE);
        String other = host.server.bank().services().fundTokenWallet("09351112222", 0);
        Activity home = home();
        PelrorexSteps.register("0012345679");
        host.server.bank().services().fundTokenWallet(PHONE, 5); // bought earlier by card
        Activity wallet = menu(home, "PELROREX_WALLET");
        settle();
        ItemDetailBinding2 walletViews = binding(wallet);
        walletViews.cardFirst.performClick();
        PelrorexTransferActivity transfer = next(wallet);
        WalletLayoutBinding form = binding(transfer);
        type(form.nameInput, other);
        type(form.amountInput, "2");
        form.rialLayout.performClick();
        inDialog(transfer, R.id.ok).performClick();
        Activity receipt = next(transfer);
        waitForText(receipt, "IRDR 2");
        assertEquals(2, host.server.bank().services().tokenCount(other));
    }
}
