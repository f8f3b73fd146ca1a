package com.gallaren.sekeh.activities.wallet.ixmevan.add;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import bindings.ClickListener;
import bindings.ViewFinder;

/**
 * Binds the views and routes clicks on back, period, amount, next and profile to onViewClicked.
 */
public class ContractAddActivity_ViewBinding implements Unbinder {
    private ContractAddActivity target;

    /**
     * These references are kept only so that unbind can detach the listeners.
     */
    private View backView;
    private View periodView;
    private View amountView;
    private View nextView;
        private View profileView;

    public ContractAddActivity_ViewBinding(ContractAddActivity target, View source) {
        this.target = target;

        View backviw;
        backviw = ViewFinder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = ViewFinder.castView(backviw, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backView = backviw;
        backviw.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mainTitle = ViewFinder.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.edtNationalCode = ViewFinder.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        View contractPeriod;
        contractPeriod = ViewFinder.findRequiredView(source, R.id.contract_period, "field 'contractPeriod' and method 'onViewClicked'");
        target.contractPeriod = ViewFinder.castView(contractPeriod, R.id.contract_period, "field 'contractPeriod'", EditText.class);
        periodView = contractPeriod;
        contractPeriod.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View amount;
        amount = ViewFinder.findRequiredView(source, R.id.min_amount, "field 'minAmount' and method 'onViewClicked'");
        target.minAmount = ViewFinder.castView(amount, R.id.min_amount, "field 'minAmount'", EditText.class);
        amountView = amount;
        amount.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        View next;
        next = ViewFinder.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = ViewFinder.castView(next, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        nextView = next;
        next.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.customAmount = ViewFinder.findRequiredViewAsType(source, R.id.custom_amount, "field 'customAmount'", EditText.class);
        target.layoutCustomAamount = ViewFinder.findRequiredViewAsType(source, R.id.layoutCustomAamount, "field 'layoutCustomAamount'", RelativeLayout.class);
        View profile;
        // btn_profile is bound only for its click; the activity has no field for it.
        profile = ViewFinder.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
        profileView = profile;
        profile.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        ContractAddActivity target = this.target;
        // unbind may run only once. A second call throws.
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
        // Clearing the listeners drops the anonymous listeners, which each capture target.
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
