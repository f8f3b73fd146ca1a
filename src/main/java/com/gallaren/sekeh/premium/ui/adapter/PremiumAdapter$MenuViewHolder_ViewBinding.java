/*
 * Binds the five views of a premium menu row into the fields of a PremiumAdapter.MenuViewHolder,
 * and clears those fields again on unbind.
 */
package com.gallaren.sekeh.premium.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class PremiumAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private PremiumAdapter.MenuViewHolder target;

  public PremiumAdapter$MenuViewHolder_ViewBinding(PremiumAdapter.MenuViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field. A layout that lacks any of these ids therefore fails when the
    // holder is created.
    target.icBackGround = Utils.findRequiredViewAsType(source, R.id.icBackGround, "field 'icBackGround'", ImageView.class);
    target.gridIcon = Utils.findRequiredViewAsType(source, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
    target.gridText = Utils.findRequiredViewAsType(source, R.id.gridText, "field 'gridText'", TextView.class);
    target.newIcon = Utils.findRequiredViewAsType(source, R.id.newIcon, "field 'newIcon'", ImageView.class);
    target.comingSoonIcon = Utils.findRequiredViewAsType(source, R.id.comingSoonIcon, "field 'comingSoonIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PremiumAdapter.MenuViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icBackGround = null;
    target.gridIcon = null;
    target.gridText = null;
    target.newIcon = null;
    target.comingSoonIcon = null;
  }
}
