/*
 * Wires ChangeAccountActivity's annotated fields and click handler to views found under the given
 * root view, in the class form ButterKnife.bind looks up for the activity. Each required lookup
 * fails with the quoted field or method description when the id is absent or of the wrong type.
 * The four clickable views share one handler, onViewClicked, each through its own
 * DebouncingOnClickListener. They are kept in fields so unbind can detach their listeners. unbind
 * reverses all of this and may run only once.
 */
package com.gallaren.sekeh.activities.merchant.account.change;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ChangeAccountActivity_ViewBinding implements Unbinder {
    private ChangeAccountActivity target;
    private View viewTerminalId;
    private View viewServiceRequest;
    private View viewBack;
    private View viewTerminals;

    public ChangeAccountActivity_ViewBinding(ChangeAccountActivity target, View source) {
        this.target = target;
        View view;

        target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // edtTerminalId is both a bound field and a click source, so the found view is held in
        // view, cast to TextView for the field, and also given a listener.
        target.edtTerminalId = Utils.castView(view = Utils.findRequiredView(source, R.id.edtTerminalId,
                "field 'edtTerminalId' and method 'onViewClicked'"), R.id.edtTerminalId,
                "field 'edtTerminalId'", TextView.class);
        viewTerminalId = view;
        // DebouncingOnClickListener drops a click arriving before the main thread has run its
        // re-enable post, so a rapid double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.txtAccountNumber = Utils.findRequiredViewAsType(source, R.id.txtAccountNumber,
                "field 'txtAccountNumber'", TextView.class);
        target.account = Utils.findRequiredViewAsType(source, R.id.account,
                "field 'account'", LinearLayout.class);
        // The three buttons after this have no activity field. Each is stored here only so unbind
        // can clear its listener.
        target.edtComment = Utils.findRequiredViewAsType(source, R.id.edtComment, "field 'edtComment'", EditText.class);
        (viewServiceRequest = Utils.findRequiredView(source, R.id.btnServiceRequest,
                "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        (viewBack = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        (viewTerminals = Utils.findRequiredView(source, R.id.btnTerminals, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of passing quietly. Afterwards
        // the activity's bound fields are null, so later use of them fails.
        ChangeAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_faq = null;
        target.txtTitle = null;
        target.edtTerminalId = null;
        target.txtAccountNumber = null;
        target.account = null;
        target.edtComment = null;

        // Removing each listener drops the anonymous listener objects, which hold a reference to
        // target.
        viewTerminalId.setOnClickListener(null);
        viewTerminalId = null;

        viewServiceRequest.setOnClickListener(null);
        viewServiceRequest = null;

        viewBack.setOnClickListener(null);
        viewBack = null;

        viewTerminals.setOnClickListener(null);
        viewTerminals = null;
    }
}
