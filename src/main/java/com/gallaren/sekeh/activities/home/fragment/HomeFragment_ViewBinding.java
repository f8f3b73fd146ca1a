/*
 * Wires HomeFragment's views for ButterKnife. The constructor fills the fragment's three view
 * fields from the inflated layout and routes clicks on the next-news button to onViewClicked, and
 * unbind clears them again.
 */
package com.gallaren.sekeh.activities.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View viewButtonNextNews;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing or the view is of another type, using
        // the quoted description in the message.
        target.rclMenus = Utils.findRequiredViewAsType(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView
                .class);
        target.layoutNews = Utils.findRequiredViewAsType(source, R.id.layout_news, "field 'layoutNews'",
                RelativeLayout.class);
        target.rclNews = Utils.findRequiredViewAsType(source, R.id.rcl_news, "field 'rclNews'", RecyclerView
                .class);
        View view;
        view = Utils.findRequiredView(source, R.id.button_next_news, "method 'onViewClicked'");
        viewButtonNextNews = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rclMenus = null;
        target.layoutNews = null;
        target.rclNews = null;

        // Removing the listener drops the anonymous class's reference to the fragment.
        viewButtonNextNews.setOnClickListener(null);
        viewButtonNextNews = null;
    }
}
