/*
 * Binds the transaction history screen's views into the activity's fields and routes taps on the
 * filter area and the back button to onViewClicked through debouncing listeners. unbind clears
 * those fields and removes both click listeners.
 */
package com.gallaren.sekeh.activities.history.transactions;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HistoryListActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private HistoryListActivity target;
    private View viewBtnBack;
    /**
     * Kept so unbind can remove this view's click listener.
     */
    private View viewFilterHistory;

    public HistoryListActivity_ViewBinding(final HistoryListActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.btnTrash = Utils.findRequiredViewAsType(source, R.id.btn_trash, "field 'btnTrash'", ImageButton.class);
        target.rclItems = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rclItems'", RecyclerView.class);
        // Bound as a plain View, so no type cast is made.
        target.layoutNoTransaction = Utils.findRequiredView(source, R.id.linearLayoutNoTransaction, "field 'layoutNoTransaction'");
        // The filter area is both a bound field and a click source.
        view = Utils.findRequiredView(source, R.id.filterHistory, "field 'filterHistory' and method 'onViewClicked'");
        target.filterHistory = Utils.castView(view, R.id.filterHistory, "field 'filterHistory'", FrameLayout.class);
        viewFilterHistory = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefresh'", SwipeRefreshLayout.class);
        // The back button is only wired for clicks; no activity field holds it, so only this
        // binding keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HistoryListActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.txtTitle = null;
            target.btnTrash = null;
            target.rclItems = null;
            target.layoutNoTransaction = null;
            target.filterHistory = null;
            target.swipeRefresh = null;
            // Removing the listeners drops the views' references to the activity.
            this.viewFilterHistory.setOnClickListener(null);
            this.viewFilterHistory = null;
            this.viewBtnBack.setOnClickListener(null);
            this.viewBtnBack = null;
        }
    }
}
