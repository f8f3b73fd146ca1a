/*
 * ButterKnife-style binder for QuavodexAssignedStateInquiryActivity. The constructor looks up the
 * title, cheque-number field, PAN field, bank logo and cards button and assigns them into the
 * activity's fields. It attaches debounced click listeners that all call onViewClicked. unbind
 * reverses this, nulling the fields and detaching the listeners, and may run only once.
 */
package com.gallaren.sekeh.activities.quavodex.assigned_state.inquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class QuavodexAssignedStateInquiryActivity_ViewBinding implements Unbinder {
  private QuavodexAssignedStateInquiryActivity target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners later.
   */
  private View selectBankView;

  private View btnCardsView;

  private View btnBackView;

  private View btnNextView;

  public QuavodexAssignedStateInquiryActivity_ViewBinding(
      final QuavodexAssignedStateInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.edtChequeNumber = Utils.findRequiredViewAsType(source, R.id.edit_cheque_number, "field 'edtChequeNumber'", EditText.class);
    // Required lookups throw if the id is missing, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.edit_select_bank, "field 'edtPan' and method 'onViewClicked'");
    // edit_select_bank is both the PAN field and a click target, so one view is cast to EditText
    // and also given a listener.
    target.edtPan = Utils.castView(view, R.id.edit_select_bank, "", EditText.class);
    selectBankView = view;
    // Each debounced listener drops a click that arrives while an earlier one is still being
    // handled, then forwards the view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankLogo = Utils.findRequiredViewAsType(source, R.id.bank_logo1, "field 'bankLogo'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCards, "field 'btnCards' and method 'onViewClicked'");
    target.btnCards = view;
    btnCardsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back and next buttons are not stored in activity fields; they are bound only for their
    // click handling.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuavodexAssignedStateInquiryActivity target = this.target;
    // A second unbind call fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.edtChequeNumber = null;
    target.edtPan = null;
    target.bankLogo = null;
    target.btnCards = null;

    // Listeners are detached so the views no longer hold references to the activity through the
    // click callbacks.
    selectBankView.setOnClickListener(null);
    selectBankView = null;
    btnCardsView.setOnClickListener(null);
    btnCardsView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
