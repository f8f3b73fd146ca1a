/*
 * Connects the @BindView fields of NewFetrieAcivity to the matching views found under a source
 * view, and later clears those fields again.
 */
package com.gallaren.sekeh.activities.charity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class NewFetrieAcivity_ViewBinding implements Unbinder {
  private NewFetrieAcivity activity;

  /**
   * Each id is looked up under source and checked against its expected type; the quoted field name
   * labels the error when a view is missing.
   */
  public NewFetrieAcivity_ViewBinding(NewFetrieAcivity activity, View source) {
    this.activity = activity;

    activity.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    activity.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    activity.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    activity.l1_charity = Utils.findRequiredView(source, R.id.l1_charity, "field 'l1_charity'");
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'recyclerView'", RecyclerView.class);
    activity.l_link = Utils.findRequiredViewAsType(source, R.id.l_link, "field 'l_link'", LinearLayout.class);
    activity.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    activity.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RelativeLayout.class);
    activity.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RelativeLayout.class);
  }

  /**
   * unbind can run only once: the activity reference is cleared first, so a second call throws
   * IllegalStateException before touching any field.
   */
  @Override
  public void unbind() {
    NewFetrieAcivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    // Setting every bound field to null drops the activity's references to the views.
    activity.buttonClose = null;
    activity.textViewTitle = null;
    activity.buttonFaq = null;
    activity.l1_charity = null;
    activity.recyclerView = null;
    activity.l_link = null;
    activity.description = null;
    activity.button2 = null;
    activity.button1 = null;
  }
}
