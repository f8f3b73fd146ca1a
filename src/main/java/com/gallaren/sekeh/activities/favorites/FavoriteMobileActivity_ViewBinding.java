/*
 * Wires the views of a FavoriteMobileActivity to its fields and its back button to its click
 * handler, and undoes that wiring on unbind. The constructor looks up each view by resource id
 * under the given root and stores it straight into the activity's package-visible fields. It then
 * attaches a debounced click listener. Unbind clears the same fields and that listener, and it may
 * run only once per instance.
 */
package com.gallaren.sekeh.activities.favorites;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteMobileActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. Unbind sets it to null, which is how a second unbind call is detected.
   */
  private FavoriteMobileActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attaches.
   */
  private View btnBackView;

  /**
   * Each lookup below throws an exception naming the quoted field or method if the id is absent
   * under source, so the layout must contain every one of these views.
   */
  public FavoriteMobileActivity_ViewBinding(final FavoriteMobileActivity target, View source) {
    this.target = target;

    View view;
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    target.main_title = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'main_title'", TextView.class);
    // Bound as a plain View, without the type cast the other fields get.
    target.btn_faq = Utils.findRequiredView(source, R.id.btn_faq, "field 'btn_faq'");
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.DeviceBottomSheet = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet, "field 'DeviceBottomSheet'", NestedScrollView.class);
    target.DeviceBottomSheet2 = Utils.findRequiredViewAsType(source, R.id.DeviceBottomSheet2, "field 'DeviceBottomSheet2'", NestedScrollView.class);
    target.inquiry = Utils.findRequiredViewAsType(source, R.id.inquiry, "field 'inquiry'", LinearLayout.class);
    target.edit = Utils.findRequiredViewAsType(source, R.id.edit, "field 'edit'", LinearLayout.class);
    target.del = Utils.findRequiredViewAsType(source, R.id.del, "field 'del'", LinearLayout.class);
    target.filter = Utils.findRequiredViewAsType(source, R.id.filter, "field 'filter'", RelativeLayout.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", RelativeLayout.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
    target.editTextTitle = Utils.findRequiredViewAsType(source, R.id.editTextTitle, "field 'editTextTitle'", EditText.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession, then forwards
    // the rest to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    FavoriteMobileActivity target = this.target;
    // Guards against a second unbind on the same binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lstItems = null;
    target.main_title = null;
    target.btn_faq = null;
    target.swipeContainer = null;
    target.DeviceBottomSheet = null;
    target.DeviceBottomSheet2 = null;
    target.inquiry = null;
    target.edit = null;
    target.del = null;
    target.filter = null;
    target.pay = null;
    target.txtTitle = null;
    target.txtDescription = null;
    target.editTextTitle = null;
    target.imgLogo = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
