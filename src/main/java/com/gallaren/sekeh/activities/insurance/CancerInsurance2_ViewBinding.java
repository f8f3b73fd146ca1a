package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Binds three views and routes the back and next buttons to onViewClicked. unbind reverses it.
 */
public class CancerInsurance2_ViewBinding implements Unbinder {
    private CancerInsurance2 target;

    private View viewButtonNext;
    private View viewBtnBack;

    @UiThread
    public CancerInsurance2_ViewBinding(final CancerInsurance2 target, View source) {
        this.target = target;

        target.recyclerView = c_2.d(source, R.id.horizontalListView, "field 'recyclerView'", RecyclerView
                .class);
        target.txtBirhtday = c_2.d(source, R.id.name_country, "field 'txtBirhtday'", TextView
                .class);
        target.mainTitle = c_2.d(source, R.id.main_title, "field 'mainTitle'", TextView
                .class);
        View view;
        // Both buttons share one handler, which tells them apart by view id.
        view = c_2.c(source, R.id.buttonNext, "method 'onViewClicked'");
        viewButtonNext = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onViewClicked(v);
            }
        });
        view = c_2.c(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so calling unbind twice throws.
        CancerInsurance2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.txtBirhtday = null;
        target.mainTitle = null;

        // Clearing the listeners leaves the buttons with no reference to the activity.
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
