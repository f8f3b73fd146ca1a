/*
 * Assigns MenuBottomSheetDialog's rclMenus from the inflated layout and clears it on unbind. The
 * lookup is required, so a layout without rclMenus fails at bind time, and unbinding twice throws
 * IllegalStateException.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class MenuBottomSheetDialog_ViewBinding implements Unbinder {
  private MenuBottomSheetDialog target;

  public MenuBottomSheetDialog_ViewBinding(MenuBottomSheetDialog target, View source) {
    this.target = target;

    target.rclMenus = Utils.findRequiredViewAsType(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclMenus = null;
  }
}
