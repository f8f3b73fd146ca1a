/*
 * Binds FavoritePassenger's list, title, help button and refresh container to its fields, and
 * routes back-button clicks to onViewClicked. Unbind reverses this and may be called only once.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoritePassenger_ViewBinding implements Unbinder {
  private FavoritePassenger target;

  private View btnBackView;

  /**
   * Each lookup throws, naming the quoted field, if the id is missing under source.
   */
  public FavoritePassenger_ViewBinding(final FavoritePassenger target, View source) {
    this.target = target;

    View view;
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // The back button gets no field; its view is kept only so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FavoritePassenger target = this.target;
    // A cleared target marks the binding as already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstItems = null;
    target.main_title = null;
    target.btn_faq = null;
    target.swipeContainer = null;

    // Removing the listener drops its reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
