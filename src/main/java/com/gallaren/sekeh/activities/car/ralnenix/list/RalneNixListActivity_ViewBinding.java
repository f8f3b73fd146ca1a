/*
 * Binds the bill-list activity's title, plate, amount and list views into its fields and routes
 * clicks on the next and back buttons to its onViewClicked. References to those two buttons are
 * kept only so unbind can remove their listeners. unbind nulls the four fields and the two button
 * references, and a second call throws IllegalStateException.
 */
package com.gallaren.sekeh.activities.car.ralnenix.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RalneNixListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the guard in unbind uses this to detect a repeated call.
     */
    private RalneNixListActivity target;

    private View viewBtnNext;

    private View viewBtnBack;

    public RalneNixListActivity_ViewBinding(final RalneNixListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is not of the requested type, naming
        // the field in the message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        // Taps are debounced before being handed to onViewClicked, which tells the buttons apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RalneNixListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the guard rejects any later call.
        this.target = null;

        target.txtTitle = null;
        target.txtPlaque = null;
        target.txtAmount = null;
        target.rclList = null;

        // Detaching the listeners drops the activity references captured in them.
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
