package com.gallaren.sekeh.activities.insurance.asemanema.ui.history.list.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.sekeh.adapter.BranchAdapter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.CountSelectorBinding;
import app.databinding.RecyclerListBinding2;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-insurance-installments: the merchant's bought policies, a branch to pay from, the next installment paid. */
@RunWith(RobolectricTestRunner.class)
public class MerchantInsuranceInstallmentsTest {
    @Rule
    public BankHost host = new BankHost();

    @Test
    public void nextInstallmentIsPaidForTheBranch() throws Exception {
        host.server.bank().services().issueMerchant(PHONE, "Rose bakery");
        Activity home = home(host, PHONE);
        JsonObject policy = host.server.bank().services().issuePolicy(PHONE, 12);
        Activity history = merchantMenu(home, "MERCHANT_INSURANCE_LIST");
        RecyclerListBinding2 list = binding(history);
        list.titleText.performClick();
        pick(history, picker -> {
            RecyclerView merchants = picker.findViewById(com.gallaren.eskeef.R.id.rclMerchant);
            tapRow(merchants, 0);
            waitFor(() -> merchants.getAdapter() instanceof BranchAdapter);
            tapRow(merchants, 0);
        });
        started(history); // the branch list, already answered
        waitFor(() -> paths(host).contains("v2/merchant/score"));
        settle();
        tapRow(list.recyclerView, 0);
        Activity payment = next(history);
        waitForText(payment, "Silver");
        ((CountSelectorBinding) binding(payment)).layoutTop.performClick();
        waitFor(() -> paths(host).contains("v1/merchantInsurance/installmentPay"));
        waitForText(payment, "امتیاز کسر شده");
        assertEquals(2, policy.get("paidInstallments").getAsInt());
    }
}
