/*
 * Connects a CipSubServiceDialog to its inflated layout with ButterKnife. The constructor assigns
 * edtTime and routes clicks on Next, minus and plus to the single onViewClicked method. It keeps
 * the three button views so that unbind can detach their listeners. It works only once: unbind
 * clears target, and a second call throws.
 */
package com.gallaren.sekeh.activities.cip.dialog;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CipSubServiceDialog_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, which then treats null as the already-unbound marker.
     */
    private CipSubServiceDialog target;

    private View buttonNextView;
    private View btnDecCountView;
    private View btnIncCountView;

    public CipSubServiceDialog_ViewBinding(CipSubServiceDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing from the source or is not an EditText; the quoted text names
        // the field in that error.
        target.edtTime = Utils.findRequiredViewAsType(source, R.id.edtTime, "field 'edtTime'", EditText.class);
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        buttonNextView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been reset on the main thread, which guards against a quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnDecCount, "method 'onViewClicked'");
        btnDecCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnIncCount, "method 'onViewClicked'");
        btnIncCountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        CipSubServiceDialog target = this.target;
        // A second unbind fails fast here instead of dereferencing views that were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the dialog's reference to the text field so the unbound view is no longer held.
        target.edtTime = null;

        // Removing each listener stops late clicks from reaching onViewClicked after unbinding.
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        btnDecCountView.setOnClickListener(null);
        btnDecCountView = null;
        btnIncCountView.setOnClickListener(null);
        btnIncCountView = null;
    }
}
