/*
 * Binds the inquiry screen's title, bank, cheque-number and national-code views into the activity,
 * and gives four views a debouncing click listener that calls onViewClicked. The bank field is
 * both a bound field and a click target, so its listener goes on the already-bound view instead of
 * a second lookup. unbind clears the four fields first, then detaches each listener through the
 * views kept here.
 */
package com.gallaren.sekeh.activities.quavodex.register.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

/**
 * Keeps each of the four click targets so unbind can detach every listener.
 */
public class QuavodexRegisterInquiryActivity_ViewBinding implements Unbinder {
    private QuavodexRegisterInquiryActivity target;
    private View view;
    private View view2;
    private View view3;
    private View view4;

    public QuavodexRegisterInquiryActivity_ViewBinding(final QuavodexRegisterInquiryActivity target, View source) {
        this.target = target;

        // One local is reused for the three looked-up click views; each is copied into its own
        // field before the next lookup overwrites it.
        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.txtBankName = Utils.findRequiredViewAsType(source, R.id.edit_select_bank, "field 'txtBankName'", TextView.class);
        target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'", EditText.class);
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edit_national_code, "field 'edtNationalCode'", EditText.class);
        // All four click targets route to the same onViewClicked, which branches on the view id.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
        this.view3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Depends on txtBankName having been bound above; moving this before that line would store
        // null and fail on setOnClickListener.
        this.view4 = target.txtBankName;
        target.txtBankName.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexRegisterInquiryActivity target = this.target;
        // A second unbind throws rather than dereferencing the nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtBankName = null;
        target.edtChequeNumber = null;
        target.edtNationalCode = null;

        this.view.setOnClickListener(null);
        this.view= null;
        this.view2.setOnClickListener(null);
        this.view2= null;
        this.view3.setOnClickListener(null);
        this.view3= null;
        // view4 still holds the bank view even though target.txtBankName was nulled above, which
        // is why listeners are detached through these fields.
        this.view4.setOnClickListener(null);
        this.view4= null;
    }
}
