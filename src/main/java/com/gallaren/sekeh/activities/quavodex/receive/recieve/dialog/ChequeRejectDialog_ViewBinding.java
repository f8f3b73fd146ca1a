/*
 * Attaches ChequeRejectDialog's recycler and error text fields to the content view passed from
 * setupDialog. It routes the close and next buttons through debounced listeners to the dialog's
 * onViewClicked. unbind clears the two fields and detaches both listeners; it may be called only
 * once and throws on a second call.
 */
package com.gallaren.sekeh.activities.quavodex.receive.recieve.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class ChequeRejectDialog_ViewBinding implements Unbinder {
    private ChequeRejectDialog target;

    /**
     * Held so that unbind can remove the listeners set on these views.
     */
    private View viewClose;
    private View viewNext;

    public ChequeRejectDialog_ViewBinding(ChequeRejectDialog target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing from the dialog layout.
        target.recyclerView = Utils.findRequiredViewAsType(source,R.id.rcl,"field 'recyclerView'", RecyclerView.class);
        target.textError = Utils.findRequiredViewAsType(source,R.id.text_error,"field 'textError'", TextView.class);

        viewClose = Utils.findRequiredView(source, R.id.close, "method 'onViewClicked'");
        viewClose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {

                target.onViewClicked(source);
            }
        });

        viewNext = Utils.findRequiredView(source,R.id.buttonNext, "method 'onViewClicked'");
        viewNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {

                target.onViewClicked(source);
            }
        });
    }

    @Override
    public void unbind() {
        ChequeRejectDialog target = this.target;
        // Guards against a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textError = null;

        viewClose.setOnClickListener(null);
        viewClose = null;

        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
