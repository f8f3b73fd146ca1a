/*
 * ButterKnife-style binder that looks up the title TextView in a transaction row view and assigns
 * it to the view holder, then clears that reference when unbind is called.
 */
package com.gallaren.sekeh.activities.merchant.iban.inquiry;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class InquiryActivity$IbanTransactionAdapter$IbanTransactionViewHolder_ViewBinding implements Unbinder {
    private InquiryActivity.IbanTransactionAdapter.IbanTransactionViewHolder target;

    public InquiryActivity$IbanTransactionAdapter$IbanTransactionViewHolder_ViewBinding(InquiryActivity.IbanTransactionAdapter.IbanTransactionViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the row layout has no txtTitle view,
        // so the holder never keeps a null field.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        InquiryActivity.IbanTransactionAdapter.IbanTransactionViewHolder target = this.target;
        // A second unbind call throws instead of passing silently, because target was set to null
        // on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
    }
}
