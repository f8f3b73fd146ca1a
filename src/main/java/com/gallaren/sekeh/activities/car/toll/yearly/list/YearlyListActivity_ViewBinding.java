/*
 * Connects YearlyListActivity's annotated fields and click handler to views found under a given
 * root, following ButterKnife's binding pattern. The constructor assigns the four view fields and
 * registers one debounced listener each on the back and next buttons; both listeners go to
 * onViewClicked. unbind undoes this by clearing the fields and listeners. If a required view is
 * missing from the layout, the Utils lookups throw during construction.
 */
package com.gallaren.sekeh.activities.car.toll.yearly.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class YearlyListActivity_ViewBinding implements Unbinder {
    private YearlyListActivity target;
    /**
     * The two button views are kept only so that unbind can remove their listeners.
     */
    private View viewBtnBack;
    private View viewBtnNext;

    public YearlyListActivity_ViewBinding(final YearlyListActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.txtPlaque = Utils.findRequiredViewAsType(source, R.id.txtPlaque, "field 'txtPlaque'", TextView.class);
        target.txtAmount = Utils.findRequiredViewAsType(source, R.id.txtAmount, "field 'txtAmount'", TextView.class);
        target.rclList = Utils.findRequiredViewAsType(source, R.id.rclList, "field 'rclList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        viewBtnBack = view;
        // The debouncing listener ignores repeat clicks that arrive before it re-enables itself,
        // so one double tap does not start two payments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        YearlyListActivity target = this.target;
        // target is cleared just below, so a second unbind call reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.txtPlaque = null;
        target.txtAmount = null;
        target.rclList = null;

        viewBtnBack.setOnClickListener(null);
        viewBtnBack = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
    }
}
