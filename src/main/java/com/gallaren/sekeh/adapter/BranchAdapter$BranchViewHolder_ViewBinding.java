/*
 * Connects a BranchAdapter.BranchViewHolder to the two TextViews in its row. The constructor looks
 * each one up by id in source and stores it on the holder, and unbind later clears those fields
 * and the stored target.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class BranchAdapter$BranchViewHolder_ViewBinding implements Unbinder {
  private BranchAdapter.BranchViewHolder target;

  public BranchAdapter$BranchViewHolder_ViewBinding(BranchAdapter.BranchViewHolder target,
      View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtDetail = Utils.findRequiredViewAsType(source, R.id.txtDetail, "field 'txtDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    BranchAdapter.BranchViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind call fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtDetail = null;
  }
}
