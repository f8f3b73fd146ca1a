package com.gallaren.sekeh.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Wires rclMenus and routes the crdTerminalMan click to onViewClicked. The ids must match the
 * annotations in SafeMerchantFragment.
 */
public class SafeMerchantFragment_ViewBinding implements Unbinder {
  private SafeMerchantFragment target;

  private View terminalManView;

  public SafeMerchantFragment_ViewBinding(final SafeMerchantFragment target, View source) {
    this.target = target;

    View view;
    target.rclMenus = c_2.d(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView.class);
    view = c_2.c(source, R.id.crdTerminalMan, "method 'onViewClicked'");
    terminalManView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void b(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * A second call throws. The click listener is removed so the view stops calling into the
   * fragment.
   */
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
