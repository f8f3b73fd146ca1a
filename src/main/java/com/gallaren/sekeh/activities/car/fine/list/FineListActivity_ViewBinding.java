/*
 * Connects the back button of a FineListActivity layout to that activity's onViewClicked and
 * undoes it on unbind. The constructor looks up the view, keeps a reference to it and installs a
 * debouncing click listener, and unbind clears both the listener and the target.
 */
package com.gallaren.sekeh.activities.car.fine.list;

import android.view.View;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public final class FineListActivity_ViewBinding implements Unbinder {
    private FineListActivity target;

    private View btnBackView;

    public FineListActivity_ViewBinding(FineListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FineListActivity target = this.target;
        // A second unbind finds target already null and throws, so the binder must be released
        // exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
