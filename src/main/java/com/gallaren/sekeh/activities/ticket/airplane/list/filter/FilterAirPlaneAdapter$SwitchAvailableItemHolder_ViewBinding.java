/*
 * Binds an availability row holder to its switch row. The constructor finds the title TextView and
 * the SwitchCompat with id switch_available and stores them on the holder, failing at once if
 * either is missing or mistyped.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FilterAirPlaneAdapter$SwitchAvailableItemHolder_ViewBinding implements Unbinder {
  private FilterAirPlaneAdapter.SwitchAvailableItemHolder target;

  public FilterAirPlaneAdapter$SwitchAvailableItemHolder_ViewBinding(
      FilterAirPlaneAdapter.SwitchAvailableItemHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textTitle'", TextView.class);
    target.switchAvailable = Utils.findRequiredViewAsType(source, R.id.switch_available, "field 'switchAvailable'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    FilterAirPlaneAdapter.SwitchAvailableItemHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.switchAvailable = null;
  }
}
