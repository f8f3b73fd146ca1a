/*
 * Binds the title text view of a merchant row to MerchantAdapter.MerchantViewHolder.txtTitle and
 * clears it on unbind. The row must contain a TextView with id txtTitle when the binding is built.
 * unbind drops the holder reference first, so a second call throws.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MerchantAdapter$MerchantViewHolder_ViewBinding implements Unbinder {
    private MerchantAdapter.MerchantViewHolder target;

    public MerchantAdapter$MerchantViewHolder_ViewBinding(MerchantAdapter.MerchantViewHolder merchantViewHolder, View view) {
        this.target = merchantViewHolder;
        merchantViewHolder.txtTitle = Utils.findRequiredViewAsType(view, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantAdapter.MerchantViewHolder merchantViewHolder = this.target;
        if (merchantViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        merchantViewHolder.txtTitle = null;
    }
}
