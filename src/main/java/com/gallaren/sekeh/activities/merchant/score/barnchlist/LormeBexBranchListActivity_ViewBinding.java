/*
 * Connects LormeBexBranchListActivity to its layout: the constructor finds the list and title
 * views and makes the back button call onViewClicked, and unbind undoes each of these steps. The
 * back button view is kept in a field only so unbind can detach its listener.
 */
package com.gallaren.sekeh.activities.merchant.score.barnchlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LormeBexBranchListActivity_ViewBinding implements Unbinder {
    private LormeBexBranchListActivity target;

    private View view;

    public LormeBexBranchListActivity_ViewBinding(LormeBexBranchListActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is absent from source or
        // the view has another type, so the layout must contain both views.
        target.recyclerMerchantCustomerList = Utils.findRequiredViewAsType(source, R.id.recycler_merchant_customer_list, "field 'recyclerMerchantCustomerList'", RecyclerView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // The debouncing listener ignores repeat clicks that come in before the first one has been
        // handled, so a fast double tap calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LormeBexBranchListActivity target = this.target;
        // Clearing target here makes unbind single-use; a second call throws instead of nulling
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerMerchantCustomerList = null;
        target.mainTitle = null;

        view.setOnClickListener(null);
        view = null;
    }
}
