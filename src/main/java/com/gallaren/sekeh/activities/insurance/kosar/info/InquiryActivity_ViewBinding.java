/*
 * Binds InquiryActivity's view fields to views found in a given root and routes clicks on four
 * views to its onViewClicked, then undoes all of this in unbind. The constructor looks up each
 * view by id and fails if one is missing or has the wrong type. It keeps each click target in a
 * field so unbind can remove its listener. unbind may run only once; a second call throws.
 */
package com.gallaren.sekeh.activities.insurance.kosar.info;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class InquiryActivity_ViewBinding implements Unbinder {
    private InquiryActivity target;
    private View viewTxtBranchCode;

    private View viewButtonNext;

    private View viewBtnBack;

    private View viewBtnFavorites;

    public InquiryActivity_ViewBinding(final InquiryActivity target,
                                       View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.edtLoanId = Utils.findRequiredViewAsType(source, R.id.edtLoanId, "field 'edtLoanId'", EditText.class);
        // txtBranchCode is both a bound field and a click target, so it is found once, cast for
        // the field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.txtBranchCode, "field 'txtBranchCode' and method 'onViewClicked'");
        target.txtBranchCode = Utils.castView(view, R.id.txtBranchCode, "field 'txtBranchCode'", TextView.class);
        viewTxtBranchCode = view;
        // The debouncing listener filters rapid repeat taps before passing the view on.
        // onViewClicked then picks the action by the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // buttonNext, btn_back and btnFavorites are click targets only. No activity field refers
        // to them, so only this class keeps them.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        viewButtonNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFavorites, "method 'onViewClicked'");
        viewBtnFavorites = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InquiryActivity target = this.target;
        // target doubles as the bound flag: null means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.edtLoanId = null;
        target.txtBranchCode = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity after unbinding.
        viewTxtBranchCode.setOnClickListener(null);
        viewTxtBranchCode = null;
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnFavorites.setOnClickListener(null);
        viewBtnFavorites = null;
    }
}
