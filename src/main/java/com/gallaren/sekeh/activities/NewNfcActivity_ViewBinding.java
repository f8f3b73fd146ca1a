/*
 * Binds NewNfcActivity's view fields to views found by id under a source view, and clears them
 * again. The constructor looks up each view with ButterKnife's required-lookup helpers, which
 * throw when an id is missing or the view has a different type, so a layout lacking one of these
 * ids stops binding at once. unbind sets the same fields to null and may run only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.custom.rvp.recyclerviewpager.RecyclerViewPager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import butterknife.internal.Utils;

public class NewNfcActivity_ViewBinding implements Unbinder {
  private NewNfcActivity target;

  /**
   * The field-name strings are used only in the error raised for a missing or mistyped view.
   */
  public NewNfcActivity_ViewBinding(NewNfcActivity target, View source) {
    this.target = target;

    target.buttonAdd = Utils.findRequiredViewAsType(source, R.id.add, "field 'buttonAdd'", FloatingActionButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewBack = Utils.findRequiredViewAsType(source, R.id.imageViewBack, "field 'imageViewBack'", ImageView.class);
    target.viewNoCard = Utils.findRequiredView(source, R.id.viewNoCard, "field 'viewNoCard'");
    target.viewCards = Utils.findRequiredView(source, R.id.viewCards, "field 'viewCards'");
    target.viewpagerCardHolder = Utils.findRequiredViewAsType(source, R.id.viewpagerCardHolder, "field 'viewpagerCardHolder'", RecyclerViewPager.class);
    target.switchCompat = Utils.findRequiredViewAsType(source, R.id.switchNfc, "field 'switchCompat'", SwitchCompat.class);
    target.layoutMain = Utils.findRequiredViewAsType(source, R.id.layoutMain, "field 'layoutMain'", RelativeLayout.class);
    target.countDownBar = Utils.findRequiredViewAsType(source, R.id.countDownBar, "field 'countDownBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewNfcActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonAdd = null;
    target.textViewTitle = null;
    target.imageViewBack = null;
    target.viewNoCard = null;
    target.viewCards = null;
    target.viewpagerCardHolder = null;
    target.switchCompat = null;
    target.layoutMain = null;
    target.countDownBar = null;
  }
}
