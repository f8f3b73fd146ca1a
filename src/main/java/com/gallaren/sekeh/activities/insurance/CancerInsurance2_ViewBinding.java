/*
 * Wires CancerInsurance2's views for ButterKnife. The constructor fills the recycler view and two
 * text views from the layout and routes both the next and back buttons to onViewClicked, and
 * unbind reverses these steps.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CancerInsurance2_ViewBinding implements Unbinder {
    private CancerInsurance2 target;

    private View viewButtonNext;
    private View viewBtnBack;

    @UiThread
    public CancerInsurance2_ViewBinding(final CancerInsurance2 target, View source) {
        this.target = target;

        // Required lookups throw when the id is missing or the view has another type, quoting the
        // given description; txtBirhtday is bound to the view with id name_country.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.horizontalListView, "field 'recyclerView'", RecyclerView
                .class);
        target.txtBirhtday = Utils.findRequiredViewAsType(source, R.id.name_country, "field 'txtBirhtday'", TextView
                .class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView
                .class);
        View view;
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        viewButtonNext = view;
        // Debouncing stops a quick second tap from running onViewClicked again while the first is
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CancerInsurance2 target = this.target;
        // target is nulled on the first unbind, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.recyclerView = null;
        target.txtBirhtday = null;
        target.mainTitle = null;

        // Removing the listeners releases their hold on the activity.
        viewButtonNext.setOnClickListener(null);
        viewButtonNext = null;
        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
    }
}
