/*
 * Connects WalletTransactionActivity's annotated fields to views found by id in a source view, and
 * wires the back button to onViewClicked. The lookups are required, so a missing or wrongly typed
 * view fails during construction. unbind clears every bound field and the click listener, and a
 * second call throws IllegalStateException.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WalletTransactionActivity_ViewBinding implements Unbinder {
    private WalletTransactionActivity target;

    /**
     * Kept so unbind can remove the click listener from the button.
     */
    private View btnBackView;

    public WalletTransactionActivity_ViewBinding(final WalletTransactionActivity target, View source) {
        this.target = target;

        View view;
        target.RvWallet = Utils.findRequiredViewAsType(source, R.id.RvWallet, "field 'RvWallet'", RecyclerView.class);
        target.aviStatement = Utils.findRequiredViewAsType(source, R.id.aviStatement, "field 'aviStatement'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // The debouncing listener drops clicks that follow another too quickly, so a burst of taps
        // calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        WalletTransactionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks these bindings as released, which makes any later unbind
        // call fail fast.
        this.target = null;

        target.RvWallet = null;
        target.aviStatement = null;
        target.btnBack = null;
        target.mainTitle = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
