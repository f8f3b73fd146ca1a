/*
 * Fills a TollAdapter row holder's price, name and checkbox fields from the row view, and clears
 * them again on unbind.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.paytoll;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class TollAdapter$HighwayViewHolder_ViewBinding implements Unbinder {
  private TollAdapter.HighwayViewHolder holder;

  public TollAdapter$HighwayViewHolder_ViewBinding(TollAdapter.HighwayViewHolder holder,
      View view) {
    this.holder = holder;
    holder.txtPrice = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtPrice, "field 'txtPrice'", TextView.class);
    // The name field is bound to the view with id txtCarType, matching the holder's @BindView.
    // Renaming that id in the row layout must be mirrored in both places.
    holder.txtHighwayName = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.txtCarType, "field 'txtHighwayName'", TextView.class);
    holder.chkHighway = butterknife.internal.Utils.findRequiredViewAsType(view, R.id.chkHighway, "field 'chkHighway'", CheckBox.class);
  }

  @Override
  public void unbind() {
    TollAdapter.HighwayViewHolder holder = this.holder;
    // The holder reference is cleared on the first unbind, so a second call throws.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.txtPrice = null;
    holder.txtHighwayName = null;
    holder.chkHighway = null;
  }
}
