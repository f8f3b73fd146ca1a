/*
 * Attaches the title, duration, amount and discount views of a charge row to a
 * ChargeAdapter.ChargeViewHolder and clears them again in unbind. The first three are required
 * lookups, taken from the ids title, duration and amount.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ChargeAdapter$ChargeViewHolder_ViewBinding implements Unbinder {
  private ChargeAdapter.ChargeViewHolder target;

  public ChargeAdapter$ChargeViewHolder_ViewBinding(ChargeAdapter.ChargeViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'txtTitle'", TextView.class);
    target.txtDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'txtDuration'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'txtAmount'", TextView.class);
    // layDiscount and txtDiscount are optional here and become null when the layout lacks them.
    // bindItem uses both directly, so layouts given to ChargeAdapter need both ids.
    target.layDiscount = source.findViewById(R.id.layDiscount);
    target.txtDiscount = Utils.findOptionalViewAsType(source, R.id.txtDiscount, "field 'txtDiscount'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeAdapter.ChargeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDuration = null;
    target.txtAmount = null;
    target.layDiscount = null;
    target.txtDiscount = null;
  }
}
