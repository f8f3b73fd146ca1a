/*
 * Connects nine view fields of ActivitySnap to views in its layout and later clears them. The
 * constructor assigns each field by looking up its id in source, and unbind sets the same fields
 * back to null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ActivitySnap_ViewBinding implements Unbinder {
  private ActivitySnap target;

  public ActivitySnap_ViewBinding(ActivitySnap target, View source) {
    this.target = target;

    // Each lookup is required: Utils throws IllegalStateException naming the field when the id is
    // missing or when a typed lookup finds a view of another type.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    // imageButtonMyPhone is declared as a plain View, so the untyped lookup is used.
    target.imageButtonMyPhone = Utils.findRequiredView(source, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'");
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", ImageView.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'editTextPhoneNumber'", EditText.class);
    target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", EditText.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitySnap target = this.target;
    // target is cleared first, so a second unbind call throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.imageButtonMyPhone = null;
    target.contact = null;
    target.editTextPhoneNumber = null;
    target.credit = null;
    target.buttonNext = null;
    target.rial = null;
  }
}
