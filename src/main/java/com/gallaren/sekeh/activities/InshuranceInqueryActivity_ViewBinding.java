package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Binds five text views, plus click listeners for pay and back that both call onViewClicked.
 */
public class InshuranceInqueryActivity_ViewBinding implements Unbinder {
  private InshuranceInqueryActivity target;

  private View payButtonView;

  private View backButtonView;

  public InshuranceInqueryActivity_ViewBinding(InshuranceInqueryActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = c_2.d(source, R.ViewIds.main_title, "field 'mainTitle'", TextView.class);
    target.nameCountry = c_2.d(source, R.ViewIds.name_country, "field 'nameCountry'", TextView.class);
    target.timeTravel = c_2.d(source, R.ViewIds.time_travel, "field 'timeTravel'", TextView.class);
    target.obligationsTravel = c_2.d(source, R.ViewIds.obligations_travel, "field 'obligationsTravel'", TextView.class);
    target.date = c_2.d(source, R.ViewIds.date, "field 'date'", TextView.class);
    // Pay is bound for its click only. The activity finds it separately in onCreate to set
    // payLayout.
    view = c_2.c(source, R.ViewIds.pay, "method 'onViewClicked'");
    payButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = c_2.c(source, R.ViewIds.btn_back, "method 'onViewClicked'");
    backButtonView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InshuranceInqueryActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.nameCountry = null;
    target.timeTravel = null;
    target.obligationsTravel = null;
    target.date = null;

    // Listeners are removed so clicks after unbinding never reach the cleared target.
    payButtonView.setOnClickListener(null);
    payButtonView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
