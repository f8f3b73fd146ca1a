/*
 * Wires the seat screen's views in ButterKnife's binding style. The constructor looks up three
 * views into the activity's fields and attaches debounced listeners on the back and next buttons
 * that forward to onViewClicked. unbind reverses all of it.
 */
package com.gallaren.sekeh.activities.ticket.bus.seat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_ViewBinding implements Unbinder {

    private Activity target;
    private View backButtonView,nextButtonView;

    public Activity_ViewBinding(final Activity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field if the id is absent
        // or the view has the wrong type, so layout mismatches fail here at bind time.
        target.rclPassengers = Utils.findRequiredViewAsType(source, R.id.rclPassengers, "field 'rclPassengers'", RecyclerView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.txtSelectedSeatCount = Utils.findRequiredViewAsType(source, R.id.txtSelectedSeatCount, "field 'txtSelectedSeatCount'", TextView.class);

        backButtonView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        // DebouncingOnClickListener drops a repeated tap that arrives before the previous one has
        // been handled.
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        nextButtonView = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Activity target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rclPassengers = null;
        target.txtTitle = null;
        target.txtSelectedSeatCount = null;

        // Removing the listeners lets the button views drop their references back to the activity.
        backButtonView.setOnClickListener(null);
        backButtonView = null;

        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
