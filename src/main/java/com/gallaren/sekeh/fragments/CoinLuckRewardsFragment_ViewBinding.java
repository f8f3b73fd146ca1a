/*
 * Binds CoinLuckRewardsFragment's recyclerRewards field and sends clicks on its back button to
 * onViewClicked(). unbind reverses both and throws if called twice.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoinLuckRewardsFragment_ViewBinding implements Unbinder {


    private CoinLuckRewardsFragment target;

    private View backView;

    public CoinLuckRewardsFragment_ViewBinding(final CoinLuckRewardsFragment target, View source) {
        this.target = target;

        // Throws if R.id.recycler_rewards is missing or is not a RecyclerView, so the field is
        // never left null while bound.
        target.recyclerRewards = Utils.findRequiredViewAsType(source, R.id.recycler_rewards, "field 'recyclerRewards'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped here.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Copied into a local before the field is cleared, so the fragment's field can still be
        // set to null below.
        CoinLuckRewardsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerRewards = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
