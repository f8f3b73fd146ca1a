/*
 * Binds CancelMerchantServiceActivity's annotated fields to views in a given root and routes
 * clicks on four views to onViewClicked. The constructor finds each required view, assigns or
 * casts it into the target's field, and installs a debouncing click listener on the clickable
 * ones. unbind reverses all of this once and refuses a second call.
 */
package com.gallaren.sekeh.activities.merchant.terminal.cancel;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CancelMerchantServiceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses this to detect a repeated call.
     */
    private CancelMerchantServiceActivity target;

    /**
     * Kept only so unbind can remove the listener from each clicked view.
     */
    private View terminalIdView;
    private View serviceRequestView;
    private View backView;
    private View terminalsView;

    public CancelMerchantServiceActivity_ViewBinding(CancelMerchantServiceActivity target, View source) {
        this.target = target;

        // findRequiredView fails with the quoted description if the id is missing from the layout.
        target.btnFaq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // This view is both a bound field and a click target, so it is found once, then cast and
        // stored in both places.
        View _terminalId = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'onViewClicked'");
        target.edtTerminalId = Utils.castView(_terminalId, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
        terminalIdView = _terminalId;
        // DebouncingOnClickListener drops clicks that follow too quickly after one already being
        // handled, so a double tap submits or navigates only once.
        _terminalId.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
        // The submit button has no field in the activity; it is looked up only to receive clicks.
        View _serviceRequest = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'onViewClicked'");
        serviceRequestView = _serviceRequest;
        _serviceRequest.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View _back = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = _back;
        _back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View _terminals = Utils.findRequiredView(source, R.id.btnTerminals, "method 'onViewClicked'");
        terminalsView = _terminals;
        _terminals.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancelMerchantServiceActivity target = this.target;
        // A second unbind call fails here instead of clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnFaq = null;
        target.txtTitle = null;
        target.edtTerminalId = null;
        target.edtComment = null;

        // The anonymous listeners capture the activity, so removing them releases that reference
        // held by the views.
        terminalIdView.setOnClickListener(null);
        terminalIdView = null;
        serviceRequestView.setOnClickListener(null);
        serviceRequestView = null;
        backView.setOnClickListener(null);
        backView = null;
        terminalsView.setOnClickListener(null);
        terminalsView = null;
    }
}
