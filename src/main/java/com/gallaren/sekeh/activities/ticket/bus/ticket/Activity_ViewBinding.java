/*
 * Binds the ticket list screen's views in ButterKnife's style. The constructor fills the title,
 * list and no-data fields and hooks debounced listeners on back and print to onViewClicked. unbind
 * clears the fields and detaches the listeners.
 */
package com.gallaren.sekeh.activities.ticket.bus.ticket;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class Activity_ViewBinding implements Unbinder {

    private Activity target;
    private View backButtonView,printButtonView;

    public Activity_ViewBinding(final Activity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or has the wrong type.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.lstItems = Utils.findRequiredViewAsType(source, R.id.lstItems, "field 'lstItems'", RecyclerView.class);
        // A plain View lookup, since the activity only toggles this view's visibility.
        target.layoutNoData = Utils.findRequiredView(source, R.id.layoutNoData, "field 'layoutNoData'");

        backButtonView = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        printButtonView = Utils.findRequiredView(source, R.id.btnPrint, "method 'onViewClicked'");
        // Debounced, so a repeated tap on print that arrives before the first is handled is
        // dropped.
        printButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Activity target = this.target;
        // Unbinding twice throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.lstItems = null;
        target.layoutNoData = null;

        backButtonView.setOnClickListener(null);
        backButtonView = null;

        printButtonView.setOnClickListener(null);
        printButtonView = null;
    }
}
