/*
 * Binds the bus ticket detail screen's title, key-value list, ticket ViewStub and logo for
 * ButterKnife.bind(this). It also attaches debounced click listeners to the Back, Next and FAQ
 * buttons, which all lead to the one onViewClicked method. unbind clears the four view fields and
 * the three listeners, and it may run only once.
 */
package com.gallaren.sekeh.activities.ticket.bus.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_ViewBinding implements Unbinder {
    private Activity target;

    private View btnBackView;
    private View btnNextView;
    private View btnFaqView;

    public Activity_ViewBinding(final Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or has another type, naming the
        // field in the message; all four must exist before any presenter callback touches them.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.rclPairs = Utils.findRequiredViewAsType(source, R.id.rclPairs, "field 'rclPairs'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topView'", ViewStub.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        // All three buttons share one handler; onViewClicked tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        // The debouncing wrapper keeps rapid repeated taps from reaching the activity more than
        // once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_faq, "method 'onViewClicked'");
        btnFaqView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Activity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.rclPairs = null;
        target.topView = null;
        target.imgLogo = null;

        // Removing the listeners and dropping the button references means none of these views keep
        // the activity reachable after unbinding.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnFaqView.setOnClickListener(null);
        btnFaqView = null;
    }
}
