/*
 * Connects MerchantTerminalListActivity's annotated view fields and its back-button handler to
 * views found under a given root, and reverses that in unbind.
 */
package com.gallaren.sekeh.activities.merchant.account.change._new.list.terminal;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title, the list and the back button. Back clicks go through DebouncingOnClickListener.
 */
public class MerchantTerminalListActivity_ViewBinding implements Unbinder {
    private MerchantTerminalListActivity target;
    private View backButton;

    public MerchantTerminalListActivity_ViewBinding(MerchantTerminalListActivity target, View view) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has another type, so a
        // layout without these views fails at bind time.
        target.recyclerMerchantCustomerList = Utils.findRequiredViewAsType(view, R.id.recycler_merchant_customer_list,
                "field 'recyclerMerchantCustomerList'", RecyclerView.class);
        target.mainTitle = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'mainTitle'", TextView.class);
        (backButton = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MerchantTerminalListActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind hit the check above and throw, instead of
        // nulling the fields again.
        this.target = null;
        target.recyclerMerchantCustomerList = null;
        target.mainTitle = null;
        // Removing the listener stops the button from calling into the activity after unbinding.
        backButton.setOnClickListener(null);
        backButton = null;
    }
}
