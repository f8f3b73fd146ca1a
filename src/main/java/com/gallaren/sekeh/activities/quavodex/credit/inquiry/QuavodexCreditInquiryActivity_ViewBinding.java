/*
 * Binds QuavodexCreditInquiryActivity's title, card field, number field and bank logo to their
 * layout views. It routes clicks on the card field and on the back, next and cards buttons to the
 * single onViewClicked, which tells them apart by view id. unbind clears the fields and listeners
 * and can run only once.
 */
package com.gallaren.sekeh.activities.quavodex.credit.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuavodexCreditInquiryActivity_ViewBinding implements Unbinder {
  private QuavodexCreditInquiryActivity target;

  /**
   * Only views that carry listeners are kept, so that unbind can detach them. Plain fields need no
   * such handle.
   */
  private View viewEditSelectBank;

  private View viewBtnBack;

  private View viewBtnNext;

  private View viewButtonCards;

  public QuavodexCreditInquiryActivity_ViewBinding(final QuavodexCreditInquiryActivity target,
      View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // edit_select_bank is both a field and a click target, so it is looked up once and then cast
    // to TextView for the field.
    view = Utils.findRequiredView(source, R.id.edit_select_bank, "field 'txtBankName' and method 'onViewClicked'");
    target.txtBankName = Utils.castView(view, R.id.edit_select_bank, "field 'txtBankName'", TextView.class);
    viewEditSelectBank = view;
    // The debouncing listener lets only one of several clicks that arrive together reach
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'", EditText.class);
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo'", AppCompatImageView.class);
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
    QuavodexCreditInquiryActivity target = this.target;
    // A cleared target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtBankName = null;
    target.edtChequeNumber = null;
    target.bankLogo = null;

    // Each listener captures the activity, so it is removed before the view handle is dropped.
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
