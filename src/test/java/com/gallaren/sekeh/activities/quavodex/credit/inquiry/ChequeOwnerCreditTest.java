/*
 * Seeds a cheque at the stub for the registered test card, opens the
 * ECHEQUE_INQUIRY_CHECK_OWNER_CREDIT screen, picks the card and types the Sayad id. It then checks
 * the detail screen's rows and the recorded creditInquiry request.
 */
package com.gallaren.sekeh.activities.quavodex.credit.inquiry;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.BankHost;

import static com.gallaren.sekeh.activities.quavodex.EchequeSteps.*;
import static org.junit.Assert.assertTrue;
import static testing.Screens.*;

/** Job cheque-owner-credit: a card and a Sayad id; the issuer's name, IBAN and colour rating are shown. */
@RunWith(RobolectricTestRunner.class)
public class ChequeOwnerCreditTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void issuersRatingIsShown() throws Exception {
        Activity home = homeWithTsmCard(host);
        // The issuer id 0012345679 given here reappears in the expected name Issuer 0012345679,
        // and PHONE is passed as the receiver.
        host.server.bank().services().issueCheque(SAYAD, PAN, "0012345679", 25_000_000, 1767225600000L, PHONE);
        Activity inquiry = menu(home, "ECHEQUE_INQUIRY_CHECK_OWNER_CREDIT");
        pickCard(inquiry, R.id.edit_select_bank);
        type(inquiry, R.id.edit_cheque_number, SAYAD);
        tap(inquiry, R.id.btnNext);
        Activity detail = next(inquiry);
        waitFor(detail, () -> shows(detail, "Issuer 0012345679") && shows(detail, "Bank Melli"));
        RecyclerView rows = detail.findViewById(R.id.rclPairs);
        // The rating sits in the last row, so each poll scrolls there before looking for its text.
        waitFor(detail, () -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return shows(detail, "سفید");
        });
        assertTrue(paths(host).contains("v1/echeque/creditInquiry"));
    }
}
