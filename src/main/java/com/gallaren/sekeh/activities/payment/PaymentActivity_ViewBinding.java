/*
 * Binder in the ButterKnife style for PaymentActivity. Its constructor looks up each annotated
 * view in source and assigns it to the activity's field, then routes back-button clicks to
 * onViewClicked. unbind reverses this one time by nulling the fields and removing the listener.
 */
package com.gallaren.sekeh.activities.payment;

import android.view.View;
import android.view.ViewStub;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.google.android.material.tabs.TabLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaymentActivity_ViewBinding implements Unbinder {
  private PaymentActivity target;

  private View btnBackView;

  public PaymentActivity_ViewBinding(final PaymentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source; the typed variants also check
    // the view's class. The quoted text names the field in that error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabPayment = Utils.findRequiredViewAsType(source, R.id.tabPayment, "field 'tabPayment'", TabLayout.class);
    target.topReceiptViewStub = Utils.findRequiredViewAsType(source, R.id.inqueryView, "field 'topReceiptViewStub'", ViewStub.class);
    target.layoutFavorite = Utils.findRequiredView(source, R.id.switch_layer, "field 'layoutFavorite'");
    target.rbFavorite = Utils.findRequiredViewAsType(source, R.id.rbFavorite, "field 'rbFavorite'", RadioButton.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    // The debouncing listener ignores clicks that arrive before the previous one has been handled,
    // so the back button cannot trigger finish twice in a burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PaymentActivity target = this.target;
    // The target reference doubles as the bound flag, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabPayment = null;
    target.topReceiptViewStub = null;
    target.layoutFavorite = null;
    target.rbFavorite = null;
    target.txtTitle = null;

    // The click listener is removed so the button no longer holds the anonymous listener that
    // refers to the activity.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
