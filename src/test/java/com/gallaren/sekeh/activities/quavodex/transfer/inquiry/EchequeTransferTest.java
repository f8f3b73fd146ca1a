/*
 * Runs the endorsement of a held cheque under Robolectric. The cheque is issued with PHONE as
 * holder and accepted before the transfer job opens. The user looks it up by card, cheque id and
 * amount, then adds a receiver by national code in a dialog and waits for the bank's holder name
 * before confirming. A transfer screen and then a detail screen follow. The test reads the cheque
 * back from the server to check its status and its receiver list.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.inquiry;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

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

/** Job echeque-transfer: the holder looks up a cheque, adds a new receiver by national id and endorses it to them. */
@RunWith(RobolectricTestRunner.class)
public class EchequeTransferTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void heldChequeIsEndorsedToANewReceiver() throws Exception {
        Activity home = homeWithTsmCard(host);
        // PHONE in the holder position makes the signed-in user the holder, so the transfer job
        // can find the cheque.
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, PHONE);
        host.server.bank().services().acceptCheque(SAYAD);
        Activity inquiry = menu(home, "ECHEQUE_TRANSFER");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        type(inquiry, R.id.edtAmount, "25000000");
        tap(inquiry, R.id.btnNext);
        FragmentActivity receivers = (FragmentActivity) next(inquiry);
        tap(receivers, R.id.addButton);
        // The receiver form sits in a dialog over the receivers screen, so its fields are looked
        // up through inDialog and not in the activity's own view tree.
        type(inDialog(receivers, R.id.edtNationalCode), "0023456781");
        inDialog(receivers, R.id.buttonNext).performClick();
        // The bank's answer to the national-code lookup has to show before confirming, so that a
        // known receiver is endorsed.
        waitForText(receivers, "Holder 0023456781");
        tap(receivers, R.id.confirmButton);
        Activity transfer = next(receivers);
        waitForText(transfer, "7890123456");
        tap(transfer, R.id.buttonNext);
        Activity detail = next(transfer);
        RecyclerView rows = detail.findViewById(R.id.rclPairs);
        waitFor(detail, () -> {
            // The receiver row is last in the detail list, so each poll scrolls there to bind it
            // before checking the text.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "Holder 0023456781");
        });
        // The server's own record is checked, not only the screen: the status must read 8 and the
        // receivers must include the new national code.
        assertEquals(8, host.server.bank().services().chequeState(SAYAD).get("chequeStatus").getAsInt());
        assertTrue(host.server.bank().services().chequeState(SAYAD).get("chequeReceivers").toString().contains("0023456781"));
    }
}
