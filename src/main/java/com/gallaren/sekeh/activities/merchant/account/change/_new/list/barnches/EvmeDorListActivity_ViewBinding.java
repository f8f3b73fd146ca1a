/*
 * Wires EvmeDorListActivity's ButterKnife fields and back-button click to the inflated layout, and
 * undoes that wiring on unbind.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.barnches;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EvmeDorListActivity_ViewBinding implements Unbinder {
  private EvmeDorListActivity target;

  private View backButton;

  public EvmeDorListActivity_ViewBinding(final EvmeDorListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.recyclerMerchantCustomerList = Utils.findRequiredViewAsType(source, R.id.recycler_merchant_customer_list, "field 'recyclerMerchantCustomerList'", RecyclerView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    backButton = view;
    // The debouncing listener drops a click that follows another too quickly, so one tap finishes
    // the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    EvmeDorListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind fail fast, and removing the listener stops the
    // button from holding on to the activity.
    this.target = null;

    target.recyclerMerchantCustomerList = null;
    target.mainTitle = null;

    backButton.setOnClickListener(null);
    backButton = null;
  }
}
