/*
 * Links InternetInquiryActivity's btnBack and mainTitle fields to views in a root view, and clears
 * them on unbind. Lookups throw if a view is missing or has the wrong type.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class InternetInquiryActivity_ViewBinding implements Unbinder {
  private InternetInquiryActivity target;

  public InternetInquiryActivity_ViewBinding(InternetInquiryActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    InternetInquiryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a second unbind call throw.
    this.target = null;

    target.btnBack = null;
    target.mainTitle = null;
  }
}
