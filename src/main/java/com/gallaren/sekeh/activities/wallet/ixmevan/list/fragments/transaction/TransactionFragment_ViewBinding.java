/*
 * Connects TransactionFragment's three annotated view fields to the views in its inflated layout,
 * and clears them again on unbind.
 */
package com.gallaren.sekeh.activities.wallet.ixmevan.list.fragments.transaction;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class TransactionFragment_ViewBinding implements Unbinder {
    private TransactionFragment target;

    public TransactionFragment_ViewBinding(TransactionFragment target, View source) {
        this.target = target;

        // Each lookup is required: if the layout lacks the id, ButterKnife throws an exception
        // whose message names the field.
        target.rclItems = Utils.findRequiredViewAsType(source, R.id.rclItems, "field 'rclItems'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        TransactionFragment target = this.target;
        // Because target is cleared first, a second unbind call fails with this exception instead
        // of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclItems = null;
        target.layoutNoData = null;
        target.swipeRefreshLayout = null;
    }
}
