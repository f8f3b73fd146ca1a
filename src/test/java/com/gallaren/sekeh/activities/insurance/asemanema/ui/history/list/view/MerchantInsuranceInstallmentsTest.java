package com.gallaren.sekeh.activities.insurance.asemanema.ui.history.list.view;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.gallaren.sekeh.adapter.BranchAdapter;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.RecyclerListBinding2;
import stubserver.Services;
import testing.BankHost;

import static org.junit.Assert.assertEquals;
import static testing.MerchantScreens.*;

/** Job merchant-insurance-installments: the merchant's bought policies, a branch to pay from, the next installment paid from its settlement. */
@RunWith(RobolectricTestRunner.class)
public class MerchantInsuranceInstallmentsTest {
    /** The first branch of the merchant the stand-in signs up, and its POS terminal. */
    private static final String BRANCH = "10001", TERMINAL = "100001";
    /** The monthly installment of plan 12 (a yearly 24,000,000 plus 5%, by twelve). */
    private static final long MONTHLY = 2_100_000;

    @Rule
    public BankHost host = new BankHost();

    private JsonObject policy;

    private Services bank() {
        return host.server.bank().services();
    }

    /** A merchant whose first branch's POS sold that much pays its policy's next installment, opened from the merchant tab. */
    private Activity nextInstallment(long sold) throws Exception {
        bank().issueMerchant(PHONE, "Rose bakery");
        bank().recordSale(TERMINAL, sold, "6037991234567890");
        Activity home = home(host, PHONE);
        policy = bank().issuePolicy(PHONE, 12);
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
        tapText(payment, "پرداخت قسط");
        waitFor(() -> paths(host).contains("v1/merchantInsurance/installmentPay"));
        return payment;
    }

    @Test
    public void nextInstallmentIsPaidFromTheBranchSettlement() throws Exception {
        Activity payment = nextInstallment(3_000_000);
        waitForText(payment, "امتیاز کسر شده");
        assertEquals(2, policy.get("paidInstallments").getAsInt());
        assertEquals(3_000_000 - MONTHLY, bank().settlement(BRANCH));
    }

    @Test
    public void installmentIsRefusedWhenTheSettlementIsShort() throws Exception {
        Activity payment = nextInstallment(MONTHLY - 1);
        waitForText(payment, "settlement is short");
        assertEquals(1, policy.get("paidInstallments").getAsInt());
        assertEquals(MONTHLY - 1, bank().settlement(BRANCH));
    }
}
