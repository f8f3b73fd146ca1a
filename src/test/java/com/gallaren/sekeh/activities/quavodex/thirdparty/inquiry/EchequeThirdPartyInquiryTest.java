/*
 * Drives the third-party cheque inquiry under Robolectric against a bank on which fill first
 * issues and accepts the SAYAD cheque. fill then types the cheque id, picks the card, enters the
 * amount and due date, chooses a civil holder, types that holder's national code and presses Next.
 * One test passes the holder's real code and expects the holder on the detail screen and a dynamic
 * inquiry request on the server. The other passes an empty code and expects the screen's own
 * message, with that request never sent.
 */
package com.gallaren.sekeh.activities.quavodex.thirdparty.inquiry;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job echeque-third-party-inquiry: a presented cheque is checked against its amount, due date and holder. */
@RunWith(RobolectricTestRunner.class)
public class EchequeThirdPartyInquiryTest {
    @Rule
    public BankHost host = new BankHost();

    private FragmentActivity fill(String holder) throws Exception {
        Activity home = homeWithTsmCard(host);
        // The 25,000,000 here matches the amount fill types later, and the last argument,
        // 0023456781, is the code the first test types as the holder.
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, "0023456781");
        host.server.bank().services().acceptCheque(SAYAD);
        FragmentActivity inquiry = (FragmentActivity) menu(home, "ECHEQUE_THIRD_PARTY_INQUIRY");
        type(inquiry, R.id.edtChequeId, SAYAD);
        pickCard(inquiry, R.id.btnSelectCard);
        type(inquiry, R.id.edtAmount, "25000000");
        // Tapping the due date opens a date dialog, and confirming it as it opens fills the field,
        // so the date needs no typing.
        tap(inquiry, R.id.txtDueDate);
        confirmDialog(inquiry);
        tap(inquiry, R.id.rbCivil);
        type(inquiry, R.id.edtNationalCode, holder);
        tap(inquiry, R.id.btnNext);
        return inquiry;
    }

    @Test
    public void holderOfThePresentedChequeIsShown() throws Exception {
        Activity detail = next(fill("0023456781"));
        RecyclerView rows = detail.findViewById(R.id.detailList);
        waitFor(detail, () -> {
            // The holder row is the list's last, and a RecyclerView binds only rows near the
            // visible area, so scrolling on each poll brings it into view where shows can read it.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "Holder 0023456781");
        });
        assertTrue(paths(host).contains("v1/echeque/thirdPartyDynamicInquiry"));
    }

    @Test
    public void missingNationalIdIsAskedForBeforeAnyRequest() throws Exception {
        FragmentActivity inquiry = fill("");
        waitForText(inquiry, "کد/شناسه ملی وارد نشده است");
        // fill has already pressed Next, so the missing request shows the empty code stopped the
        // inquiry on the screen.
        assertFalse(paths(host).contains("v1/echeque/thirdPartyDynamicInquiry"));
    }
}
