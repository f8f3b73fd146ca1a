/*
 * Connects FuelCreditInquiryChargeListActivity's title, balance, list and no-data views to its
 * fields and routes back-button clicks to onViewClicked. unbind reverses each step.
 */
package com.gallaren.sekeh.activities.card.fuel.chargelist;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FuelCreditInquiryChargeListActivity_ViewBinding implements Unbinder {
  private FuelCreditInquiryChargeListActivity target;

  /**
   * The back button has no field on the activity, so its view is kept here so that unbind can
   * remove its listener.
   */
  private View btnBackView;

  public FuelCreditInquiryChargeListActivity_ViewBinding(final FuelCreditInquiryChargeListActivity target,
      View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
    target.recyclerFuelCharges = Utils.findRequiredViewAsType(source, R.id.recycler_fuel_charges, "field 'recyclerFuelCharges'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
    // This view is looked up only to attach a click handler and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FuelCreditInquiryChargeListActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.textBalance = null;
    target.recyclerFuelCharges = null;
    target.layoutNoData = null;

    // The listener is removed so that the view no longer holds a reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
