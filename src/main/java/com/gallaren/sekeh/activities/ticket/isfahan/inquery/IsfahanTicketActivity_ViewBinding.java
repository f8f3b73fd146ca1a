/*
 * Wires IsfahanTicketActivity's annotated fields and back-button click to the inflated layout in
 * the ButterKnife binding pattern, and unbind undoes the wiring.
 */
package com.gallaren.sekeh.activities.ticket.isfahan.inquery;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class IsfahanTicketActivity_ViewBinding implements Unbinder {
  private IsfahanTicketActivity target;

  private View backButton;

  /**
   * Utils.findRequiredView throws if an id is absent from source, so the layout must contain all
   * three views.
   */
  public IsfahanTicketActivity_ViewBinding(final IsfahanTicketActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener drops clicks that come too soon after a previous one before
    // forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IsfahanTicketActivity target = this.target;
    // Clearing target first makes a second unbind call fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclList = null;

    // Removing the listener stops the kept view from calling back into the released activity.
    backButton.setOnClickListener(null);
    backButton = null;
  }
}
