/*
 * Fills the img and txt fields of a menu row holder from its inflated row and sets them to null on
 * unbind. Both views are required, so a row layout lacking either id fails when the holder is
 * built, and calling unbind a second time throws IllegalStateException.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class MenuBottomSheetDialog$MenuAdapter$MenuViewHolder_ViewBinding implements Unbinder {
  private MenuBottomSheetDialog.MenuAdapter.MenuViewHolder target;

  public MenuBottomSheetDialog$MenuAdapter$MenuViewHolder_ViewBinding(
      MenuBottomSheetDialog.MenuAdapter.MenuViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.txt = Utils.findRequiredViewAsType(source, R.id.txt, "field 'txt'", TextView.class);
  }

  @Override
  public void unbind() {
    MenuBottomSheetDialog.MenuAdapter.MenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.txt = null;
  }
}
