/*
 * Opens PaymentActivity directly with an intent carrying a SimTopUp request and its transaction
 * type, fills in the card tab and pays. It then checks the receipt and the stub's balance.
 * cardPage finds the card tab's fragment, so that the Next button clicked is the one on the card
 * page.
 */
package com.gallaren.sekeh.activities.payment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.payment.fragments.card.CardPaymentFragment;
import com.gallaren.sekeh.model.payment.SimTopUp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.charity.extras.RequestParams;
import app.transaction.TransactionType2;
import testing.BankHost;
import testing.Session;

import static org.junit.Assert.assertEquals;
import static testing.Screens.*;

/** Job generic-card-or-wallet-payment: the tabbed payment screen (opened by its intent) pays a prepared top-up by card. */
@RunWith(RobolectricTestRunner.class)
public class GenericCardOrWalletPaymentTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void preparedTopUpPaidByCardShowsItsReceipt() {
        Session.signIn(host, PHONE);
        // The card starts at 1,000,000 and the top-up is 50,000, so 950,000 is expected
        // afterwards; the expiry is issued as 0512 and typed on the screen as 05/12.
        host.server.bank().issueCard(PAN, PIN2, CVV2, "0512", 1_000_000, "Test User");
        home();
        SimTopUp topUp = new SimTopUp();
        topUp.additionalData.name = "SIM charge";
        topUp.additionalData.trnsactionType = TransactionType2.SIM_TOP_UP.name();
        topUp.request.commandParams.mobileNumber = "989121234567";
        topUp.request.commandParams.operatorCode = "1";
        topUp.request.commandParams.amount = 50_000;
        // The 50,000 set on the request is the amount the receipt is expected to show.
        PaymentActivity pay = open(new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class)
                .putExtra("code", TransactionType2.SIM_TOP_UP)
                .putExtra(RequestParams.ParamKey.REQUESTDATA.toString(), topUp));
        type(pay, R.id.editTextPan, PAN);
        type(pay, R.id.card_pin_btn, PIN2);
        type(pay, R.id.card_cvv2, CVV2);
        ((TextView) pay.findViewById(R.id.card_year)).setText("05/12"); // as the expiry picker sets it
        // findViewById on the activity returns the first match in the whole view hierarchy;
        // searching the card fragment's own view ties the click to the card page.
        cardPage(pay).findViewById(R.id.buttonNext).performClick();
        Activity receipt = next(pay);
        waitForText(receipt, "50,000");
        assertEquals(950_000, host.server.balance(PAN));
    }

    /**
     * Returns the root view of the first CardPaymentFragment attached to the screen, or fails the
     * test with an AssertionError if none is attached.
     */
    private static View cardPage(PaymentActivity pay) {
        for (Fragment f : pay.getSupportFragmentManager().getFragments())
            if (f instanceof CardPaymentFragment) return f.getView();
        throw new AssertionError("no card page");
    }
}
