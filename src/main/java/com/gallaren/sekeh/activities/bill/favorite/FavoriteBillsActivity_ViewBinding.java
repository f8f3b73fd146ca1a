/*
 * Connects FavoriteBillsActivity's annotated view fields and its click handler to the views of its
 * layout. The constructor looks up each required view by id, failing if one is absent or of the
 * wrong type, and routes both buttons to onViewClicked; unbind reverses all of it.
 */
package com.gallaren.sekeh.activities.bill.favorite;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FavoriteBillsActivity_ViewBinding implements Unbinder {
/**
 * Set to null by unbind, which also marks the binding as already cleared.
 */
private FavoriteBillsActivity target;

private View btnAddBillView;
private View btnBackView;

public FavoriteBillsActivity_ViewBinding(final FavoriteBillsActivity target, View source) {
        this.target = target;

        View view;
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.recyclerFavoriteBills = Utils.findRequiredViewAsType(source, R.id.recycler_favorite_bills, "field 'recyclerFavoriteBills'", RecyclerView.class);
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'layoutNoData'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_add_bill, "method 'onViewClicked'");
        btnAddBillView = view;
        // The debouncing listener drops clicks that arrive before the re-enable it posts to the
        // main thread runs, so a quick double tap triggers one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
@Override
public void doClick(View p0) {
        target.onViewClicked(p0);
        }
        });
        }

@Override
public void unbind() {
        FavoriteBillsActivity target = this.target;
        // A second unbind throws rather than clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainTitle = null;
        target.recyclerFavoriteBills = null;
        target.layoutNoData = null;

        // Listeners are removed so the buttons stop holding the activity through the anonymous
        // listeners.
        btnAddBillView.setOnClickListener(null);
        btnAddBillView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        }
        }
