/*
 * Connects nine view fields of SharjMerchantActivity to views found by id in a source view, so the
 * activity can use them after binding. Each lookup is required. All of them check the view type
 * except imageButtonMyPhone, which is fetched as a plain View. unbind sets the same nine fields
 * back to null and drops the target, and it may run only once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class SharjMerchantActivity_ViewBinding implements Unbinder {
  private SharjMerchantActivity target;

  public SharjMerchantActivity_ViewBinding(SharjMerchantActivity target, View source) {
    this.target = target;

    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.editTextPhoneNumber, "field 'editTextPhoneNumber'", EditText.class);
    // Looked up without a type argument, unlike the other fields, so no ImageButton check is
    // applied to this view.
    target.imageButtonMyPhone = Utils.findRequiredView(source, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'");
    target.imageButtonContacts = Utils.findRequiredViewAsType(source, R.id.imageButtonContacts, "field 'imageButtonContacts'", ImageButton.class);
    target.imgbtn_favorites = Utils.findRequiredViewAsType(source, R.id.imgbtn_favorites, "field 'imgbtn_favorites'", ImageButton.class);
    target.relativeLayout2 = Utils.findRequiredViewAsType(source, R.id.relativeLayout2, "field 'relativeLayout2'", RelativeLayout.class);
    target.sim = Utils.findRequiredViewAsType(source, R.id.sim, "field 'sim'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
  }

  @Override
  public void unbind() {
    SharjMerchantActivity target = this.target;
    // The target is cleared below, so calling unbind a second time ends up here and throws instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same nine fields that the constructor filled, so no bound view stays referenced
    // from the activity.
    target.editTextPhoneNumber = null;
    target.imageButtonMyPhone = null;
    target.imageButtonContacts = null;
    target.imgbtn_favorites = null;
    target.relativeLayout2 = null;
    target.sim = null;
    target.btnBack = null;
    target.mainTitle = null;
    target.btnFaq = null;
  }
}
