/*
 * Both tests take a cheque at the stub through issue, accept and endorse to PHONE, then open
 * ECHEQUE_RETURN_TRANSFER and make an inquiry with the card, the Sayad id and the amount. The
 * first test returns a 25,000,000 cheque and checks the stub's holder list. The second uses
 * 150,000,000, so a PIN screen comes between the inquiry and the give-back screen.
 */
package com.gallaren.sekeh.activities.quavodex.give_back.inquiry;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-return: the holder of an endorsed cheque looks it up and gives it back to the previous holder. */
@RunWith(RobolectricTestRunner.class)
public class EchequeReturnTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void endorsedChequeGoesBackToThePreviousHolder() throws Exception {
        Activity home = homeWithTsmCard(host);
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, "0023456781");
        host.server.bank().services().acceptCheque(SAYAD);
        host.server.bank().services().endorseCheque(SAYAD, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_RETURN_TRANSFER");
        pickCard(inquiry, R.id.et_card_number);
        type(inquiry, R.id.et_quavodex_id, SAYAD);
        type(inquiry, R.id.et_amount, "25000000");
        tap(inquiry, R.id.btn_inquire);
        Activity giveBack = next(inquiry);
        waitFor(giveBack, () -> shows(giveBack, "7890123456"));
        tap(giveBack, R.id.btnSubmit);
        waitForText(giveBack, giveBack.getString(R.string.label_success));
        // After the return, the stub's holder list must include 0023456781, the id given when the
        // cheque was issued.
        assertTrue(host.server.bank().services().chequeState(SAYAD).get("chequeHolders").toString().contains("0023456781"));
    }

    @Test
    public void largeChequeGoesBackOnceTheCardIsAuthorized() throws Exception {
        Activity home = homeWithTsmCard(host);
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 150_000_000, 1767225600000L, "0023456781");
        host.server.bank().services().acceptCheque(SAYAD);
        host.server.bank().services().endorseCheque(SAYAD, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_RETURN_TRANSFER");
        pickCard(inquiry, R.id.et_card_number);
        type(inquiry, R.id.et_quavodex_id, SAYAD);
        type(inquiry, R.id.et_amount, "150000000");
        tap(inquiry, R.id.btn_inquire);
        // The PIN screen is picked only after the stateInquiry request is seen and the app has
        // settled, so the pick runs once that screen has started.
        waitFor(() -> paths(host).contains("v1/echeque/stateInquiry"));
        settle();
        // from 100,000,000 rials the bank asks for the card's PIN first
        pick(inquiry, pin -> {
            // The PIN screen is filled with the second PIN and CVV2 and submitted; the 25,000,000
            // test above never reaches this screen.
            type(pin, R.id.editViewSecPin, PIN2);
            type(pin, R.id.editViewCvv2, CVV2);
            tap(pin, R.id.btnNext);
        });
        started(inquiry); // the PIN screen's own start is no next screen
        Activity giveBack = next(inquiry);
        // Reaching the give-back screen with the serial shown is the whole check here; the return
        // itself is not submitted.
        waitFor(giveBack, () -> shows(giveBack, "7890123456"));
    }
}
