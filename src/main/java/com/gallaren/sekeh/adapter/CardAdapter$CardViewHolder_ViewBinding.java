/*
 * Attaches the twelve views of a card row to a CardAdapter.CardViewHolder. The constructor finds
 * each one by id inside source and writes it to the matching holder field, and unbind reverses
 * that by nulling the same fields. Every lookup is required, so a row layout missing any of these
 * ids fails at construction with an exception that names the field.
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

public class CardAdapter$CardViewHolder_ViewBinding implements Unbinder {
  private CardAdapter.CardViewHolder target;

  public CardAdapter$CardViewHolder_ViewBinding(CardAdapter.CardViewHolder target, View source) {
    this.target = target;

    // topLayout and bodyLayout are taken as plain View, so no type check applies to them. The
    // other lookups are checked against the class given as the last argument.
    target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    target.imageViewBankLogo = Utils.findRequiredViewAsType(source, R.id.imageViewBankLogo, "field 'imageViewBankLogo'", ImageView.class);
    target.imageViewZaltano = Utils.findRequiredViewAsType(source, R.id.imageViewZaltano, "field 'imageViewZaltano'", ImageView.class);
    target.bodyLayout = Utils.findRequiredView(source, R.id.bodyLayout, "field 'bodyLayout'");
    target.textViewCardNumber = Utils.findRequiredViewAsType(source, R.id.textViewCardNumber, "field 'textViewCardNumber'", TextView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textExp1 = Utils.findRequiredViewAsType(source, R.id.textExp1, "field 'textExp1'", TextView.class);
    // The field BankName is filled from the textViewBankName id; the field and id names differ
    // here.
    target.BankName = Utils.findRequiredViewAsType(source, R.id.textViewBankName, "field 'BankName'", TextView.class);
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipeRevealLayout, "field 'swipeRevealLayout'", RelativeLayout.class);
    target.image_default = Utils.findRequiredViewAsType(source, R.id.image_default, "field 'image_default'", RelativeLayout.class);
    target.layoutCard = Utils.findRequiredViewAsType(source, R.id.layoutCard, "field 'layoutCard'", LinearLayout.class);
    target.cardViewCard = Utils.findRequiredViewAsType(source, R.id.cardViewCard, "field 'cardViewCard'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    CardAdapter.CardViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target first makes any later unbind call throw at the check above. The fields below
    // are nulled so the holder no longer points at this row's views.
    this.target = null;

    target.topLayout = null;
    target.imageViewBankLogo = null;
    target.imageViewZaltano = null;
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
