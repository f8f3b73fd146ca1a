package com.gallaren.sekeh.activities.merchant.score.rewardlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

public class LormeBexRewardListActivity_ViewBinding implements Unbinder {
  private LormeBexRewardListActivity target;

  private View btnBack;

  /**
   * The three fields and the back button must all be present in the activity layout.
   */
  public LormeBexRewardListActivity_ViewBinding(final LormeBexRewardListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerMerchantCustomerList = c_2.d(source, R.id.recycler_merchant_customer_list, "field 'recyclerMerchantCustomerList'", RecyclerView.class);
    target.mainTitle = c_2.d(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.textScore = c_2.d(source, R.id.text_score, "field 'textScore'", TextView.class);
    view = c_2.c(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View clickedView) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LormeBexRewardListActivity target = this.target;
    // A second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMerchantCustomerList = null;
    target.mainTitle = null;
    target.textScore = null;

    // Removing the click listener lets the button stop referencing the activity.
    btnBack.setOnClickListener(null);
    btnBack = null;
  }
}
