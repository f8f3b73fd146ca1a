/*
 * Connects EmdadKhodroSubscribeCardActivity to its layout. The constructor finds each view by id
 * in the given root, casts it to the expected widget type and stores it in the activity's
 * package-visible fields. The province, city, Next and back views get click listeners that all
 * forward to the activity's single onViewClicked, which switches on the view id. unbind reverses
 * this by clearing the fields and listeners, and it may be called only once.
 */
package com.gallaren.sekeh.activities.emdadkhodro.subscribecard;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EmdadKhodroSubscribeCardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, so a null value marks the binding as released.
   */
  private EmdadKhodroSubscribeCardActivity target;

  /**
   * Each clickable view is kept only so that unbind can remove its listener.
   */
  private View viewEditCity;

  private View viewEditProvince;

  private View viewBtnBack;

  private View viewButtonNext;

  public EmdadKhodroSubscribeCardActivity_ViewBinding(
      final EmdadKhodroSubscribeCardActivity target, View source) {
    this.target = target;

    View view;
    // The message names the field and method to report if the id is missing from the layout or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.edit_province, "field 'editProvince' and method 'onViewClicked'");
    target.editProvince = Utils.castView(view, R.id.edit_province, "field 'editProvince'", EditText.class);
    viewEditProvince = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_city, "field 'editCity' and method 'onViewClicked'");
    target.editCity = Utils.castView(view, R.id.edit_city, "field 'editCity'", EditText.class);
    viewEditCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    // These three views are only read and written, never clicked, so each is found and cast in one
    // step and no view reference is kept.
    target.editPostal = Utils.findRequiredViewAsType(source, R.id.edit_postal, "field 'editPostal'", EditText.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
    viewButtonNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p) {
        target.onViewClicked(p);
      }
    });
  }

  @Override
  public void unbind() {
    EmdadKhodroSubscribeCardActivity target = this.target;
    // A second call throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editProvince = null;
    target.editCity = null;
    target.editPostal = null;
    target.editAddress = null;
    target.mainTitle = null;

    viewEditProvince.setOnClickListener(null);
    viewEditProvince = null;
    viewEditCity.setOnClickListener(null);
    viewEditCity = null;
    viewButtonNext.setOnClickListener(null);
    viewButtonNext = null;
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
  }
}
