/*
 * Binds PassengersActivity's four view fields from a source view and sends back-button and
 * add-button clicks to onViewClicked. unbind may run once: it clears the fields, detaches both
 * listeners and throws if called again.
 */
package com.gallaren.sekeh.activities.ticket.bus.passengers.select;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PassengersActivity_ViewBinding implements Unbinder {
  private PassengersActivity target;

  /**
   * The two clickable views are kept only so unbind can remove their listeners.
   */
  private View viewBack;

  private View viewAdd;

  public PassengersActivity_ViewBinding(final PassengersActivity target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclPassengers = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'rclPassengers'", RecyclerView.class);
    // These two are looked up as plain Views with no cast, because the activity only changes their
    // visibility.
    target.layoutTicketAmount = Utils.findRequiredView(source, R.id.ticket_count, "field 'layoutTicketAmount'");
    target.buttonNext = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonAdd, "method 'onViewClicked'");
    viewAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
    @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PassengersActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclPassengers = null;
    target.layoutTicketAmount = null;
    target.buttonNext = null;

    // The listeners hold the activity, so they are cleared before the view references are dropped.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAdd.setOnClickListener(null);
    viewAdd = null;
  }
}
