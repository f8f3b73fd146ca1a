/*
 * Binds TicketStateInquiryActivity's annotated fields to views in the given layout and routes
 * clicks on five views to its onViewClicked. unbind then undoes all of it. The constructor looks
 * up each required view, failing if it is absent, and assigns it to the activity field. It also
 * keeps a private reference to every click target so unbind can detach its listener. unbind may
 * run once; a second call throws because target is already null.
 */
package com.gallaren.sekeh.activities.merchant.ticket.state;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketStateInquiryActivity_ViewBinding implements Unbinder {
    private TicketStateInquiryActivity target;

    private View terminalIdView;

    private View serviceRequestView;

    private View dateView;

    private View terminalsView;

    private View backView;

    public TicketStateInquiryActivity_ViewBinding(final TicketStateInquiryActivity target,
                                                  View source) {
        this.target = target;

        View view;
        // btnFaq is a plain View, so no typed lookup or cast is needed.
        target.btnFaq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btnFaq'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // Looked up once and used both as a field and as a click source, hence the separate
        // castView step to TextView.
        view = Utils.findRequiredView(source, R.id.edtTerminalId, "field 'edtTerminalId' and method 'onViewClicked'");
        target.edtTerminalId = Utils.castView(view, R.id.edtTerminalId, "field 'edtTerminalId'", TextView.class);
        terminalIdView = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks, then forwards the
        // clicked view so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.edtRef = Utils.findRequiredViewAsType(source, R.id.edtRef, "field 'edtRef'", EditText.class);
        // This view and the ones after it have no activity field; only the local reference is
        // kept, for unbind.
        view = Utils.findRequiredView(source, R.id.btnServiceRequest, "method 'onViewClicked'");
        serviceRequestView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.edtDate, "method 'onViewClicked'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnTerminals, "method 'onViewClicked'");
        terminalsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the activity's view fields can
        // still be nulled after this.target is reset.
        TicketStateInquiryActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;

        target.btnFaq = null;
        target.txtTitle = null;
        target.edtTerminalId = null;
        target.edtRef = null;

        // Detaching the listeners drops the anonymous listeners' hold on the activity while the
        // views may still be alive.
        terminalIdView.setOnClickListener(null);
        terminalIdView = null;
        serviceRequestView.setOnClickListener(null);
        serviceRequestView = null;
        dateView.setOnClickListener(null);
        dateView = null;
        terminalsView.setOnClickListener(null);
        terminalsView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
