/*
 * Connects the three view fields of SsoReceiptInternetActivity to views under a source view;
 * unbind nulls them and throws if called a second time.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class SsoReceiptInternetActivity_ViewBinding implements Unbinder {
  private SsoReceiptInternetActivity target;

  public SsoReceiptInternetActivity_ViewBinding(SsoReceiptInternetActivity target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another class.
    target.btnNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'btnNext'", RelativeLayout.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SsoReceiptInternetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnNext = null;
    target.btnBack = null;
    target.mainTitle = null;
  }
}
