/*
 * Connects OfflineAccountActivity to its layout. The constructor looks up seven views by id in the
 * given root, casts each to its widget type and stores it in the activity's package-visible
 * fields. The back button, the terms text, Next and the favorites button get click listeners that
 * all forward to onViewClicked, which switches on the view id. unbind clears the fields and
 * listeners and may run only once.
 */
package com.gallaren.sekeh.activities.etf.offline.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OfflineAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it also records whether the binding is still live.
   */
  private OfflineAccountActivity target;

  /**
   * Each clickable view is kept only so that unbind can detach its listener.
   */
  private View viewBtnBack;

  private View viewTextTermConditions;

  private View viewBtnNext;

  private View viewImgbtnFavorites;

  public OfflineAccountActivity_ViewBinding(final OfflineAccountActivity target, View source) {
    this.target = target;

    View view;
    // The back button and the terms text are both stored as fields and given a listener, so each
    // is found once and then cast. The other stored views are found and cast in one step.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.edtSheba = Utils.findRequiredViewAsType(source, R.id.txtShebaNumber, "field 'edtSheba'", EditText.class);
    target.edtAmount = Utils.findRequiredViewAsType(source, R.id.edit_rial, "field 'edtAmount'", EditText.class);
    target.txtStockAmount = Utils.findRequiredViewAsType(source, R.id.amount_stock, "field 'txtStockAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_term_conditions, "field 'textTermConditions' and method 'onViewClicked'");
    target.textTermConditions = Utils.castView(view, R.id.text_term_conditions, "field 'textTermConditions'", TextView.class);
    viewTextTermConditions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    target.rdTerms = Utils.findRequiredViewAsType(source, R.id.radio_terms, "field 'rdTerms'", AppCompatRadioButton.class);
    // Next and favorites have no field in the activity. They are looked up here only to receive
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.imgbtn_favorites, "method 'onViewClicked'");
    viewImgbtnFavorites = view;
    // Like the other listeners here, it ignores a repeat click that comes before the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  public void unbind() {
    OfflineAccountActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.txtTitle = null;
    target.edtSheba = null;
    target.edtAmount = null;
    target.txtStockAmount = null;
    target.textTermConditions = null;
    target.rdTerms = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTextTermConditions.setOnClickListener(null);
    viewTextTermConditions = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewImgbtnFavorites.setOnClickListener(null);
    viewImgbtnFavorites = null;
  }
}
