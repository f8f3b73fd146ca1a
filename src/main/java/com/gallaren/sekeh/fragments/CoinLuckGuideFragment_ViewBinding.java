/*
 * Connects four clickable views in a CoinLuckGuideFragment layout to that fragment's
 * onViewClicked(View) handler, and detaches them again on unbind. The constructor finds each view
 * by id in the given root and keeps a reference so that unbind can clear its listener. The binding
 * is single-use: after unbind it refuses to run a second time.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoinLuckGuideFragment_ViewBinding implements Unbinder {


    /**
     * Non-null from construction until unbind; unbind uses it as the "still bound" flag.
     */
    private CoinLuckGuideFragment target;

    private View goldRewardsView;

    private View silverRewardsView;

    private View bronzeRewardsView;

    private View backView;

    /**
     * All four views send their clicks to the same target.onViewClicked(View), so that method has
     * to tell them apart by the view it receives, for example by its id.
     */
    public CoinLuckGuideFragment_ViewBinding(final CoinLuckGuideFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from source, with "method
        // 'onViewClicked'" in the message, so a layout without any one of these ids fails here,
        // while the views are being bound.
        view = Utils.findRequiredView(source, R.id.linear_bronze_rewards, "method 'onViewClicked'");
        bronzeRewardsView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another, so a fast
        // double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_silver_rewards, "method 'onViewClicked'");
        silverRewardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_gold_rewards, "method 'onViewClicked'");
        goldRewardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Only listeners are cleared, because this binding writes no fields on the fragment.
     */
    @Override
    public void unbind() {
        // A second unbind throws instead of doing nothing, because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        bronzeRewardsView.setOnClickListener(null);
        bronzeRewardsView = null;
        silverRewardsView.setOnClickListener(null);
        silverRewardsView = null;
        goldRewardsView.setOnClickListener(null);
        goldRewardsView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
