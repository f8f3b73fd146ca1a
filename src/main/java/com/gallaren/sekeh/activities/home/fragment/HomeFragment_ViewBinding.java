package com.gallaren.sekeh.activities.home.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Binds the fragment's three views and routes the next-news button to onViewClicked. unbind undoes
 * both.
 */
public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View viewButtonNextNews;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        target.rclMenus = c_2.d(source, R.id.rclMenus, "field 'rclMenus'", RecyclerView
                .class);
        target.layoutNews = c_2.d(source, R.id.layout_news, "field 'layoutNews'",
                RelativeLayout.class);
        target.rclNews = c_2.d(source, R.id.rcl_news, "field 'rclNews'", RecyclerView
                .class);
        View view;
        view = c_2.c(source, R.id.button_next_news, "method 'onViewClicked'");
        viewButtonNextNews = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a second unbind throws instead of silently passing.
        HomeFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rclMenus = null;
        target.layoutNews = null;
        target.rclNews = null;

        // The listener is removed so the button no longer holds a reference to the fragment.
        viewButtonNextNews.setOnClickListener(null);
        viewButtonNextNews = null;
    }
}
