/*
 * Binds CarPenaltyListActivity's title, list, plaque and amount views into its fields and routes
 * the back button to onViewClicked through a debouncing listener. unbind nulls those fields,
 * detaches the listener and clears the target, so the activity keeps no layout references
 * afterwards.
 */
package com.gallaren.sekeh.activities.car.penalty.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CarPenaltyListActivity_ViewBinding implements Unbinder {

    private CarPenaltyListActivity target;

    private View btnBackView;

    public CarPenaltyListActivity_ViewBinding(CarPenaltyListActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or its view is not of the
        // requested type, naming the field in the message.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
        target.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CarPenaltyListActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.rclList = null;
        target.txtPlaque = null;
        target.txtAmount = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
