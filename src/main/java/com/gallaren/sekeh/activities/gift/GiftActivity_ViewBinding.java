/*
 * Connects GiftActivity's views and clicks for ButterKnife. The constructor looks up each required
 * view in source and stores it in the activity's fields, then attaches debounced listeners to the
 * back and next buttons, both calling onViewClicked. unbind undoes this once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.gallaren.sekeh.activities.gift;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftActivity_ViewBinding implements Unbinder {
    private GiftActivity target;

    /**
     * Kept only so unbind can detach the listener from this view.
     */
    private View btnBackView;

    private View btnNextView;

    public GiftActivity_ViewBinding(final GiftActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with the given description if the id is missing from the
        // inflated layout.
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.txtMessage = Utils.findRequiredViewAsType(source, R.id.info_exchange, "field 'txtMessage'", TextView.class);
        // The next button has no field in the activity; it is looked up only to receive the click
        // listener.
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling target first makes unbind one-shot and lets the null check catch repeated calls.
        GiftActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.btnBack = null;
        target.txtAmount = null;
        target.txtMessage = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

        btnNextView.setOnClickListener(null);
        btnNextView = null;

    }
}
