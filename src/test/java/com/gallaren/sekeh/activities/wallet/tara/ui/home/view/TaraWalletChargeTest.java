/*
 * Tests charging the Tara account from a card. The test passes the introduction screen on first
 * use and waits for home to show the 25,000 balance. It then enters 70,000 on the increase screen
 * and pays with the card's number, CVV2, PIN and expiry. The receipt shows 70,000, and the card
 * drops from 500,000 to 430,000.
 */
package com.gallaren.sekeh.activities.wallet.tara.ui.home.view;

import android.app.Activity;

import com.gallaren.sekeh.activities.wallet.tara.ui.inquiry.view.TaraInquiryActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ButtonPanelBinding;
import app.databinding.FormBinding;
import app.databinding.HomeScreenBinding;
import app.databinding.SplashActivityBinding;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job tara-wallet-charge: the Tara home's account is charged from a card, with a receipt. */
@RunWith(RobolectricTestRunner.class)
public class TaraWalletChargeTest {
    private static final String PHONE = "09121234567";
    private static final String PAN = "6037991234567890";

    @Rule
    public BankHost host = new BankHost();

    @Test
    public void cardChargesTheTaraAccount() {
        Session.signIn(host, PHONE);
        // The card holds 500,000, and the Tara account is funded with 25,000 so home has a balance
        // to show.
        host.server.issueCard(PAN, "4321", "123", "0512", 500_000, "Ali Rezaei");
        host.server.bank().services().fundTara(PHONE, 25_000);
        Activity splash = menu("TARA_EWALLET"); // first use: the introduction, then its start button
        ((SplashActivityBinding) binding(splash)).closeButton.performClick();
        TaraHomeActivity home = next(splash);
        // Waits for home's loaded text before reading its list.
        waitForText(home, "T91");
        HomeScreenBinding homeViews = binding(home);
        // Waits for one service row and the 25,000 balance, so the action card is tapped only
        // after home has loaded.
        waitFor(() -> homeViews.servicesList.getChildCount() == 1 && shows(home, "25,000")); // the account's balance
        homeViews.actionCard.performClick();
        Activity increase = next(home);
        ButtonPanelBinding form = binding(increase);
        type(form.noteInput, "70000");
        form.headerLayout.performClick();
        TaraInquiryActivity pay = next(increase);
        FormBinding card = binding(pay);
        // The PAN goes in the second field, CVV2 in the first and the PIN in the third. The order
        // follows the binding's field names, not their place on screen.
        type(card.inputTwo, PAN);
        type(card.inputOne, "123");
        type(card.inputThree, "4321");
        card.labelText.setText("05/12"); // as the expiry picker sets it
        card.footerLayout.performClick();
        Activity receipt = next(pay);
        waitForText(receipt, "70,000");
        // 500,000 minus the 70,000 charge leaves 430,000.
        assertEquals(430_000, host.server.balance(PAN));
    }
}
