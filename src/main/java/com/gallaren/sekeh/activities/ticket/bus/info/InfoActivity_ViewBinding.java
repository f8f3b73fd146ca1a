/*
 * Connects InfoActivity's layout to its fields and click handler. The constructor looks up each
 * required view and stores the text views into the activity's fields. It sends clicks on the three
 * labels, the back button and the Next button to onViewClicked, which tells them apart by view id.
 * References to the clicked views are kept so unbind can detach their listeners. unbind may run
 * only once; a second call throws because target has already been cleared.
 */
package com.gallaren.sekeh.activities.ticket.bus.info;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InfoActivity_ViewBinding implements Unbinder {
    private InfoActivity target;

    private View fromCityView;
    private View fromDateView;
    private View toCityView;
    private View backView;
    private View nextView;

    /**
     * findRequiredView throws an exception naming the field and method if the id is absent from
     * source, so a layout change that drops one of these ids breaks binding at once rather than
     * later.
     */
    public InfoActivity_ViewBinding(InfoActivity target, View source) {
        this.target = target;

        View fromCityView = Utils.findRequiredView(source, R.id.txtFromCity, "field 'txtFromCity' and method 'onViewClicked'");
        target.txtFromCity = Utils.castView(fromCityView, R.id.txtFromCity, "field 'txtFromCity'", TextView.class);
        this.fromCityView = fromCityView;
        // The debouncing listener ignores repeated taps in quick succession, so a double tap
        // reaches onViewClicked only once.
        fromCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View fromDateView = Utils.findRequiredView(source, R.id.txtFromDate, "field 'txtFromDate' and method 'onViewClicked'");
        target.txtFromDate = Utils.castView(fromDateView, R.id.txtFromDate, "field 'txtFromDate'", TextView.class);
        this.fromDateView = fromDateView;
        fromDateView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View toCityView = Utils.findRequiredView(source, R.id.txtToCity, "field 'txtToCity' and method 'onViewClicked'");
        target.txtToCity = Utils.castView(toCityView, R.id.txtToCity, "field 'txtToCity'", TextView.class);
        this.toCityView = toCityView;
        toCityView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The title is only a field, not a click target, so no view reference or listener is kept
        // for it.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        // One local variable is reused for the back and Next buttons because neither is stored in
        // an activity field.
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        this.nextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        InfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call fail the check above.
        this.target = null;

        target.txtFromCity = null;
        target.txtFromDate = null;
        target.txtToCity = null;
        target.txtTitle = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // handlers that point to the activity.
        this.fromCityView.setOnClickListener(null);
        this.fromCityView = null;
        this.fromDateView.setOnClickListener(null);
        this.fromDateView = null;
        this.toCityView.setOnClickListener(null);
        this.toCityView = null;
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
