/*
 * Binds HistoryActivity's title, list and header stub, and routes the back button through a
 * debouncing listener to onViewClicked. unbind clears these fields and the listener, and it throws
 * if called twice.
 */
package com.gallaren.sekeh.activities.bill.history;

import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  private View backView;

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
    // The field keeps pointing at the ViewStub itself, even after showBillId has inflated it.
    target.topView = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topView'", ViewStub.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.rclList = null;
    target.topView = null;

    // Detaching the listener stops the back button from keeping the activity reachable after
    // unbind.
    backView.setOnClickListener(null);
    backView = null;
  }
}
