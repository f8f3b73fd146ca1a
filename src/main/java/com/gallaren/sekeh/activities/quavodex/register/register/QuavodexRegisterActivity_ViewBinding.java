/*
 * Wires QuavodexRegisterActivity's text and edit fields and three click targets to views under a
 * source root. Every click goes to onViewClicked, which switches on the view id. unbind clears all
 * fields and listeners, and throws if it is called twice.
 */
package com.gallaren.sekeh.activities.quavodex.register.register;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class QuavodexRegisterActivity_ViewBinding implements Unbinder {
    private QuavodexRegisterActivity target;

    /**
     * The three clickable views are kept so that unbind can remove their listeners.
     */
    private View txtDateView;
    private View btnBackView;
    private View btnRegisterView;

    public QuavodexRegisterActivity_ViewBinding(final QuavodexRegisterActivity target, View source) {
        this.target = target;

        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // txtDate is both a field and a click target, so it is looked up once and then cast; the
        // description names both uses for the error message.
        View view = Utils.findRequiredView(source, R.id.txtDate, "field 'txtDate' and method 'onViewClicked'");
        target.txtDate = Utils.castView(view, R.id.txtDate, "field 'txtDate'", TextView.class);
        txtDateView = view;
        // The debouncing listener drops taps that come too close together, so for example a double
        // tap on register makes only one submit call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edtDescription, "field 'edtDescription'", EditText.class);
        target.txtChequeOwner = Utils.findRequiredViewAsType(source, R.id.text_cheque_owner, "field 'txtChequeOwner'", TextView.class);
        target.txtChequeSerial = Utils.findRequiredViewAsType(source, R.id.text_cheque_serial, "field 'txtChequeSerial'", TextView.class);
        target.txtChequeReceiver = Utils.findRequiredViewAsType(source, R.id.text_cheque_receiver, "field 'txtChequeReceiver'", TextView.class);
        target.txtAmountValue = Utils.findRequiredViewAsType(source, R.id.txtAmountValue, "field 'txtAmountValue'", TextView.class);
        // The same local variable is reused for each click target; the reference is saved to a
        // field before it is overwritten.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onViewClicked'");
        btnRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexRegisterActivity target = this.target;
        // A second unbind throws instead of clearing things twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtDate = null;
        target.edtAmount = null;
        target.txtAmount = null;
        target.edtDescription = null;
        target.txtChequeOwner = null;
        target.txtChequeSerial = null;
        target.txtChequeReceiver = null;
        target.txtAmountValue = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        txtDateView.setOnClickListener(null);
        txtDateView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnRegisterView.setOnClickListener(null);
        btnRegisterView = null;
    }
}
