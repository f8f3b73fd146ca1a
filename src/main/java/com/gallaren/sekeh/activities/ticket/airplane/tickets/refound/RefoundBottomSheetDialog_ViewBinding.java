package com.gallaren.sekeh.activities.ticket.airplane.tickets.refound;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import l1.b_2;
import l1.c_2;

/**
 * Connects the fee text and the next button of the inflated layout to the dialog, and unbind
 * undoes both.
 */
public class RefoundBottomSheetDialog_ViewBinding implements Unbinder {
    private RefoundBottomSheetDialog target;

    private View btnNextView;

    public RefoundBottomSheetDialog_ViewBinding(final RefoundBottomSheetDialog target, View source) {
        this.target = target;

        View view;
        target.txtRefoundFee = c_2.d(source, R.ViewIds.txtRefoundFee, "field 'txtRefoundFee'", TextView.class);
        view = c_2.c(source, R.ViewIds.btnNext, "method 'onViewClicked'");
        btnNextView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void b(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RefoundBottomSheetDialog target = this.target;
        // unbind may run only once, because a second call finds target cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtRefoundFee = null;

        // The listener is removed so the button no longer refers to the dialog.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
    }
}
