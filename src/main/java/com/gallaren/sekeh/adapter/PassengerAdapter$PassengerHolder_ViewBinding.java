/*
 * Fills a PassengerHolder's fields with the views of one passenger row and later clears them. The
 * constructor looks up each view by id in the given source view, casting it to TextView where the
 * field needs one. unbind drops the holder reference and then nulls every field it set.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class PassengerAdapter$PassengerHolder_ViewBinding implements Unbinder {
  private PassengerAdapter.PassengerHolder target;

  public PassengerAdapter$PassengerHolder_ViewBinding(PassengerAdapter.PassengerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type, and the
    // quoted field name appears in that error.
    target.passengerName = Utils.findRequiredViewAsType(source, R.id.txtPassengerName, "field 'passengerName'", TextView.class);
    target.layoutTurn = Utils.findRequiredView(source, R.id.layoutTurn, "field 'layoutTurn'");
    target.txtTurnFood = Utils.findRequiredViewAsType(source, R.id.txtTurnFood, "field 'txtTurnFood'", TextView.class);
    target.txtTurnFoodAmount = Utils.findRequiredViewAsType(source, R.id.txtTurnFoodAmount, "field 'txtTurnFoodAmount'", TextView.class);
    target.layoutReturn = Utils.findRequiredView(source, R.id.layoutReturn, "field 'layoutReturn'");
    target.txtReturnFood = Utils.findRequiredViewAsType(source, R.id.txtReturnFood, "field 'txtReturnFood'", TextView.class);
    target.txtReturnFoodAmount = Utils.findRequiredViewAsType(source, R.id.txtReturnFoodAmount, "field 'txtReturnFoodAmount'", TextView.class);
    target.txtTicketPrice = Utils.findRequiredViewAsType(source, R.id.txtTicketPrice, "field 'txtTicketPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    PassengerAdapter.PassengerHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind throws here instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passengerName = null;
    target.layoutTurn = null;
    target.txtTurnFood = null;
    target.txtTurnFoodAmount = null;
    target.layoutReturn = null;
    target.txtReturnFood = null;
    target.txtReturnFoodAmount = null;
    target.txtTicketPrice = null;
  }
}
