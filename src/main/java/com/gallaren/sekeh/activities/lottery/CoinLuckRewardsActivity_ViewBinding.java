/*
 * Binds the four views of CoinLuckRewardsActivity by id and sends debounced back-button clicks to
 * its onViewClicked. unbind clears those fields and the listener, and throws if called a second
 * time.
 */
package com.gallaren.sekeh.activities.lottery;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CoinLuckRewardsActivity_ViewBinding implements Unbinder {
    private CoinLuckRewardsActivity target;

    /**
     * Kept only so unbind can remove the click listener set on it.
     */
    private View backView;

    public CoinLuckRewardsActivity_ViewBinding(CoinLuckRewardsActivity target, View source) {
        this.target = target;

        // Each lookup fails at bind time if the layout lacks the id or holds a view of another
        // type.
        target.recyclerRewards = Utils.findRequiredViewAsType(source, R.id.recycler_rewards, "field 'recyclerRewards'", RecyclerView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.imageStroke = Utils.findRequiredViewAsType(source, R.id.image_stroke, "field 'imageStroke'", ImageView.class);
        target.imageMain = Utils.findRequiredViewAsType(source, R.id.image_main, "field 'imageMain'", ImageView.class);
        // The back button is a click target only, so it is not stored in any field of the
        // activity.
        View view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        CoinLuckRewardsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerRewards = null;
        target.mainTitle = null;
        target.imageStroke = null;
        target.imageMain = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
