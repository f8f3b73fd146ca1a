package com.gallaren.sekeh.activities.ticket.bus.detail;

import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Binds the title, list, stub and logo fields, and routes back, next and faq clicks to
 * onViewClicked.
 */
public class Activity_ViewBinding implements Unbinder {
    private Activity target;

    private View btnBackView;
    private View btnNextView;
    private View btnFaqView;

    public Activity_ViewBinding(final Activity target, View source) {
        this.target = target;

        View view;
        // The title field is bound to the main_title view id, not to an id named txtTitle.
        target.txtTitle = c_2.d(source, R.ViewIds.main_title, "field 'txtTitle'", TextView.class);
        target.rclPairs = c_2.d(source, R.ViewIds.rclPairs, "field 'rclPairs'", RecyclerView.class);
        target.topView = c_2.d(source, R.ViewIds.topLayout, "field 'topView'", ViewStub.class);
        target.imgLogo = c_2.d(source, R.ViewIds.imgLogo, "field 'imgLogo'", ImageView.class);
        view = c_2.c(source, R.ViewIds.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.c(source, R.ViewIds.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = c_2.c(source, R.ViewIds.btn_faq, "method 'onViewClicked'");
        btnFaqView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        Activity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.rclPairs = null;
        target.topView = null;
        target.imgLogo = null;

        // Each click listener is removed so the views stop holding the activity.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        btnFaqView.setOnClickListener(null);
        btnFaqView = null;
    }
}
