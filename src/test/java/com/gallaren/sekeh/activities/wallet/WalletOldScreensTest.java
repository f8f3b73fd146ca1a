/*
 * Opens two older wallet screens directly by intent. The change-PIN screen changes an eight-digit
 * PIN to 54321 through the changePin call, but refuses an old PIN of another length without
 * calling it. The old charge screen, opened with phone and a "50,000" amount extra, pays either
 * with a typed card or with a saved card picked from the card list, which then shows masked.
 * paysFiftyThousand fills the card's other fields, pays, and checks that the card lost 50,000.
 */
package com.gallaren.sekeh.activities.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.wallet.add.credit.AddCreditActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.charity.extras.RequestParams.ParamKey;

import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job wallet-old-screens: the old change-PIN screen changes the wallet PIN, the old charge by card moves money (each opened by its intent). */
@RunWith(RobolectricTestRunner.class)
public class WalletOldScreensTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void oldScreenChangesTheWalletPin() {
        Session.signIn(host, PHONE);
        // An eight-digit PIN, typed as the old one below.
        host.server.bank().services().openWallet(PHONE, 0, "12345678");
        home();
        Activity change = open(WalletChangePassActivity.class);
        type(change, R.id.code_btn, "12345678");
        type(change, R.id.pass1, "54321");
        tap(change, R.id.buttonNext);
        waitForText(change, change.getString(R.string.pass_changed));
        assertTrue(paths(host).contains("v1/wallet/changePin"));
    }

    /** The old charge by card (opened by its intent): a typed card pays and the wallet gains. */
    @Test
    public void oldChargeTakesATypedCard() {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345678");
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 4_000_000, "Sara Ahmadi");
        home();
        // The amount travels as the formatted string "50,000" in the extras.
        Activity charge = open(new Intent(RuntimeEnvironment.getApplication(), AddCreditActivity.class)
                .putExtra(ParamKey.PHONE.name(), PHONE).putExtra(ParamKey.AMOUNT.name(), "50,000"));
        type(charge, R.id.card_number, PAN);
        paysFiftyThousand(charge);
        // The wallet, opened at 0, gains exactly the 50,000 charged.
        assertEquals(50_000, host.server.bank().services().walletBalance(PHONE));
    }

    /** The old charge's card area opens the saved cards; the picked card shows masked and pays. */
    @Test
    public void oldChargePicksASavedCard() throws Exception {
        Session.signIn(host, PHONE);
        host.server.bank().services().openWallet(PHONE, 0, "12345678");
        host.server.bank().issueCard(PAN, PIN2, CVV2, "140512", 4_000_000, "Sara Ahmadi");
        // Saving the card under the phone makes it appear in the card list.
        host.server.bank().saveCard(PHONE, PAN, "Salary");
        home();
        Activity charge = open(new Intent(RuntimeEnvironment.getApplication(), AddCreditActivity.class)
                .putExtra(ParamKey.PHONE.name(), PHONE).putExtra(ParamKey.AMOUNT.name(), "50,000"));
        tap(charge, R.id.btnCards);
        // The callback runs on the card list screen: it waits for a row, taps the first card, then
        // idles 100 ms.
        pick(charge, cards -> {
            RecyclerView list = cards.findViewById(R.id.cardList);
            waitFor(cards, () -> list.getChildCount() > 0);
            list.getChildAt(0).findViewById(R.id.layoutCard).performClick();
            idle(100);
        });
        started(charge);
        String field = String.valueOf(((TextView) charge.findViewById(R.id.card_number)).getText());
        // Dashes are stripped before matching, so a card 1234567890123456 must read
        // 123456******3456: the first six digits, six stars, then from index 12 on.
        assertTrue(field, field.replace("-", "").matches(PAN.substring(0, 6) + "[*]{6}" + PAN.substring(12)));
        // The masked field still pays with the saved card.
        paysFiftyThousand(charge);
    }

    /** Fills the second PIN, CVV2 and expiry of the card in the field and pays; the card gives 50,000. */
    private void paysFiftyThousand(Activity charge) {
        type(charge, R.id.pin, PIN2);
        type(charge, R.id.card_cvv2, CVV2);
        ((TextView) charge.findViewById(R.id.card_year)).setText(EXPIRY);
        // Payment leads to a new screen whose amount text confirms the charge.
        tap(charge, R.id.buttonNext);
        waitForText(next(charge), "50,000");
        // 4,000,000 − 50,000 = 3,950,000 remains on the card.
        assertEquals(4_000_000 - 50_000, host.server.bank().balance(PAN));
    }

    @Test
    public void oldPinOfAnotherLengthIsRefusedOnTheScreen() {
        Session.signIn(host, PHONE);
        Activity change = open(WalletChangePassActivity.class);
        // A four-digit old PIN is refused on the screen.
        type(change, R.id.code_btn, "1234");
        type(change, R.id.pass1, "54321");
        tap(change, R.id.buttonNext);
        waitForText(change, change.getString(R.string.pass_not_correct));
        // The refusal happens before any changePin request is sent.
        assertFalse(paths(host).contains("v1/wallet/changePin"));
    }
}
