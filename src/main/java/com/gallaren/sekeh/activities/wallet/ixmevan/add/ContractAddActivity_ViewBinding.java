/*
 * Connects ContractAddActivity's annotated fields to views in the inflated layout and routes five
 * clickable views to its single onViewClicked method. Each clickable view is looked up and, where
 * it also backs a field, cast. It then gets a DebouncingOnClickListener that forwards the click
 * and is kept in a field of this binder so unbind can detach that listener later. findRequiredView
 * and castView fail at binding time when an id is absent or its view has another type.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ContractAddActivity_ViewBinding implements Unbinder {
    private ContractAddActivity target;

    /**
     * Kept only so unbind can remove the listeners from these views. The activity fields alone
     * would not cover every view, because btn_profile has no field.
     */
    private View backView;
    private View periodView;
    private View amountView;
    private View nextView;
        private View profileView;

    public ContractAddActivity_ViewBinding(ContractAddActivity target, View source) {
        this.target = target;

        View backviw;
        backviw = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(backviw, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backView = backviw;
        // The debouncing wrapper ignores clicks that arrive before its re-enable runs on the main
        // thread, so a fast double tap does not call onViewClicked twice.
        backviw.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        View contractPeriod;
        contractPeriod = Utils.findRequiredView(source, R.id.contract_period, "field 'contractPeriod' and method 'onViewClicked'");
        target.contractPeriod = Utils.castView(contractPeriod, R.id.contract_period, "field 'contractPeriod'", EditText.class);
        periodView = contractPeriod;
        contractPeriod.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View amount;
        amount = Utils.findRequiredView(source, R.id.min_amount, "field 'minAmount' and method 'onViewClicked'");
        target.minAmount = Utils.castView(amount, R.id.min_amount, "field 'minAmount'", EditText.class);
        amountView = amount;
        amount.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View next;
        next = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(next, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        nextView = next;
        next.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.customAmount = Utils.findRequiredViewAsType(source, R.id.custom_amount, "field 'customAmount'", EditText.class);
        target.layoutCustomAamount = Utils.findRequiredViewAsType(source, R.id.layoutCustomAamount, "field 'layoutCustomAamount'", RelativeLayout.class);
        View profile;
        // btn_profile is bound for its click only, so no activity field receives it.
        profile = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
        profileView = profile;
        profile.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContractAddActivity target = this.target;
        // Unbinding twice throws instead of silently succeeding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnBack = null;
        target.mainTitle = null;
        target.edtNationalCode = null;
        target.contractPeriod = null;
        target.minAmount = null;
        target.buttonNext = null;
        target.customAmount = null;
        target.layoutCustomAamount = null;
        // Listeners are detached from the kept views before those references are dropped, so the
        // views stop calling into the activity after unbind.
        backView.setOnClickListener(null);
        backView = null;
        periodView.setOnClickListener(null);
        periodView = null;
        amountView.setOnClickListener(null);
        amountView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        profileView.setOnClickListener(null);
        profileView = null;


    }
}
