/*
 * Assigns each @BindView field of CharityNewActivity from the given root view, with
 * Utils.findRequiredViewAsType failing with an exception naming the field if a view is missing or
 * of the wrong type. unbind nulls those same fields and can run only once; emptyStateLayout is not
 * handled here.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CharityNewActivity_ViewBinding implements Unbinder {
  private CharityNewActivity target;

  public CharityNewActivity_ViewBinding(CharityNewActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RelativeLayout.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.l_link = Utils.findRequiredViewAsType(source, R.id.l_link, "field 'l_link'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityNewActivity target = this.target;
    // A second unbind call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeat call hit the check above.
    this.target = null;

    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.button1 = null;
    target.button2 = null;
    target.description = null;
    target.l_link = null;
    target.recyclerView = null;
  }
}
