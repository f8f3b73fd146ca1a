/*
 * ButterKnife-style binder for the customer list row. It assigns the text_title TextView to
 * textTitle, and unbind clears it.
 */
package com.gallaren.sekeh.activities.merchant.score;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class LormeBexCustomerListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LormeBexCustomerListAdapter.ViewHolder target;

    public LormeBexCustomerListAdapter$ViewHolder_ViewBinding(LormeBexCustomerListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the inflated row layout has no text_title view.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        LormeBexCustomerListAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws, since target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
    }
}
