/*
 * Fills a loan row holder's four view fields from its inflated row view and clears them again on
 * unbind. All lookups happen at once in the constructor, so every listed ID must exist in the row
 * layout with the stated widget type.
 */
package com.gallaren.sekeh.activities.repaymentmellatfacility;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ListContractActivity$LoanAdapter$LoanViewHolder_ViewBinding implements Unbinder {
  private ListContractActivity.LoanAdapter.LoanViewHolder target;

  public ListContractActivity$LoanAdapter$LoanViewHolder_ViewBinding(
      ListContractActivity.LoanAdapter.LoanViewHolder target, View source) {
    this.target = target;

    target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contractNumber, "field 'contractNumber'", TextView.class);
    target.pan = Utils.findRequiredViewAsType(source, R.id.pan, "field 'pan'", TextView.class);
    target.detailsShow = Utils.findRequiredViewAsType(source, R.id.detailsShow, "field 'detailsShow'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ListContractActivity.LoanAdapter.LoanViewHolder target = this.target;
    // The target is nulled before the fields, so a second unbind call fails here rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contractNumber = null;
    target.pan = null;
    target.detailsShow = null;
    target.rootView = null;
  }
}
