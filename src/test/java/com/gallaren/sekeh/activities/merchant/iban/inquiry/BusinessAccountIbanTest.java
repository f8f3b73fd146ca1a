/*
 * Registers a business IBAN for a TSM card. The menu must open InquiryActivity, where the card is
 * picked into the national-code field and submitted. The IBAN is then typed into a dialog and its
 * owner confirmed on the next dialog page. Finally, the card's second PIN and CVV2 are given in a
 * picked screen. The test ends on the success text and on the register call in the request log.
 */
package com.gallaren.sekeh.activities.merchant.iban.inquiry;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.quavodex.EchequeSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.PairsListBinding;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.MerchantScreens.*;

/** Job business-account-iban: a TSM card's business IBAN is checked, confirmed with the card's PIN and registered. */
@RunWith(RobolectricTestRunner.class)
public class BusinessAccountIbanTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void ibanIsRegisteredForTheCard() throws Exception {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity home = EchequeSteps.homeWithTsmCard(host);
        Activity screen = merchantMenu(home, "BUSINESS_ACCOUNT_MANAGEMENT");
        // Fails early if the menu key leads anywhere else, before binding(screen) assumes this
        // screen's layout.
        assertEquals(InquiryActivity.class, screen.getClass());
        PairsListBinding b = binding(screen);
        EchequeSteps.pickCard(screen, b.nationalCodeInput.getId());
        b.submitButton.performClick();
        // A short idle lets the dialog appear before inDialog looks it up on the activity.
        idle(100);
        String iban = host.server.bank().iban(PAN);
        // substring(2) drops the two-letter country code, because the dialog field takes the IBAN
        // without it.
        type(inDialog((FragmentActivity) screen, R.id.edtIban), iban.substring(2));
        inDialog((FragmentActivity) screen, R.id.buttonNext).performClick();
        // The dialog must show both the full IBAN and the owner's name before the second confirm
        // is clicked.
        waitFor(screen, () -> shows(screen, iban) && shows(screen, "Test User"));
        inDialog((FragmentActivity) screen, R.id.buttonNext).performClick();
        idle(100);
        // The PIN entry happens in the screen the confirm click started, and it is filled and
        // submitted inside this lambda.
        pick(screen, pin -> {
            type(pin, R.id.editViewSecPin, PIN2);
            type(pin, R.id.editViewCvv2, CVV2);
            tap(pin, R.id.btnNext);
        });
        waitForText(screen, "با موفقیت");
        assertTrue(paths(host).contains("v1/businessAccount/register"));
    }
}
