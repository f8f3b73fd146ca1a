/*
 * Binds a sort row holder to its radio row. The constructor finds the title TextView and the
 * AppCompatRadioButton by id and stores them on the holder, failing at once if either is absent or
 * of another type.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class FilterAirPlaneAdapter$SortItemHolder_ViewBinding implements Unbinder {
  private FilterAirPlaneAdapter.SortItemHolder target;

  public FilterAirPlaneAdapter$SortItemHolder_ViewBinding(FilterAirPlaneAdapter.SortItemHolder target,
      View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textTitle'", TextView.class);
    target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton, "field 'radioButton'", AppCompatRadioButton.class);
  }

  @Override
  public void unbind() {
    FilterAirPlaneAdapter.SortItemHolder target = this.target;
    // Clearing target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.radioButton = null;
  }
}
