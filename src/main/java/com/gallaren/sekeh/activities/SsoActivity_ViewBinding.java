/*
 * Connects the nine view fields of SsoActivity to views looked up by ID under a source view, and
 * unbind sets them back to null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class SsoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private SsoActivity target;

  /**
   * findRequiredViewAsType throws if a view is missing or is not of the stated class; the quoted
   * field name appears in that error.
   */
  public SsoActivity_ViewBinding(SsoActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.btnName = Utils.findRequiredViewAsType(source, R.id.name_btn, "field 'btnName'", EditText.class);
    target.btnAmount = Utils.findRequiredViewAsType(source, R.id.amount_btn, "field 'btnAmount'", EditText.class);
    target.orgListSelect = Utils.findRequiredViewAsType(source, R.id.btn_Orgs, "field 'orgListSelect'", ImageButton.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.pay, "field 'buttonNext'", RelativeLayout.class);
    target.payerId = Utils.findRequiredViewAsType(source, R.id.payerId, "field 'payerId'", EditText.class);
    target.imgbtnFavorites = Utils.findRequiredViewAsType(source, R.id.imgbtn_favorites, "field 'imgbtnFavorites'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SsoActivity target = this.target;
    // Unbinding twice is an error, not a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.buttonFaq = null;
    target.textViewTitle = null;
    target.btnName = null;
    target.btnAmount = null;
    target.orgListSelect = null;
    target.buttonNext = null;
    target.payerId = null;
    target.imgbtnFavorites = null;
  }
}
