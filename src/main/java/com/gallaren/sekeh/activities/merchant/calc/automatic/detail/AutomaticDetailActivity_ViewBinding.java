/*
 * Connects AutomaticDetailActivity's title and list fields, and routes both the back and next
 * buttons to its single click handler; unbind undoes all of this.
 */
package com.gallaren.sekeh.activities.merchant.calc.automatic.detail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AutomaticDetailActivity_ViewBinding implements Unbinder {
    private AutomaticDetailActivity target;
    private View backButton;
    private View nextButton;

    public AutomaticDetailActivity_ViewBinding(AutomaticDetailActivity target, View view) {
        this.target = target;
        target.txtTile = Utils.findRequiredViewAsType(view, R.id.main_title, "field 'txtTile'", TextView.class);
        target.rclPairs = Utils.findRequiredViewAsType(view, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
        (backButton = Utils.findRequiredView(view, R.id.btn_back, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The clicked view is passed on so onViewClicked can tell the buttons apart by id;
                // the same holds for the next button below.
                target.onViewClicked(v);
            }
        });
        (nextButton = Utils.findRequiredView(view, R.id.btnNext, "method 'onViewClicked'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy keeps the target reachable for clearing its fields after the field itself
        // is nulled to mark the binding cleared.
        AutomaticDetailActivity boundTarget = target;
        if (boundTarget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        boundTarget.txtTile = null;
        boundTarget.rclPairs = null;
        // Both listeners are removed so neither button calls the activity after unbinding.
        backButton.setOnClickListener(null);
        backButton = null;
        nextButton.setOnClickListener(null);
        nextButton = null;
    }
}
