/*
 * Connects TrafficListActivity to its layout. It looks up each annotated view by id, assigns it to
 * the activity's field, and wires the back and next buttons to onViewClicked through debouncing
 * listeners. It keeps both button views so unbind can detach their listeners after nulling the
 * fields.
 */
package com.gallaren.sekeh.activities.traffic.pollution.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TrafficListActivity_ViewBinding implements Unbinder {
  private TrafficListActivity target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View viewBtnBack;

  private View viewBtnNext;

  public TrafficListActivity_ViewBinding(final TrafficListActivity target, View source) {
    this.target = target;

    View view;
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
    target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
    target.layoutUsedDays = Utils.findRequiredView(source, R.id.layoutUsedDays, "field 'layoutUsedDays'");
    target.txtUsedDays = Utils.findRequiredViewAsType(source, R.id.txtUsedDays, "field 'txtUsedDays'", TextView.class);
    target.layoutLastUpdateTime = Utils.findRequiredView(source, R.id.layoutLastUpdateTime, "field 'layoutLastUpdateTime'");
    target.txtLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.textViewLastUpdateTime, "field 'txtLastUpdateTime'", TextView.class);
    target.rclTraffics = Utils.findRequiredViewAsType(source, R.id.recycler_traffic_list, "field 'rclTraffics'", RecyclerView.class);
    target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // current one, so a quick double tap on next reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficListActivity target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.txtPlaque = null;
    target.txtAmount = null;
    target.layoutUsedDays = null;
    target.txtUsedDays = null;
    target.layoutLastUpdateTime = null;
    target.txtLastUpdateTime = null;
    target.rclTraffics = null;
    target.layoutNoData = null;

    // Removing the listeners drops the references to the activity that the anonymous listener
    // classes hold.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
