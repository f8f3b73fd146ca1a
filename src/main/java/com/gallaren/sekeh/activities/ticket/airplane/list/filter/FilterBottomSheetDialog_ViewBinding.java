/*
 * Binds a FilterBottomSheetDialog to its content view and is reached through the ButterKnife.bind
 * call in setupDialog. The constructor assigns the switch and the list, then attaches debounced
 * click handlers to ok and buttonNext that both call onViewClicked. It keeps those two views so
 * unbind can detach the handlers later.
 */
package com.gallaren.sekeh.activities.ticket.airplane.list.filter;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterBottomSheetDialog_ViewBinding implements Unbinder {
  private FilterBottomSheetDialog target;

  private View viewOk;

  private View viewButtonNext;

  public FilterBottomSheetDialog_ViewBinding(final FilterBottomSheetDialog target, View source) {
    this.target = target;

    View view;
    target.switchAvailable = Utils.findRequiredViewAsType(source, R.id.switch_available, "field 'switchAvailable'", SwitchCompat.class);
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    // ok and buttonNext are bound only for clicks and are not stored on the dialog; a missing id
    // fails here rather than at click time.
    view = Utils.findRequiredView(source, R.id.ok, "method 'onViewClicked'");
    viewOk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterBottomSheetDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAvailable = null;
    target.rcl = null;

    // Removing the listeners stops later clicks from reaching a dialog whose bound fields are now
    // null.
    viewOk.setOnClickListener(null);
    viewOk = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
  }
}
