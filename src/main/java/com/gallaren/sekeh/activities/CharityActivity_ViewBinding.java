/*
 * Links each @BindView field of CharityActivity to its view inside a source view, and clears them
 * all again in unbind. ButterKnife.bind in onCreate creates this binding, so those fields are
 * usable only after that call.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class CharityActivity_ViewBinding implements Unbinder {
  private CharityActivity target;

  /**
   * findRequiredViewAsType throws IllegalStateException, naming the quoted field, when an id is
   * missing from the layout or has the wrong view type. amountInput and merchantNameView are not
   * bound here; onCreate looks them up with findViewById.
   */
  public CharityActivity_ViewBinding(CharityActivity target, View source) {
    this.target = target;

    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
    target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
    target.lLink = Utils.findRequiredViewAsType(source, R.id.l_link, "field 'lLink'", LinearLayout.class);
    target.editTextCharity = Utils.findRequiredViewAsType(source, R.id.editTextCharity, "field 'editTextCharity'", TextView.class);
    target.amountContainer = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    target.editViewPayerId = Utils.findRequiredViewAsType(source, R.id.editViewPayerId, "field 'editViewPayerId'", EditText.class);
    target.layoutPayerId = Utils.findRequiredViewAsType(source, R.id.layoutPayerId, "field 'layoutPayerId'", FrameLayout.class);
    target.button1 = Utils.findRequiredViewAsType(source, R.id.button1, "field 'button1'", RelativeLayout.class);
    target.button2 = Utils.findRequiredViewAsType(source, R.id.button2, "field 'button2'", RelativeLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.charity_group_types = Utils.findRequiredViewAsType(source, R.id.charity_group, "field 'charity_group_types'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CharityActivity target = this.target;
    // A second unbind throws. The target reference is cleared before the fields, so the binding
    // holds no activity afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the activity's references to its views.
    target.buttonClose = null;
    target.textViewTitle = null;
    target.buttonFaq = null;
    target.buttonNext = null;
    target.rial = null;
    target.lLink = null;
    target.editTextCharity = null;
    target.amountContainer = null;
    target.editViewPayerId = null;
    target.layoutPayerId = null;
    target.button1 = null;
    target.button2 = null;
    target.description = null;
    target.charity_group_types = null;
  }
}
