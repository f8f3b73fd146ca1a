/*
 * Binds the icon and title views of a merchant registration row to
 * MerchantRegistrationAdapter.ViewHolder and releases them on unbind. Both ids must exist in the
 * row, with the expected view types, when the binding is constructed. unbind clears the holder
 * reference before nulling the fields, so calling it twice throws.
 */
package com.gallaren.sekeh.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class MerchantRegistrationAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MerchantRegistrationAdapter.ViewHolder target;

    public MerchantRegistrationAdapter$ViewHolder_ViewBinding(MerchantRegistrationAdapter.ViewHolder viewHolder, View view) {
        this.target = viewHolder;
        viewHolder.gridIcon = Utils.findRequiredViewAsType(view, R.id.gridIcon, "field 'gridIcon'", ImageView.class);
        viewHolder.gridText = Utils.findRequiredViewAsType(view, R.id.gridText, "field 'gridText'", TextView.class);
    }

    @Override
    public void unbind() {
        MerchantRegistrationAdapter.ViewHolder viewHolder = this.target;
        if (viewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        viewHolder.gridIcon = null;
        viewHolder.gridText = null;
    }
}
