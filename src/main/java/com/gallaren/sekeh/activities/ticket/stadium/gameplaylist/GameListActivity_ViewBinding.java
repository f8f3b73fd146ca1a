/*
 * Connects GameListActivity's view fields to the inflated layout and routes clicks on back, filter
 * and sort to onViewClicked. The constructor looks up each view by id and assigns it to the
 * activity's field, failing when a required view is missing or has the wrong type. unbind reverses
 * this by nulling the fields and detaching the listeners. It keeps its own references to the three
 * clickable views because unbind has to clear their listeners.
 */
package com.gallaren.sekeh.activities.ticket.stadium.gameplaylist;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GameListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here means the bindings are already gone.
   */
  private GameListActivity target;

  private View btnBackView;

  private View btnFilterView;

  private View btnSortView;

  public GameListActivity_ViewBinding(GameListActivity target, View source) {
    this.target = target;

    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.log1 = Utils.findRequiredViewAsType(source, R.id.log1, "field 'log1'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", RelativeLayout.class);
    // The back button is looked up as a plain View first, so one reference can carry the listener
    // and then be cast for the typed field. The description string names both the field and the
    // method for the error message.
    View view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    btnBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap leads to a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.filterHistory = Utils.findRequiredViewAsType(source, R.id.filterHistory, "field 'filterHistory'", FrameLayout.class);
    target.layoutNavigation = Utils.findRequiredViewAsType(source, R.id.layout_navigation, "field 'layoutNavigation'", RelativeLayout.class);
    target.fldMainLayout = Utils.findRequiredViewAsType(source, R.id.fldMainLayout, "field 'fldMainLayout'", CoordinatorLayout.class);
    target.viewBottomSheet = Utils.findRequiredViewAsType(source, R.id.viewBottomSheet, "field 'viewBottomSheet'", NestedScrollView.class);
    // btnFilter and btnSort need no cast because their fields are typed as View.
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = view;
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onViewClicked'");
    target.btnSort = view;
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layoutFilter, "field 'layoutFilter'", RelativeLayout.class);
    target.layoutSort = Utils.findRequiredViewAsType(source, R.id.layoutSort, "field 'layoutSort'", RelativeLayout.class);
    target.rclSort = Utils.findRequiredViewAsType(source, R.id.rclSort, "field 'rclSort'", RecyclerView.class);
    target.txtFilter = Utils.findRequiredViewAsType(source, R.id.txtFilter, "field 'txtFilter'", TextView.class);
    target.txtSort = Utils.findRequiredViewAsType(source, R.id.txtSort, "field 'txtSort'", TextView.class);
    // btnSeatCount is bound without a listener here; its click handling is set in setupViews.
    target.btnSeatCount = Utils.findRequiredView(source, R.id.btnSeatCount, "field 'btnSeatCount'");
    target.swSeatCount = Utils.findRequiredViewAsType(source, R.id.swSeatCount, "field 'swSeatCount'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // target is cleared before the fields, so any later call hits the check above.
    this.target = null;

    target.mainTitle = null;
    target.lstItems = null;
    target.log1 = null;
    target.txt = null;
    target.logo = null;
    target.btnBack = null;
    target.filterHistory = null;
    target.layoutNavigation = null;
    target.fldMainLayout = null;
    target.viewBottomSheet = null;
    target.btnFilter = null;
    target.btnSort = null;
    target.layoutFilter = null;
    target.layoutSort = null;
    target.rclSort = null;
    target.txtFilter = null;
    target.txtSort = null;
    target.btnSeatCount = null;
    target.swSeatCount = null;

    // Detaching the listeners drops the reference to the activity that each anonymous listener
    // holds.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
  }
}
