package com.gallaren.sekeh.activities.quavodex.receive.inquiry;

import android.app.Activity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-accept-reject: the receiver looks a cheque up by card, Sayad id and amount, reviews and accepts it. */
@RunWith(RobolectricTestRunner.class)
public class EchequeAcceptRejectTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void receivedChequeIsAccepted() throws Exception {
        Activity home = homeWithTsmCard(host);
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_CONFIRMATION");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        type(inquiry, R.id.edtAmount, "25000000");
        tap(inquiry, R.id.btnNext);
        Activity review = next(inquiry);
        waitFor(review, () -> shows(review, "7890123456") && shows(review, "بانك ملت"));
        tap(review, R.id.btn_accept);
        waitForText(review, review.getString(R.string.label_success));
        assertEquals(1, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
        assertTrue(host.server.bank().services().chequeState(SAYAD).get("chequeHolders").toString().contains(PHONE));
    }
}
