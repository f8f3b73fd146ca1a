/*
 * Connects ListPickerBottomSheetDialog to its layout: it finds the list and the OK text and routes
 * taps on both OK and cancel to the same onViewClicked, which tells them apart by view id. unbind
 * clears the two fields and removes both listeners, and a second call throws.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ListPickerBottomSheetDialog_ViewBinding implements Unbinder {
  private ListPickerBottomSheetDialog target;

  /**
   * okView and cancelView are kept only so unbind can detach their listeners; the cancel view has
   * no field on the dialog.
   */
  private View okView;

  private View cancelView;

  public ListPickerBottomSheetDialog_ViewBinding(final ListPickerBottomSheetDialog target,
      View source) {
    this.target = target;

    View view;
    target.rcl = Utils.findRequiredViewAsType(source, R.id.rcl, "field 'rcl'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ok, "field 'txtOk' and method 'onViewClicked'");
    target.txtOk = Utils.castView(view, R.id.ok, "field 'txtOk'", TextView.class);
    okView = view;
    // Debounced so a quick double tap on OK cannot report the selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    ListPickerBottomSheetDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcl = null;
    target.txtOk = null;

    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
