/*
 * Tests the municipal bill flow for an estate id. inquire types the id into the form and submits
 * it through the header. The bill list opens, a chosen bill is paid by card, and a second inquiry
 * shows what is left. Another test fills the id from a saved item. The last checks that an empty
 * id is stopped with a warning before the inquiry request is made.
 */
package com.gallaren.sekeh.activities.municipality.estate.inquiry;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActivityInquiryEstateBinding;
import app.databinding.ListScreenBinding;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testing.CarInsuranceFlow.*;

/** Job municipal-estate-fines: an estate id, its municipal bills, one chosen and paid by card. */
@RunWith(RobolectricTestRunner.class)
public class MunicipalEstateFinesTest {
    /** An estate with two bills due: 600,000 and 900,000 rials. */
    private static final String ESTATE = "5566778899";

    @Rule
    public BankHost host = new BankHost();

    /**
     * Clicks cancel, types the id, then submits by clicking the header. The short idles let each
     * click's effects run. It returns the same inquiry screen so the caller can chain awaitNext.
     */
    private Activity inquire(Activity inquiry, String estateId) {
        ActivityInquiryEstateBinding form = binding(inquiry);
        form.cancelButton.performClick();
        idle(50);
        type(form.codeInput, estateId);
        form.headerLayout.performClick();
        idle(50);
        return inquiry;
    }

    @Test
    public void chosenBillIsPaidByCardAndLeavesTheList() {
        signedInWithCard(host, 10_000_000);
        Activity inquiry = inquire(openMenu("MUNICIPALITY_FINE"), ESTATE);
        Activity select = awaitNext(inquiry);
        ListScreenBinding bills = binding(select);
        // Two bills are listed for ESTATE.
        assertEquals(2, bills.recyclerView.getAdapter().getItemCount());
        // the back bar shows neither the history filter nor the PIN guide here
        assertFalse(select.findViewById(R.id.filterHistory).isShown() || select.findViewById(R.id.btn_payment_help).isShown());
        // Row 0 is the 600,000 rial bill, as the balance check below confirms.
        tapRow(bills.recyclerView, 0);
        bills.rootLayout.performClick();
        Activity receipt = payByCard(awaitNext(select), PAN, "12345");
        assertEquals("ShowDetailHistoryActivity", receipt.getClass().getSimpleName());
        // 10,000,000 − 600,000 leaves 9,400,000 rials on the card.
        assertEquals(10_000_000 - 600_000, host.server.bank().balance(PAN));

        ((ActivityInquiryEstateBinding) binding(inquiry)).headerLayout.performClick();
        // Inquiring again lists only the unpaid 900,000 rial bill, so one row is awaited.
        ListScreenBinding left = binding(awaitNext(inquiry));
        waitFor(() -> left.recyclerView.getChildCount() == 1);
    }

    @Test
    public void savedEstateIdFillsTheShownField() {
        signedInWithCard(host, 10_000_000);
        // Saves ESTATE for PHONE under MUNICIPALITY, so the saved list has a row to tap.
        host.server.bank().services().saveItem(PHONE, "MUNICIPALITY", "Home", ESTATE);
        Activity inquiry = openMenu("MUNICIPALITY_FINE");
        ActivityInquiryEstateBinding form = binding(inquiry);
        form.cancelButton.performClick();
        // Close leads to the saved items, which the picked screen below lists and taps.
        form.closeButton.performClick();
        pick(inquiry, saved -> {
            RecyclerView list = saved.findViewById(R.id.recycler_most_used);
            waitFor(saved, () -> list.getChildCount() > 0);
            tapRow(list, 0);
        });
        // String.valueOf turns the field's text into a plain string before it is compared.
        assertEquals(ESTATE, String.valueOf(form.codeInput.getText()));
    }

    @Test
    public void emptyEstateIdShowsTheWarningBeforeAnyRequest() {
        signedInWithCard(host, 10_000_000);
        // An empty id must be refused on the form itself, so the estate inquiry endpoint is never
        // called.
        Activity inquiry = inquire(openMenu("MUNICIPALITY_FINE"), "");
        waitForText(inquiry, "شماره شناسایی ملک را وارد کنید");
        assertFalse(called(host, "v1/estate/inquiry"));
    }
}
