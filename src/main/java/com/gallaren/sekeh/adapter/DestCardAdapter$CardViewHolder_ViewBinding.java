/*
 * Attaches eleven row views to a DestCardAdapter.CardViewHolder by id in the constructor and nulls
 * the same fields in unbind. The ids match those CardAdapter's binding uses, and both adapters
 * inflate row_card.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

/**
 * Binds DestCardAdapter's holder fields by id. Unlike CardAdapter's binding, there is no
 * imageViewZaltano.
 */
public class DestCardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private DestCardAdapter.CardViewHolder target;

  public DestCardAdapter$CardViewHolder_ViewBinding(DestCardAdapter.CardViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so a missing id throws during construction with a message naming
    // the field. The typed lookups also fail when the view has the wrong class.
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.imageViewBankLogo = Utils.findRequiredViewAsType(source, R.id.imageViewBankLogo, "field 'imageViewBankLogo'", ImageView.class);
    target.bodyLayout = Utils.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.textViewCardNumber, "field 'textViewCardNumber'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textExp1 = Utils.findRequiredViewAsType(source, R.id.textExp1, "field 'textExp1'", TextView.class);
    // BankName is filled from the textViewBankName id.
    target.BankName = Utils.findRequiredViewAsType(source, R.id.textViewBankName, "field 'BankName'", TextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", RelativeLayout.class);
    target.image_default = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'image_default'", RelativeLayout.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", LinearLayout.class);
    target.cardViewCard = Utils.findRequiredViewAsType(source, R.id.cardViewCard, "field 'cardViewCard'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DestCardAdapter.CardViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind stops at this check and throws
    // instead of nulling an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topLayout = null;
    target.imageViewBankLogo = null;
    target.bodyLayout = null;
    target.textViewCardNumber = null;
    target.textViewTitle = null;
    target.textExp1 = null;
    target.BankName = null;
    target.swipeRevealLayout = null;
    target.image_default = null;
    target.layoutCard = null;
    target.cardViewCard = null;
  }
}
