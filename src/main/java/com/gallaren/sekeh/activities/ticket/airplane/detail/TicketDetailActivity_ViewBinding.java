/*
 * Wires TicketDetailActivity's four view fields and its three click handlers from a source view by
 * id, and undoes that wiring in unbind. The constructor fails if any required id is missing or has
 * the wrong view type. It keeps the clickable views so unbind can remove their listeners. unbind
 * clears the target's fields and may run only once.
 */
package com.gallaren.sekeh.activities.ticket.airplane.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TicketDetailActivity_ViewBinding implements Unbinder {
  private TicketDetailActivity target;

  private View layoutNextView;

  private View btnBackView;

  private View btnFaqView;

  public TicketDetailActivity_ViewBinding(final TicketDetailActivity target, View source) {
    this.target = target;

    View view;
    // The field types must match the layout: here rclStops must be a RecyclerView and topView a
    // ViewStub, or lookup throws.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclStops = Utils.findRequiredViewAsType(source, R.id.rclStops, "field 'rclStops'", RecyclerView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topView'", ViewStub.class);
    target.txtNext = Utils.findRequiredViewAsType(source, R.id.txtNext, "field 'txtNext'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutNext, "method 'onViewClicked'");
    layoutNextView = view;
    // The three listeners all call the same onViewClicked, which tells them apart by view id.
    // Debouncing drops a second tap that comes before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TicketDetailActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.txtTitle = null;
    target.rclStops = null;
    target.topView = null;
    target.txtNext = null;

    // Removing the listeners drops their references to the activity, so the views no longer hold
    // the activity.
    layoutNextView.setOnClickListener(null);
    layoutNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFaqView.setOnClickListener(null);
    btnFaqView = null;
  }
}
