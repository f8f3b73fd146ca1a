/*
 * Binds the checkbox and description fields of RootWarningDialog by id and routes clicks on btnOk
 * and btnCancel to its onViewClicked. It keeps both views so unbind can detach their listeners.
 * unbind nulls the fields, removes the listeners and throws on a repeated call.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class RootWarningDialog_ViewBinding implements Unbinder {
  private RootWarningDialog target;

  private View okView;

  private View cancelView;

  public RootWarningDialog_ViewBinding(RootWarningDialog target, View source) {
    this.target = target;

    target.chkRemember = Utils.findRequiredViewAsType(source, R.id.chkRemember, "field 'chkRemember'", CheckBox.class);
    target.TxtDescription = Utils.findRequiredViewAsType(source, R.id.TxtDescription, "field 'TxtDescription'", TextView.class);
    View view;
    // btnOk and btnCancel have no fields on the dialog. Each is bound only as a debounced click
    // route.
    view = Utils.findRequiredView(source, R.id.btnOk, "method 'onViewClicked'");
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onViewClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RootWarningDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a second unbind sees null and throws.
    this.target = null;

    target.chkRemember = null;
    target.TxtDescription = null;

    // The listeners capture target, so removing them stops the buttons from calling into the
    // dialog after unbind.
    okView.setOnClickListener(null);
    okView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
