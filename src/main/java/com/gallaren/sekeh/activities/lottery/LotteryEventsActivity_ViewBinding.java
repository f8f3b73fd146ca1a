/*
 * Binds the lottery events screen's recycler, back button and title to the activity's fields, and
 * routes back button clicks to its onViewClicked through a debouncing listener. unbind clears
 * these fields and the listener, and it may run only once.
 */
package com.gallaren.sekeh.activities.lottery;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LotteryEventsActivity_ViewBinding implements Unbinder {
  private LotteryEventsActivity target;

  /**
   * Kept so unbind can still detach the click listener after the activity's btnBack field is
   * cleared.
   */
  private View viewBtnBack;

  public LotteryEventsActivity_ViewBinding(final LotteryEventsActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerLottery = Utils.findRequiredViewAsType(source, R.id.recycler_lottery, "field 'recyclerLottery'", RecyclerView.class);
    // The back button is fetched once because it is both a bound field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    LotteryEventsActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerLottery = null;
    target.btnBack = null;
    target.mainTitle = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
