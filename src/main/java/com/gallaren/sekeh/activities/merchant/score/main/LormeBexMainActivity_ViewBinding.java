/*
 * Connects LormeBexMainActivity to its layout: the constructor finds the score list and title and
 * points both the back and prizes buttons at onViewClicked, and unbind reverses all of it. Each
 * button gets its own field, view and view2, so unbind can detach both listeners.
 */
package com.gallaren.sekeh.activities.merchant.score.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LormeBexMainActivity_ViewBinding implements Unbinder {
  private LormeBexMainActivity target;

  private View view;

  private View view2;

  /**
   * target is final because the two anonymous click listeners below capture it.
   */
  public LormeBexMainActivity_ViewBinding(final LormeBexMainActivity target,
      View source) {
    this.target = target;

    target.recyclerMerchantScores = Utils.findRequiredViewAsType(source, R.id.recycler_merchant_scores, "field 'recyclerMerchantScores'", RecyclerView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // Same handler as the back button; the id of p0 is what tells the two apart.
    view2 = Utils.findRequiredView(source, R.id.btn_prizes, "method 'onViewClicked'");
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LormeBexMainActivity target = this.target;
    // Once target is cleared, a second unbind throws rather than touching the freed views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMerchantScores = null;
    target.mainTitle = null;

    view.setOnClickListener(null);
    view = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
