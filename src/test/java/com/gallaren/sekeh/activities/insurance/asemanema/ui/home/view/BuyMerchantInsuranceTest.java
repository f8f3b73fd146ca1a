/*
 * Drives the merchant insurance purchase from the home tile: a merchant branch, the supplementary
 * health kind, the silver plan, then the insured's form and payment. form sets up a merchant with
 * a 3,000,000 POS sale on its terminal, so the branch has a settlement to pay from, and returns
 * the filled form. sheet waits for a picker fragment to attach. The tests check the saved order's
 * fields and the settlement after the first month, that an empty father's name blocks saving, and
 * that choosing another province after a city leaves the city empty. The trailing comments name
 * what each input binding holds.
 */
package com.gallaren.sekeh.activities.insurance.asemanema.ui.home.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.adapter.BranchAdapter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ActionItemBinding;
import app.databinding.FormInputsBinding;
import app.databinding.ListActivityBinding;
import app.databinding.ServiceItemBinding;
import app.databinding.ServiceListBinding2;
import stubserver.BankServer;
import stubserver.Services;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testing.Screens.*;

/** Job buy-merchant-insurance: a branch, a plan, the insured's form, the order saved and its first month paid from the branch's settlement. */
@RunWith(RobolectricTestRunner.class)
public class BuyMerchantInsuranceTest {
    /** The first branch of the merchant the stand-in signs up, and its POS terminal. */
    private static final String BRANCH = "10001", TERMINAL = "100001";
    /** The monthly installment of the silver health plan (a yearly 24,000,000 plus 5%, by twelve). */
    private static final long MONTHLY = 2_100_000;

    @Rule
    public BankHost host = new BankHost();

    /**
     * The server's service records, where the merchant, its sales, policies and settlements are
     * kept.
     */
    private Services bank() {
        return host.server.bank().services();
    }

    /** From home's tile: picks the first branch and the silver health plan, and fills its form (father's name as given). */
    private FragmentActivity form(String fatherName) {
        bank().issueMerchant(PHONE, "Rose bakery");
        // This sale gives branch 10001 a settlement of 3,000,000, from which the first month's
        // 2,100,000 is later taken.
        bank().recordSale(TERMINAL, 3_000_000, "6037991234567890");
        Activity start = menu(home(host, PHONE), "BUY_MERCHANT_INSURANCE");
        ListActivityBinding kinds = binding(start);
        kinds.titleText.performClick();
        // The picker lists merchants first; tapping the first one swaps its adapter to
        // BranchAdapter, and the second tap picks the first branch.
        pick(start, picker -> {
            RecyclerView merchants = picker.findViewById(R.id.rclMerchant);
            tapRow(merchants, 0);
            waitFor(() -> merchants.getAdapter() instanceof BranchAdapter);
            tapRow(merchants, 0);
        });
        // Waits for the score request that follows the branch choice, then lets pending work
        // settle before the kinds list is tapped.
        waitFor(() -> paths(host).contains("v2/merchant/score"));
        settle();
        tapRow(kinds.recyclerList, 0);                          // supplementary health
        Activity plans = next(start);
        ServiceListBinding2 list = binding(plans);
        // Three plans are expected, and silver sits at position 1.
        waitFor(plans, () -> list.recyclerList.getAdapter() != null && list.recyclerList.getAdapter().getItemCount() == 3);
        // The scroll and idle make sure position 1 is laid out, because findViewByPosition returns
        // null for an item with no view.
        list.recyclerList.scrollToPosition(1);
        idle(50);
        list.recyclerList.getLayoutManager().findViewByPosition(1).findViewById(R.id.card).performClick();   // silver
        Activity detail = next(plans);
        // The detail shows the monthly installment: 24,000,000 plus 5% is 25,200,000, and twelve
        // months of that is 2,100,000 each.
        waitForText(detail, "2,100,000");
        ((ServiceItemBinding) binding(detail)).root.performClick();   // this plan
        FragmentActivity form = (FragmentActivity) next(detail);
        FormInputsBinding f = binding(form);
        type(f.nationalInput, "0084575948");
        sheet(form, f.mobileInput);                             // the birth date's calendar
        confirmDialog(form);
        type(f.nameInput, "Sara");
        type(f.familyInput, "Rahimi");
        // cardInput's value reaches the order as identityNumber.
        type(f.cardInput, "4521");
        // phoneInput takes the father's name, which saveOrder sends as fatherName.
        type(f.phoneInput, fatherName);
        // descriptionInput's value is sent as the order's sheba.
        type(f.descriptionInput, "IR060170000000000012345678");
        sheet(form, f.noteInput);                               // bank
        // Index 1 picks the second bank, which the order records as Bank Sepah.
        pickFromSheet(form, 1);
        type(f.postalInput, "1234567890");
        sheet(form, f.shebaInput);                              // province
        pickFromSheet(form, 0);
        sheet(form, f.accountInput);                            // city
        pickFromSheet(form, 0);
        type(f.addressInput, "12 Vali-Asr St");
        return form;
    }

    /** Taps a picker field and waits for the sheet it opens. */
    private static void sheet(FragmentActivity form, View field) {
        // Counting the fragments before the click lets the wait spot the new sheet even while
        // earlier fragments remain attached.
        int shown = form.getSupportFragmentManager().getFragments().size();
        field.performClick();
        waitFor(form, () -> form.getSupportFragmentManager().getFragments().size() > shown);
    }

    @Test
    public void orderIsSavedAndItsFirstMonthPaidFromTheBranch() {
        FragmentActivity form = form("Reza");
        FormInputsBinding f = binding(form);
        // rootLayout acts as the form's submit control.
        f.rootLayout.performClick();
        Activity payment = next(form);
        ((ActionItemBinding) binding(payment)).mRootLayout.performClick();
        waitForText(payment, "امتیاز کسر شده");
        JsonObject order = null;
        // The loop keeps the last saveOrder request, so a repeated save would be the one checked.
        for (BankServer.Recorded r : host.server.requests())
            if (r.path.equals("v1/merchantInsurance/saveOrder")) order = r.body.getAsJsonObject("commandParams");
        assertEquals("Reza", order.get("fatherName").getAsString());
        assertEquals("4521", order.get("identityNumber").getAsString());
        assertEquals("IR060170000000000012345678", order.get("sheba").getAsString());
        assertEquals("Bank Sepah", order.get("bankName").getAsString());
        // 3,000,000 minus 2,100,000 leaves 900,000 in the branch's settlement.
        assertEquals(3_000_000 - MONTHLY, bank().settlement(BRANCH));
    }

    @Test
    public void missingFatherNameKeepsTheForm() {
        FragmentActivity form = form("");
        ((FormInputsBinding) binding(form)).rootLayout.performClick();
        waitForText(form, "نام پدر خود را به زبان فارسی وارد کنید");
        // A null from started means the form launched no payment screen.
        assertNull(started(form));
        assertFalse(paths(host).contains("v1/merchantInsurance/saveOrder"));
    }

    @Test
    public void anotherProvinceClearsTheCityPickedBefore() {
        FragmentActivity form = form("Reza");
        FormInputsBinding f = binding(form);
        sheet(form, f.shebaInput);
        // Picking the second province after a city was chosen should empty the city, so the submit
        // reports the missing city name.
        pickFromSheet(form, 1);
        f.rootLayout.performClick();
        waitForText(form, "نام شهر را وارد کنید");
        assertFalse(paths(host).contains("v1/merchantInsurance/saveOrder"));
    }
}
