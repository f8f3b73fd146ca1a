/*
 * Connects QuavodexInquiryStateInquiryActivity's four view fields to its layout and sends clicks
 * on four views to its single onViewClicked handler, which tells them apart by view id. unbind
 * clears the fields and removes the listeners, and it may be called only once.
 */
package com.gallaren.sekeh.activities.quavodex.inquiry_state.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class QuavodexInquiryStateInquiryActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeated unbind is
   * detected.
   */
  private QuavodexInquiryStateInquiryActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners after the activity's fields
   * are cleared.
   */
  private View editSelectBankView;

  private View btnBackView;

  private View btnNextView;

  private View buttonCardsView;

  public QuavodexInquiryStateInquiryActivity_ViewBinding(
      final QuavodexInquiryStateInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    // edit_select_bank is both the txtBankName field and a click target, so it is looked up once
    // and then cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.edit_select_bank, "field 'txtBankName' and method 'onViewClicked'");
    target.txtBankName = Utils.castView(view, R.id.edit_select_bank, "field 'txtBankName'", TextView.class);
    editSelectBankView = view;
    // Each listener is debounced and ignores further clicks until the current one has been
    // handled, so a quick double tap on btnNext calls inquireQuavodex only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A lookup throws if its id is missing from the layout or the view has another type, so a
    // mismatched layout fails at bind time instead of as a null field later.
    target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'", EditText.class);
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonCards, "method 'onViewClicked'");
    buttonCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    QuavodexInquiryStateInquiryActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtBankName = null;
    target.edtChequeNumber = null;
    target.bankLogo = null;

    // Removing each listener stops these views from reaching the activity through the anonymous
    // listeners that capture it.
    editSelectBankView.setOnClickListener(null);
    editSelectBankView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    buttonCardsView.setOnClickListener(null);
    buttonCardsView = null;
  }
}
