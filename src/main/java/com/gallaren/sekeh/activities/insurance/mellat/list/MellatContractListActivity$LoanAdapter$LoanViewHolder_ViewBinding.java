/*
 * Binds the four views of one loan row into a LoanViewHolder's fields by id, with no click
 * handling. unbind nulls the fields, and a second call throws IllegalStateException because the
 * target has already been cleared.
 */
package com.gallaren.sekeh.activities.insurance.mellat.list;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MellatContractListActivity$LoanAdapter$LoanViewHolder_ViewBinding implements Unbinder {
    private MellatContractListActivity.LoanAdapter.LoanViewHolder target;

    public MellatContractListActivity$LoanAdapter$LoanViewHolder_ViewBinding(MellatContractListActivity.LoanAdapter.LoanViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id, so the row layout must contain all
        // four views.
        target.contractNumber = Utils.findRequiredViewAsType(source, R.id.contractNumber, "field 'contractNumber'", TextView.class);
        target.pan = Utils.findRequiredViewAsType(source, R.id.pan, "field 'pan'", TextView.class);
        target.detailsShow = Utils.findRequiredViewAsType(source, R.id.detailsShow, "field 'detailsShow'", TextView.class);
        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MellatContractListActivity.LoanAdapter.LoanViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first lets the guard above reject a repeated unbind.
        this.target = null;

        target.contractNumber = null;
        target.pan = null;
        target.detailsShow = null;
        target.rootView = null;

    }
}
