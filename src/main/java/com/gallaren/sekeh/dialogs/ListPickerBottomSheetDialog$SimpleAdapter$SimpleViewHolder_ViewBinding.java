/*
 * Binds the txtText field of a list-picker row holder to its view and clears it on unbind. The
 * view is required, so a row layout without txtText fails when the holder is created, and
 * unbinding twice throws IllegalStateException.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ListPickerBottomSheetDialog$SimpleAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  private ListPickerBottomSheetDialog.SimpleAdapter.SimpleViewHolder target;

  public ListPickerBottomSheetDialog$SimpleAdapter$SimpleViewHolder_ViewBinding(
      ListPickerBottomSheetDialog.SimpleAdapter.SimpleViewHolder target, View source) {
    this.target = target;

    target.txtText = Utils.findRequiredViewAsType(source, R.id.txtText, "field 'txtText'", TextView.class);
  }

  @Override
  public void unbind() {
    ListPickerBottomSheetDialog.SimpleAdapter.SimpleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtText = null;
  }
}
