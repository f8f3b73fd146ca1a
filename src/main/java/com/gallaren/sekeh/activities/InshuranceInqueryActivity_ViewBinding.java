/*
 * Attaches InshuranceInqueryActivity's five required text views and routes clicks on the pay view
 * and back button to onViewClicked through debouncing listeners. Both clickable views are kept so
 * unbind can remove their listeners after clearing the text view fields. A second unbind throws.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InshuranceInqueryActivity_ViewBinding implements Unbinder {
  private InshuranceInqueryActivity target;

  private View payButtonView;

  private View backButtonView;

  public InshuranceInqueryActivity_ViewBinding(InshuranceInqueryActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.nameCountry = Utils.findRequiredViewAsType(source, R.id.name_country, "field 'nameCountry'", TextView.class);
    target.timeTravel = Utils.findRequiredViewAsType(source, R.id.time_travel, "field 'timeTravel'", TextView.class);
    target.obligationsTravel = Utils.findRequiredViewAsType(source, R.id.obligations_travel, "field 'obligationsTravel'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The pay view only gets a click handler here. The activity's static payLayout is filled
    // separately by findViewById in onCreate.
    view = Utils.findRequiredView(source, R.id.pay, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InshuranceInqueryActivity target = this.target;
    // A null target means unbind already ran, so calling it again fails at once instead of
    // touching cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.nameCountry = null;
    target.timeTravel = null;
    target.obligationsTravel = null;
    target.date = null;

    // Removing the listeners stops later taps from calling onViewClicked on an activity whose
    // bound fields are now null.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
