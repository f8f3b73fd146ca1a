/*
 * Connects the row holder's two text fields to their views inside one inflated row layout, and
 * clears them again on unbind.
 */
package com.gallaren.sekeh.activities.card.fuel.chargelist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FuelCreditChargeListAdapter$FuelCreditChargeListHolder_ViewBinding implements Unbinder {
  private FuelCreditChargeListAdapter.FuelCreditChargeListHolder target;

  public FuelCreditChargeListAdapter$FuelCreditChargeListHolder_ViewBinding(FuelCreditChargeListAdapter.FuelCreditChargeListHolder target,
      View source) {
    this.target = target;

    // Each lookup requires the id to exist in the row layout, so a missing or wrongly typed view
    // fails here rather than later when a row is bound.
    target.textDate = Utils.findRequiredViewAsType(source, R.id.text_date, "field 'textDate'", TextView.class);
    target.textBalance = Utils.findRequiredViewAsType(source, R.id.text_balance, "field 'textBalance'", TextView.class);
  }

  @Override
  public void unbind() {
    FuelCreditChargeListAdapter.FuelCreditChargeListHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDate = null;
    target.textBalance = null;
  }
}
