/*
 * Connects LormeBexCustomerListActivity to its layout: the constructor finds the RecyclerView and
 * title and routes back-button clicks to onViewClicked, and unbind clears those references. The
 * back button is held in a field so its listener can be detached later.
 */
package com.gallaren.sekeh.activities.merchant.score.customerlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LormeBexCustomerListActivity_ViewBinding implements Unbinder {
    private LormeBexCustomerListActivity target;

    private View view;

    public LormeBexCustomerListActivity_ViewBinding(LormeBexCustomerListActivity target, View source) {
        this.target = target;

        // Both lookups throw, naming the field, if source lacks the id or holds a view of another
        // type.
        target.recyclerMerchantCustomerList = Utils.findRequiredViewAsType(source, R.id.recycler_merchant_customer_list, "field 'recyclerMerchantCustomerList'", RecyclerView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // Clicks are debounced, so repeat taps that arrive before the first is handled do not call
        // onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LormeBexCustomerListActivity target = this.target;
        // target doubles as a bound flag: once unbind clears it, any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMerchantCustomerList = null;
        target.mainTitle = null;

        view.setOnClickListener(null);
        view = null;
    }
}
