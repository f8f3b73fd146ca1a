/*
 * Binds a sell-type row holder to its row view. It uses the same ids as the flight-type binding
 * because the adapter inflates the same check row for both. The title and checkbox are looked up,
 * type-checked and assigned when the holder is created.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FilterAirPlaneAdapter$SellTypeItemHolder_ViewBinding implements Unbinder {
  private FilterAirPlaneAdapter.SellTypeItemHolder target;

  public FilterAirPlaneAdapter$SellTypeItemHolder_ViewBinding(
      FilterAirPlaneAdapter.SellTypeItemHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    FilterAirPlaneAdapter.SellTypeItemHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.checkBox = null;
  }
}
