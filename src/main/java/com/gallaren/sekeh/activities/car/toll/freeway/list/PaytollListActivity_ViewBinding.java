/*
 * Connects PaytollListActivity's fields and click handler to views in the source view. The
 * constructor finds six required views and routes clicks on both btnNext and btn_back to
 * onViewClicked through debouncing listeners. unbind nulls the fields and detaches those
 * listeners.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class PaytollListActivity_ViewBinding implements Unbinder {
  private PaytollListActivity target;

  /**
   * Both button views are kept so unbind can remove their click listeners later.
   */
  private View btnNextView;

  private View btnBackView;

  public PaytollListActivity_ViewBinding(final PaytollListActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
    target.txtTotalAmount = Utils.findRequiredViewAsType(source, R.id.txtTotalAmount, "field 'txtTotalAmount'", TextView.class);
    target.txtPayAmount = Utils.findRequiredViewAsType(source, R.id.txtPayAmount, "field 'txtPayAmount'", TextView.class);
    target.rclTraffics = Utils.findRequiredViewAsType(source, R.id.recycler_traffic_list, "field 'rclTraffics'", RecyclerView.class);
    // layoutNoData is only toggled for visibility, so it is found as a plain View with no type
    // check.
    target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    btnNextView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap on Next does not
    // call payBills twice.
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
  }

  @Override
  public void unbind() {
    PaytollListActivity target = this.target;
    // The first unbind nulls target, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPlaque = null;
    target.txtTotalAmount = null;
    target.txtPayAmount = null;
    target.rclTraffics = null;
    target.layoutNoData = null;

    // Clearing the listeners stops the buttons from keeping a reference to the unbound activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
