/*
 * Connects SafeMerchantFragment to its layout in the way ButterKnife does. The constructor binds
 * the menu grid field and routes debounced clicks on the terminal-management card to
 * onViewClicked. unbind clears the field and the listener and drops the fragment reference;
 * calling it a second time throws.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SafeMerchantFragment_ViewBinding implements Unbinder {
  private SafeMerchantFragment target;

  private View terminalManView;

  public SafeMerchantFragment_ViewBinding(final SafeMerchantFragment target, View source) {
    this.target = target;

    View view;
    target.rclMenus = Utils.findRequiredViewAsType(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.crdTerminalMan, "method 'onViewClicked'");
    // The card is kept so that unbind can remove its click listener.
    terminalManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeMerchantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rclMenus = null;

    terminalManView.setOnClickListener(null);
    terminalManView = null;
  }
}
