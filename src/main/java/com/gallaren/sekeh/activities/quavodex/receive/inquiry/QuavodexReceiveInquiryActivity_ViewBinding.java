/*
 * Connects QuavodexReceiveInquiryActivity to its layout. The constructor looks up each required
 * view by id, stores it in the activity's fields and routes clicks on four views to onViewClicked.
 * Those four views are kept here so unbind can detach their listeners; unbind then clears the
 * activity fields and may run only once.
 */
package com.gallaren.sekeh.activities.quavodex.receive.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class QuavodexReceiveInquiryActivity_ViewBinding implements Unbinder {
    private QuavodexReceiveInquiryActivity target;

    private View bankSelectView;
    private View backView;
    private View nextView;
    private View cardsView;

    public QuavodexReceiveInquiryActivity_ViewBinding(final QuavodexReceiveInquiryActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException, naming the field, when the id is
        // missing or the view has another type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        View view;
        // The bank label doubles as a click target, so it is fetched once, cast into the field and
        // given the listener.
        view = Utils.findRequiredView(source, R.id.edit_select_bank, "field 'txtBankName' and method 'onViewClicked'");
        target.txtBankName = Utils.castView(view, R.id.edit_select_bank, "field 'txtBankName'", TextView.class);
        bankSelectView = view;
        // The debouncing listener drops repeated clicks that arrive before the previous click has
        // been processed.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'", EditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo'", AppCompatImageView.class);
        // The back, Next and cards buttons are only click targets; their views are kept here
        // solely so unbind can detach them.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
        cardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexReceiveInquiryActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of running against views that
        // are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtBankName = null;
        target.edtChequeNumber = null;
        target.edtAmount = null;
        target.txtAmount = null;
        target.bankLogo = null;

        // Removing the listeners drops their references to the activity, which each one holds
        // through target.
        bankSelectView.setOnClickListener(null);
        bankSelectView = null;
        backView.setOnClickListener(null);
        backView = null;
        nextView.setOnClickListener(null);
        nextView = null;
        cardsView.setOnClickListener(null);
        cardsView = null;
    }
}
