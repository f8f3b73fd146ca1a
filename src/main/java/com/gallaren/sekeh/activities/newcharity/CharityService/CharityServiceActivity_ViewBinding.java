/*
 * Looks up each view that CharityServiceActivity marks with @BindView inside the given source view
 * and stores it in the matching field, and clears those fields again on unbind. Each lookup is
 * required and typed, so a missing id or a view of another class makes the constructor throw,
 * naming the quoted field.
 */
package com.gallaren.sekeh.activities.newcharity.CharityService;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CharityServiceActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks a binder that is already unbound.
   */
  private CharityServiceActivity target;

  public CharityServiceActivity_ViewBinding(CharityServiceActivity target, View source) {
    this.target = target;

    target.txtc = Utils.findRequiredViewAsType(source, R.id.txtc, "field 'txtc'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq , "field 'buttonFaq'", ImageButton.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", AppCompatImageButton.class);
    target.btnPaymentHelp = Utils.findRequiredViewAsType(source, R.id.btn_payment_help, "field 'btnPaymentHelp'", AppCompatImageButton.class);
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.l_link = Utils.findRequiredViewAsType(source, R.id.l_link, "field 'l_link'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityServiceActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that this binder stops referencing the activity.
    this.target = null;

    target.txtc = null;
    target.buttonFaq = null;
    target.btnBack = null;
    target.btnPaymentHelp = null;
    target.mainTitle = null;
    target.l_link = null;
    target.recyclerView = null;
  }
}
