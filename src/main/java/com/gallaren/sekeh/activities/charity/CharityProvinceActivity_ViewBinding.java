/*
 * Binds five views of the charity group layout to fields of CharityProvinceActivity by id and
 * throws, naming the field, if one is missing or has the wrong type. No listeners are attached
 * here, because the activity sets its own in onCreate. unbind nulls the fields and can run only
 * once, since a second call finds target null and throws.
 */
package com.gallaren.sekeh.activities.charity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class CharityProvinceActivity_ViewBinding implements Unbinder {
  private CharityProvinceActivity target;

  public CharityProvinceActivity_ViewBinding(CharityProvinceActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    target.l1_charity = Utils.findRequiredViewAsType(source, R.id.l1_charity, "field 'l1_charity'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityProvinceActivity target = this.target;
    // Reaching this line means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.l1_charity = null;
    target.recyclerView = null;
  }
}
