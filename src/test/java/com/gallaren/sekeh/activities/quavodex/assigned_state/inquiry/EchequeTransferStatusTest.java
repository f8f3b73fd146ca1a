/*
 * Each test starts from homeWithTsmCard, which registers the test card, and then opens the
 * ECHEQUE_TRANSFER_INQUIRY screen. The first test seeds a cheque at the stub with a separate
 * receiver and checks that the detail screen lists that receiver. The second taps the scanner
 * button and feeds a scanned value through ScanQrTest.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.inquiry;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.activities.ScanQrTest;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-transfer-status: a card and a Sayad id; the cheque and the receivers it waits for are shown. */
@RunWith(RobolectricTestRunner.class)
public class EchequeTransferStatusTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void pendingReceiversAreShown() throws Exception {
        Activity home = homeWithTsmCard(host);
        // The last argument, 0023456781, is the receiver id that the detail list must show, both
        // as it is and in the name Holder 0023456781.
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, "0023456781");
        Activity inquiry = menu(home, "ECHEQUE_TRANSFER_INQUIRY");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        tap(inquiry, R.id.btnNext);
        Activity detail = next(inquiry);
        // 7890123456 is the serial part of SAYAD, and 25,000,000 is the amount formatted with
        // thousands separators.
        waitFor(detail, () -> shows(detail, "7890123456") && shows(detail, "25,000,000"));
        RecyclerView rows = detail.findViewById(R.id.rclPairs);
        waitFor(detail, () -> {
            // The list is scrolled to its last row on every poll, because a RecyclerView binds
            // only rows near the viewport and an unbound row shows no text.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "0023456781") && shows(detail, "Holder 0023456781");
        });
        assertTrue(paths(host).contains("v1/echeque/transferStatusInquiry"));
    }

    /** The cheque's Sayad id read with the scanner fills its field. */
    @Test
    public void scannedSayadIdFillsTheChequeNumber() throws Exception {
        Activity inquiry = menu(homeWithTsmCard(host), "ECHEQUE_TRANSFER_INQUIRY");
        tap(inquiry, R.id.btnCards);
        // The btnCards tap opens the scanner first; scanned then delivers SAYAD as its result.
        ScanQrTest.scanned(inquiry, SAYAD);
        assertEquals(SAYAD, ((TextView) inquiry.findViewById(R.id.edit_cheque_number)).getText().toString());
    }
}
