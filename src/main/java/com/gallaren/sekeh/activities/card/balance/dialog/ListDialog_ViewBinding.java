/*
 * Finds the list dialog's RecyclerView and close button in its content view, assigns the list to
 * the dialog, and sends close clicks to onViewClicked; unbind clears the field and detaches the
 * listener, and throws if run a second time.
 */
package com.gallaren.sekeh.activities.card.balance.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  /**
   * Kept only so unbind can remove the close listener, since the dialog has no field for it.
   */
  private View closeButton;

  public ListDialog_ViewBinding(final ListDialog target, View source) {
    this.target = target;

    View view;
    target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclList = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
