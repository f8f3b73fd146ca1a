/*
 * Tests the token wallet from home's tile, before and after registration. Before registration, the
 * tile finishes at once and starts the merchant calculation screen instead of a wallet. After
 * PelrorexSteps.register, the same tile opens a wallet showing 0 tokens. Buying 3 tokens by card
 * costs 300,000, so the card goes from 1,000,000 to 700,000. PHONE, PAN, PIN2 and CVV2 come from
 * the static import of Screens.
 */
package com.gallaren.sekeh.activities.wallet.pelrorex.ui.main.view;

import android.app.Activity;

import com.gallaren.sekeh.activities.merchant.new_calc.inquiry.view.MerchantCalcActivity;
import com.gallaren.sekeh.activities.wallet.pelrorex.PelrorexSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ItemDetailBinding2;
import app.databinding.FormBinding3;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job pelrorex-wallet-charge: a new user's tile goes on without a wallet; once registered, the wallet shows its tokens and buys more by card. */
@RunWith(RobolectricTestRunner.class)
public class PelrorexWalletChargeTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void tokensBoughtByCard() {
        Session.signIn(host, PHONE);
        // The card holds 1,000,000, so the cost of the purchase can be read from its balance at
        // the end.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 1_000_000, "Test User");
        Activity home = home();
        Activity none = menu(home, "PELROREX_WALLET"); // no wallet yet: the info goes unsigned
        waitFor(none::isFinishing);
        // Before registration, the tile passes the user on to the merchant calculation screen.
        assertEquals(MerchantCalcActivity.class.getName(), started(none).getComponent().getClassName());
        PelrorexSteps.register("0012345679");
        Activity wallet = menu(home, "PELROREX_WALLET");
        // A newly registered wallet starts with no tokens.
        waitForText(wallet, "0 tokens");
        ItemDetailBinding2 walletViews = binding(wallet);
        walletViews.cardSecond.performClick();
        Activity charge = next(wallet);
        FormBinding3 form = binding(charge);
        // Three tokens at the 300,000 total checked below make 100,000 per token.
        type(form.input, "3");
        form.container.performClick();
        Activity receipt = payByCard(next(charge));
        waitForText(receipt, "300,000");
        // 1,000,000 minus 300,000 for 3 tokens leaves 700,000.
        assertEquals(700_000, host.server.balance(PAN));
    }
}
