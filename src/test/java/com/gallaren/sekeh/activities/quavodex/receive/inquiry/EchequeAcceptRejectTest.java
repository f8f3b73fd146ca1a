/*
 * review seeds a cheque for this user at the stub, runs the ECHEQUE_CONFIRMATION inquiry with the
 * card, the Sayad id and the amount, and returns the review screen once the cheque is shown; each
 * test starts from a fresh review. Accepting is judged by the stub's chequeStatus 1 and its holder
 * list. Rejecting is judged by chequeStatus 3 and the stored rejection reasons. Rejection goes
 * through a dialog whose reason list and buttons are found with inDialog.
 */
package com.gallaren.sekeh.activities.quavodex.receive.inquiry;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-accept-reject: the receiver looks a cheque up by card, Sayad id and amount, reviews and accepts or rejects it. */
@RunWith(RobolectricTestRunner.class)
public class EchequeAcceptRejectTest {
    @Rule
    public BankHost host = new BankHost();

    /** The cheque the issuer registered for this user, looked up on the receive screen. */
    private Activity review() throws Exception {
        Activity home = homeWithTsmCard(host);
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_CONFIRMATION");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        type(inquiry, R.id.edtAmount, "25000000");
        tap(inquiry, R.id.btnNext);
        Activity review = next(inquiry);
        // Waits for both the serial and the bank name, so the tests act on a loaded review and not
        // on an empty screen.
        waitFor(review, () -> shows(review, "7890123456") && shows(review, "بانك ملت"));
        return review;
    }

    @Test
    public void receivedChequeIsAccepted() throws Exception {
        Activity review = review();
        tap(review, R.id.btn_accept);
        waitForText(review, review.getString(R.string.label_success));
        assertEquals(1, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
        assertTrue(host.server.bank().services().chequeState(SAYAD).get("chequeHolders").toString().contains(PHONE));
    }

    @Test
    public void rejectionNeedsAReasonAndVoidsTheCheque() throws Exception {
        FragmentActivity review = (FragmentActivity) review();
        tap(review, R.id.btn_reject);
        // Next is pressed before any reason is chosen, so the dialog's warning must appear and no
        // confirmation request may be sent.
        inDialog(review, R.id.buttonNext).performClick();
        waitForText(review, "حداقل یک مورد انتخاب گردد.");
        assertFalse(paths(host).contains("v2/echeque/confirmation"));
        // Choosing only the first row gives exactly one reason, which the stub stores as a
        // rejectionReasons array of size 1.
        tapRow(inDialog(review, R.id.rcl), 0);
        inDialog(review, R.id.buttonNext).performClick();
        waitForText(review, review.getString(R.string.label_success));
        assertEquals(3, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
        assertEquals(1, host.server.bank().services().chequeState(SAYAD).getAsJsonArray("rejectionReasons").size());
    }

    @Test
    public void retryAfterAFailedRejectionRejectsAgain() throws Exception {
        FragmentActivity review = (FragmentActivity) review();
        // Only the first confirmation call fails; the action button then sends it again, and that
        // second call must reach the stub and reject the cheque.
        host.server.failNext("v2/echeque/confirmation");
        tap(review, R.id.btn_reject);
        tapRow(inDialog(review, R.id.rcl), 0);
        inDialog(review, R.id.buttonNext).performClick();
        // action_button is pressed after the failed request to retry the rejection.
        inDialog(review, R.id.action_button).performClick();
        waitForText(review, review.getString(R.string.label_success));
        assertEquals(3, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
    }
}
