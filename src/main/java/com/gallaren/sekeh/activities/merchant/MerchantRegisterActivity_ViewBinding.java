/*
 * Connects MerchantRegisterActivity's fields and clicks to the inflated layout, and undoes that on
 * unbind. The constructor fills the title and list fields and attaches click listeners to back and
 * FAQ, both forwarding to onViewClicked. unbind clears the same references so the views can be
 * released.
 */
package com.gallaren.sekeh.activities.merchant;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MerchantRegisterActivity_ViewBinding implements Unbinder {
  private MerchantRegisterActivity target;

  private View btnBack;

  private View btnFaq;

  public MerchantRegisterActivity_ViewBinding(MerchantRegisterActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the layout lacks the id, so a missing view fails at bind time
    // rather than on first use.
    target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBack = view;
    // The debouncing listener suppresses rapid repeated taps, so a double tap on back or FAQ is
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
    btnFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MerchantRegisterActivity target = this.target;
    // The target is cleared on the first call, so calling unbind a second time throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainTitle = null;
    target.lstItems = null;

    btnBack.setOnClickListener(null);
    btnBack = null;
    btnFaq.setOnClickListener(null);
    btnFaq = null;
  }
}
