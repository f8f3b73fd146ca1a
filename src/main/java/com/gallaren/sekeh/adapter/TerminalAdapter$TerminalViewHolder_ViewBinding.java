/*
 * Fills a TerminalViewHolder's title, detail and icon fields from a row view and clears them
 * again, in the form ButterKnife's bind and Unbinder expect. Each lookup throws if the view is
 * missing or of another type, and unbind may run only once.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import butterknife.internal.Utils;

public class TerminalAdapter$TerminalViewHolder_ViewBinding implements Unbinder {
  private TerminalAdapter.TerminalViewHolder target;

  public TerminalAdapter$TerminalViewHolder_ViewBinding(TerminalAdapter.TerminalViewHolder target,
      View source) {
    // The target is kept only so unbind can clear its fields later.
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.imgIcon, "field 'imgIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    TerminalAdapter.TerminalViewHolder target = this.target;
    // The stored target is cleared before the fields, so a second unbind throws instead of quietly
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDetail = null;
    target.imgIcon = null;
  }
}
