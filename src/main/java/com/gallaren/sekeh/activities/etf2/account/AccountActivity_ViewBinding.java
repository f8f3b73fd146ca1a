/*
 * Connects AccountActivity's annotated fields and click handler to its layout views. The
 * constructor looks up every required id in source and fails at once if a view is absent or of the
 * wrong type. It assigns the activity fields and gives the back button, the terms text and the
 * Next button a debouncing listener that calls onViewClicked. Those three views are kept here so
 * unbind can remove their listeners. unbind clears every field and throws if called a second time.
 */
package com.gallaren.sekeh.activities.etf2.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AccountActivity_ViewBinding implements Unbinder {
  private AccountActivity target;

  private View backView;

  private View termConditionsView;

  private View nextView;

  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // btnBack is both a field and a click target, so the view found here is cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txtName, "field 'txtName'", TextView.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edit_rial, "field 'edtAmount'", EditText.class);
    target.txtNationalCode = Utils.findRequiredViewAsType(source, R.id.txtNationalCode, "field 'txtNationalCode'", TextView.class);
    target.txtFathersName = Utils.findRequiredViewAsType(source, R.id.txtFathersName, "field 'txtFathersName'", TextView.class);
    target.txtBirthDate = Utils.findRequiredViewAsType(source, R.id.txtBirthDate, "field 'txtBirthDate'", TextView.class);
    target.txtStockAmount = Utils.findRequiredViewAsType(source, R.id.amount_stock, "field 'txtStockAmount'", TextView.class);
    target.txtRemainAmount = Utils.findRequiredViewAsType(source, R.id.txtRemainAmount, "field 'txtRemainAmount'", TextView.class);
    // The terms text follows the same pattern, and a tap on it opens the terms page through
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.text_term_conditions, "field 'textTermConditions' and method 'onViewClicked'");
    target.textTermConditions = Utils.castView(view, R.id.text_term_conditions, "field 'textTermConditions'", TextView.class);
    termConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rdTerms = Utils.findRequiredViewAsType(source, R.id.radio_terms, "field 'rdTerms'", AppCompatRadioButton.class);
    // btnNext gets only a listener, with no activity field.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountActivity target = this.target;
    // Guards against a second unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.txtName = null;
    target.edtAmount = null;
    target.txtNationalCode = null;
    target.txtFathersName = null;
    target.txtBirthDate = null;
    target.txtStockAmount = null;
    target.txtRemainAmount = null;
    target.textTermConditions = null;
    target.rdTerms = null;

    // Detaching the listeners releases the activity held by the anonymous classes.
    backView.setOnClickListener(null);
    backView = null;
    termConditionsView.setOnClickListener(null);
    termConditionsView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
