/*
 * Binds the refund sheet's fee text and Next button for ButterKnife.bind(this, view). The
 * constructor fills the dialog's view field and routes button clicks to onViewClicked. unbind
 * undoes both, and it may run only once.
 */
package com.gallaren.sekeh.activities.ticket.airplane.tickets.refound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RefoundBottomSheetDialog_ViewBinding implements Unbinder {
    private RefoundBottomSheetDialog target;

    private View btnNextView;

    public RefoundBottomSheetDialog_ViewBinding(final RefoundBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id or that view is not a TextView; the quoted
        // field name appears in the error.
        target.txtRefoundFee = Utils.findRequiredViewAsType(source, R.id.txtRefoundFee, "field 'txtRefoundFee'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        // Clicks go through a debouncing listener, so rapid repeated taps reach onViewClicked at
        // most once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RefoundBottomSheetDialog target = this.target;
        // A second unbind finds target already null and throws, so each binding is cleared exactly
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRefoundFee = null;

        // Removing the listener means the button no longer holds a reference to the dialog.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
