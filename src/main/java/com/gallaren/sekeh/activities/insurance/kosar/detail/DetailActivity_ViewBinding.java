/*
 * Binds the Kosar payment screen. The constructor resolves the four value labels, the radio group
 * and its two buttons, and the amount field into DetailActivity's fields. It then attaches
 * debounced click listeners for back, next and invoice, all of which call onViewClicked. unbind
 * nulls those fields and detaches the listeners, and a second call throws because target is
 * cleared first.
 */
package com.gallaren.sekeh.activities.insurance.kosar.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DetailActivity_ViewBinding implements Unbinder {
  private DetailActivity target;

  private View viewBtnBack;

  private View viewButtonNext;

  private View viewBtnInvoice;

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or has another view type, so the
    // layout must hold all eight views and the three buttons.
    target.txtLoanIdValue = Utils.findRequiredViewAsType(source, R.id.txtLoanIdValue, "field 'txtLoanIdValue'", TextView.class);
    target.txtCashDeskIdValue = Utils.findRequiredViewAsType(source, R.id.txtCashDeskIdValue, "field 'txtCashDeskIdValue'", TextView.class);
    target.txtDuePriceValue = Utils.findRequiredViewAsType(source, R.id.txtDuePriceValue, "field 'txtDuePriceValue'", TextView.class);
    target.txtLoanPriceValue = Utils.findRequiredViewAsType(source, R.id.txtLoanPriceValue, "field 'txtLoanPriceValue'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.rbDuePriceTitle = Utils.findRequiredViewAsType(source, R.id.rbDuePriceTitle, "field 'rbDuePriceTitle'", RadioButton.class);
    target.rbLoanPriceTitle = Utils.findRequiredViewAsType(source, R.id.rbLoanPriceTitle, "field 'rbLoanPriceTitle'", RadioButton.class);
    // onCreate attaches the watcher and key listener only after bind returns, so this field is
    // already set by then.
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edtAmount, "field 'edtAmount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    // Debouncing keeps a fast double tap on next from calling showReceipt twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnInvoice, "method 'onViewClicked'");
    viewBtnInvoice = view;
    // Invoice clicks are debounced the same way, so one tap triggers one invoice fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the exception above instead of
    // touching released views.
    this.target = null;

    target.txtLoanIdValue = null;
    target.txtCashDeskIdValue = null;
    target.txtDuePriceValue = null;
    target.txtLoanPriceValue = null;
    target.radioGroup = null;
    target.rbDuePriceTitle = null;
    target.rbLoanPriceTitle = null;
    target.edtAmount = null;

    // Listeners are removed so the buttons no longer reach the activity through the anonymous
    // classes.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnInvoice.setOnClickListener(null);
    viewBtnInvoice = null;
  }
}
