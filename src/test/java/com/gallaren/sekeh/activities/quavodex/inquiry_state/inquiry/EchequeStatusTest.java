/*
 * Seeds a cheque that names PHONE as its receiver, runs the ECHEQUE_INQUIRY_CHECK flow to its
 * detail screen and walks the screen's row list. It looks for the receiver row and for the status
 * in the last row. It then scrolls through every row to make sure no divider marker text is shown
 * as data.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.inquiry;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-status: a card and a Sayad id typed in; the cheque's data and status are shown. */
@RunWith(RobolectricTestRunner.class)
public class EchequeStatusTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void chequeDataAndStatusAreShown() throws Exception {
        Activity home = homeWithTsmCard(host);
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_INQUIRY_CHECK");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        tap(inquiry, R.id.btnNext);
        Activity detail = next(inquiry);
        waitFor(detail, () -> shows(detail, "7890123456") && shows(detail, "25,000,000") && shows(detail, "بانك ملت"));
        RecyclerView rows = detail.findViewById(R.id.rclPairs);
        waitFor(detail, () -> {
            // Position 8 is fixed, so if the order of the detail rows changes, the receiver moves
            // and this wait fails.
            rows.scrollToPosition(8); // the receiver
            return shows(detail, PHONE);
        });
        waitFor(detail, () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "در انتظار تایید توسط گیرنده چک");
        });
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) { // the "seperator" rows are dividers
            rows.scrollToPosition(i);
            // Each row is scrolled to and given 50 ms to bind before the visible texts are checked
            // for divider markers.
            idle(50);
            assertFalse(texts(detail).contains("line") || texts(detail).contains("seperator:"));
        }
        // The detail must come from a trackingInquiry request.
        assertTrue(paths(host).contains("v1/echeque/trackingInquiry"));
    }
}
