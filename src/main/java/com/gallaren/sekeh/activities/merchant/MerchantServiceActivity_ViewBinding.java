/*
 * Adds the click wiring for the terminal button and the terminal field on top of the
 * GeneralActivity binding; both forward to onAppItemsClicked. The constructor runs the parent
 * binding first. unbind removes its own listeners before delegating to the parent's unbind, so
 * each layer releases only what it attached.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MerchantServiceActivity_ViewBinding  extends GeneralActivity_ViewBinding {
  private MerchantServiceActivity target;

  private View btnTerminals;

  private View edtTerminalId;

  public MerchantServiceActivity_ViewBinding(MerchantServiceActivity target, View source) {
    super(target, source);
    this.target = target;

    View view;
    // A required lookup that throws if either id is missing from the subclass's layout, so every
    // screen using this base class must contain both views.
    view = Utils.findRequiredView(source, R.id.btnTerminals, "method 'onAppItemsClicked'");
    btnTerminals = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppItemsClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edtTerminalId, "method 'onAppItemsClicked'");
    edtTerminalId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAppItemsClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only this layer's target is checked, so a second unbind throws here before the parent is
    // reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnTerminals.setOnClickListener(null);
    btnTerminals = null;
    edtTerminalId.setOnClickListener(null);
    edtTerminalId = null;

    super.unbind();
  }
}
