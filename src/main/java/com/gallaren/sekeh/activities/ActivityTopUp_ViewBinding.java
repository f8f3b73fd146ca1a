/*
 * Connects seventeen view fields of ActivityTopUp to views in its layout and later clears them.
 * The constructor assigns each field from a required lookup by id in source, and unbind sets each
 * of them back to null after detaching the target. Seven of the lookups use the same ids as the
 * ActivitySnap binding, including btn_back, main_title, contact, rial and phone_btn, so both
 * layouts must define those ids.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ActivityTopUp_ViewBinding implements Unbinder {
  private ActivityTopUp target;

  /**
   * The lookups run in order, and each one throws if its id is absent from source. A layout that
   * lacks any of these ids fails at the first missing one, before the later fields are set.
   */
  public ActivityTopUp_ViewBinding(ActivityTopUp target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    // imageButtonMyPhone uses the untyped lookup because the field is a plain View.
    target.imageButtonMyPhone = Utils.findRequiredView(source, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'");
    target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", ImageView.class);
    target.BPTextViewRitle = Utils.findRequiredViewAsType(source, R.id.ritle, "field 'BPTextViewRitle'", TextView.class);
    target.BPTextViewMci = Utils.findRequiredViewAsType(source, R.id.mci, "field 'BPTextViewMci'", TextView.class);
    target.BPTextViewMtn = Utils.findRequiredViewAsType(source, R.id.mtn, "field 'BPTextViewMtn'", TextView.class);
    target.BPTextViewShatel = Utils.findRequiredViewAsType(source, R.id.shatel, "field 'BPTextViewShatel'", TextView.class);
    target.customAmount = Utils.findRequiredViewAsType(source, R.id.customAmount, "field 'customAmount'", RelativeLayout.class);
    target.editViewAmount = Utils.findRequiredViewAsType(source, R.id.editViewAmount, "field 'editViewAmount'", EditText.class);
    target.toByCustomCard = Utils.findRequiredViewAsType(source, R.id.toByCustomCard, "field 'toByCustomCard'", ImageView.class);
    target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
    // switchCharge is looked up as the androidx SwitchCompat, so the view with that id must be a
    // SwitchCompat or a subclass of it.
    target.switchCharge = Utils.findRequiredViewAsType(source, R.id.switchCharge, "field 'switchCharge'", SwitchCompat.class);
    target.layoutNFC = Utils.findRequiredViewAsType(source, R.id.layoutNFC, "field 'layoutNFC'", LinearLayout.class);
    target.editTextPhoneNumber = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'editTextPhoneNumber'", EditText.class);
    target.imgbtn_favorites = Utils.findRequiredViewAsType(source, R.id.imgbtn_favorites, "field 'imgbtn_favorites'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ActivityTopUp target = this.target;
    // target is cleared before the fields, so calling unbind twice throws IllegalStateException
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.imageButtonMyPhone = null;
    target.contact = null;
    target.BPTextViewRitle = null;
    target.BPTextViewMci = null;
    target.BPTextViewMtn = null;
    target.BPTextViewShatel = null;
    target.customAmount = null;
    target.editViewAmount = null;
    target.toByCustomCard = null;
    target.rial = null;
    target.switchCharge = null;
    target.layoutNFC = null;
    target.editTextPhoneNumber = null;
    target.imgbtn_favorites = null;
  }
}
