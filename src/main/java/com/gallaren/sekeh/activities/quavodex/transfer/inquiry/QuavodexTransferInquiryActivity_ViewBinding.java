/*
 * Butter Knife binding for QuavodexTransferInquiryActivity. The constructor finds each required
 * view in source, stores it in the activity's fields, and routes clicks on four views to
 * onViewClicked through DebouncingOnClickListener. It keeps its own references to those four views
 * so that unbind can detach their listeners after nulling the activity's fields, and unbind may
 * run only once.
 */
package com.gallaren.sekeh.activities.quavodex.transfer.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexTransferInquiryActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second call is detected and rejected.
     */
    private QuavodexTransferInquiryActivity target;

    private View viewEditSelectBank;
    private View viewBtnBack;
    private View viewBtnNext;
    private View viewButtonCards;

    public QuavodexTransferInquiryActivity_ViewBinding(final QuavodexTransferInquiryActivity target, View source) {
        this.target = target;
        // Each required lookup throws IllegalStateException naming the description when the id is
        // missing from the inflated layout.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        View view;
        // edit_select_bank is both the txtBankName field and a click target, so one lookup feeds
        // both and the description names both uses.
        view = Utils.findRequiredView(source, R.id.edit_select_bank, "field 'txtBankName' and method 'onViewClicked'");
        target.txtBankName = Utils.castView(view, R.id.edit_select_bank, "field 'txtBankName'", TextView.class);
        viewEditSelectBank = view;
        // DebouncingOnClickListener drops further clicks until it re-enables itself, so a fast
        // double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'",
                EditText.class);
        target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'",
                EditText.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'",
                TextView.class);
        target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo'",
                AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
        viewButtonCards = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        QuavodexTransferInquiryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtBankName = null;
        target.edtChequeNumber = null;
        target.edtAmount = null;
        target.txtAmount = null;
        target.bankLogo = null;

        // Clearing the listeners releases the anonymous listeners' hold on the activity along with
        // the stored views.
        viewEditSelectBank.setOnClickListener(null);
        viewEditSelectBank = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewButtonCards.setOnClickListener(null);
        viewButtonCards = null;
    }
}
