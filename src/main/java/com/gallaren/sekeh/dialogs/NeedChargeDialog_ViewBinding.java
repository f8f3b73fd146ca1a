/*
 * Binds the three amount TextViews of NeedChargeDialog by id and sends clicks on add and dismiss
 * to its onViewClicked. It keeps both views so unbind can detach their listeners. unbind clears
 * the fields and listeners, and throws if the binding was already cleared.
 */
package com.gallaren.sekeh.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class NeedChargeDialog_ViewBinding implements Unbinder {
  private NeedChargeDialog target;

  private View addView;

  private View dismissView;

  public NeedChargeDialog_ViewBinding(NeedChargeDialog target, View source) {
    this.target = target;

    target.remain = Utils.findRequiredViewAsType(source, R.id.remain, "field 'remain'", TextView.class);
    target.paid = Utils.findRequiredViewAsType(source, R.id.paid, "field 'paid'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    View view;
    // add and dismiss have no fields on the dialog. Only their debounced click routes are bound.
    view = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'onViewClicked'");
    dismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NeedChargeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind hits the null check and
    // throws.
    this.target = null;

    target.remain = null;
    target.paid = null;
    target.amount = null;

    // Detaching the listeners ends their hold on target once the binding is released.
    addView.setOnClickListener(null);
    addView = null;
    dismissView.setOnClickListener(null);
    dismissView = null;
  }
}
