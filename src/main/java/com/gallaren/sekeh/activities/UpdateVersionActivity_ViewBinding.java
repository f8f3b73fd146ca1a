/*
 * Binds seven UpdateVersionActivity views by id into its fields without attaching any click
 * listeners, since the activity sets those itself; unbind nulls the fields.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class UpdateVersionActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException.
   */
  private UpdateVersionActivity target;

  /**
   * Each lookup throws if the id is missing or the view has a different type; the buttonNext id
   * fills the field named buttonNextFinal.
   */
  public UpdateVersionActivity_ViewBinding(UpdateVersionActivity target, View source) {
    this.target = target;

    target.currentVersion = Utils.findRequiredViewAsType(source, R.id.currentVersion, "field 'currentVersion'", TextView.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.textBtn = Utils.findRequiredViewAsType(source, R.id.text_btn, "field 'textBtn'", TextView.class);
    target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", ImageView.class);
    target.buttonNextFinal = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNextFinal'", RelativeLayout.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
  }

  /**
   * Only nulls the fields; listeners the activity attached in onCreate and handleVersionResponse
   * stay on the views.
   */
  @Override
  public void unbind() {
    UpdateVersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currentVersion = null;
    target.mainTitle = null;
    target.textBtn = null;
    target.pay = null;
    target.buttonNextFinal = null;
    target.detail = null;
    target.btnBack = null;
  }
}
