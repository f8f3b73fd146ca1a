/*
 * Connects CoinLuckGuidActivity to its layout. The constructor looks up each required view by id
 * and stores the typed views in the activity's fields. It gives the five clickable views a
 * debouncing listener that forwards the clicked view to onViewClicked. It keeps its own references
 * to those views, so unbind can remove their listeners and clear the fields, after which the
 * activity holds no views. unbind may run only once.
 */
package com.gallaren.sekeh.activities.lottery;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.wang.avi.AVLoadingIndicatorView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoinLuckGuidActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; null marks the bindings as already released.
     */
    private CoinLuckGuidActivity target;

    private View relativeBeginView;
    private View bronzeRewardsView;
    private View silverRewardsView;
    private View goldRewardsView;
    private View backView;

    public CoinLuckGuidActivity_ViewBinding(CoinLuckGuidActivity target, View source) {
        this.target = target;

        View view;
        // relative_begin is both a bound field and a click target, so one lookup serves both; the
        // three reward rows and the back button are click targets only.
        view = Utils.findRequiredView(source, R.id.relative_begin, "field 'relativeBegin' and method 'onViewClicked'");
        target.relativeBegin = Utils.castView(view, R.id.relative_begin, "field 'relativeBegin'", RelativeLayout.class);
        relativeBeginView = view;
        // The debouncing listener drops repeat clicks that arrive while an earlier click is still
        // pending, so a quick double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.textBronzeDesc = Utils.findRequiredViewAsType(source, R.id.text_bronze_desc, "field 'textBronzeDesc'", TextView.class);
        target.textSilverDesc = Utils.findRequiredViewAsType(source, R.id.text_silver_desc, "field 'textSilverDesc'", TextView.class);
        target.textGoldDesc = Utils.findRequiredViewAsType(source, R.id.text_gold_desc, "field 'textGoldDesc'", TextView.class);
        target.score = Utils.findRequiredViewAsType(source, R.id.score, "field 'score'", TextView.class);
        target.avi = Utils.findRequiredViewAsType(source, R.id.avi, "field 'avi'", AVLoadingIndicatorView.class);
        view = Utils.findRequiredView(source, R.id.linear_bronze_rewards, "method 'onViewClicked'");
        bronzeRewardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_silver_rewards, "method 'onViewClicked'");
        silverRewardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_gold_rewards, "method 'onViewClicked'");
        goldRewardsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CoinLuckGuidActivity target = this.target;
        // A second call finds target already null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.relativeBegin = null;
        target.textBronzeDesc = null;
        target.textSilverDesc = null;
        target.textGoldDesc = null;
        target.score = null;
        target.avi = null;

        // Removing each listener drops the anonymous listener's reference to the activity.
        relativeBeginView.setOnClickListener(null);
        relativeBeginView = null;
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
