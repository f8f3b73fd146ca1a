/*
 * Connects FuelCreditInquiryActivity's title, national code, password and card views to its
 * fields, and sends clicks on the card view and the back, profile and inquiry buttons to one
 * onViewClicked method. unbind clears the fields and removes all four listeners.
 */
package com.gallaren.sekeh.activities.card.fuel.creditinquiry;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuelCreditInquiryActivity_ViewBinding implements Unbinder {
  private FuelCreditInquiryActivity target;

  /**
   * Each of the four clickable views is kept so that unbind can detach its listener. Only editCard
   * is also stored on the activity.
   */
  private View editCardView;

  private View btnBackView;

  private View btnProfileView;

  private View btnInquiryView;

  public FuelCreditInquiryActivity_ViewBinding(final FuelCreditInquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.editNationalCode = Utils.findRequiredViewAsType(source, R.id.edit_national_code, "field 'editNationalCode'", EditText.class);
    target.editFuelPass = Utils.findRequiredViewAsType(source, R.id.edit_fuel_pass, "field 'editFuelPass'", EditText.class);
    // edit_card is both a field and a click target, so it is found once as a plain View and then
    // cast to TextView for the field.
    view = Utils.findRequiredView(source, R.id.edit_card, "field 'editCard' and method 'onViewClicked'");
    target.editCard = Utils.castView(view, R.id.edit_card, "field 'editCard'", TextView.class);
    editCardView = view;
    // Each listener passes the clicked view on, so the activity can switch on its id. The
    // debouncing listener drops a click that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back, profile and inquiry buttons have no fields, so they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profile, "method 'onViewClicked'");
    btnProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_inquiry, "method 'onViewClicked'");
    btnInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FuelCreditInquiryActivity target = this.target;
    // Clearing target before anything else makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.editNationalCode = null;
    target.editFuelPass = null;
    target.editCard = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // activity.
    editCardView.setOnClickListener(null);
    editCardView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnProfileView.setOnClickListener(null);
    btnProfileView = null;
    btnInquiryView.setOnClickListener(null);
    btnInquiryView = null;
  }
}
