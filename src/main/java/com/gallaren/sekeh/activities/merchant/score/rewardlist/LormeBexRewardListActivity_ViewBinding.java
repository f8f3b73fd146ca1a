/*
 * Binds the three views of LormeBexRewardListActivity and wires the back button to onViewClicked,
 * undoing both in unbind.
 */
package com.gallaren.sekeh.activities.merchant.score.rewardlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LormeBexRewardListActivity_ViewBinding implements Unbinder {
  private LormeBexRewardListActivity target;

  /**
   * Kept only so unbind can remove the click listener it installed.
   */
  private View btnBack;

  public LormeBexRewardListActivity_ViewBinding(final LormeBexRewardListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerMerchantCustomerList = Utils.findRequiredViewAsType(source, R.id.recycler_merchant_customer_list, "field 'recyclerMerchantCustomerList'", RecyclerView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.textScore = Utils.findRequiredViewAsType(source, R.id.text_score, "field 'textScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // DebouncingOnClickListener drops a repeated tap arriving within the debounce window, so rapid
    // taps call finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LormeBexRewardListActivity target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMerchantCustomerList = null;
    target.mainTitle = null;
    target.textScore = null;

    // The listener is removed before the reference is dropped, so the button no longer holds the
    // activity through the anonymous listener.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
