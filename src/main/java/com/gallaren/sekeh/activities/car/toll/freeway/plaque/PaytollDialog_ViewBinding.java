/*
 * Connects PaytollDialog's button and text fields to the views of its layout and sends clicks on
 * the not-paid, pre-paid and close buttons to the dialog's onViewClicked. Each lookup is required,
 * so a missing id fails at construction with a message naming the field or method. unbind reverses
 * all of this exactly once.
 */
package com.gallaren.sekeh.activities.car.toll.freeway.plaque;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaytollDialog_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, which is what makes a second unbind fail.
     */
    private PaytollDialog target;

    private View viewBtnClose;

    /**
     * The clickable views are kept separately from the dialog's fields so unbind can remove
     * listeners even from views that have no field, such as the close button.
     */
    private View viewBtnNotPaid;

    private View viewBtnPrePaid;

    public PaytollDialog_ViewBinding(PaytollDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnNotPaid, "field 'btnNotPaid' and method 'onViewClicked'");
        target.btnNotPaid = Utils.castView(view, R.id.btnNotPaid, "field 'btnNotPaid'", Button.class);
        viewBtnNotPaid = view;
        // Each listener is a butterknife DebouncingOnClickListener, which drops a rapid repeat
        // click before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The text view is bound as a field only and gets no click handling.
        target.txtNotPaid = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'txtNotPaid'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnPrePaid, "field 'btnPrePaid' and method 'onViewClicked'");
        target.btnPrePaid = Utils.castView(view, R.id.btnPrePaid, "field 'btnPrePaid'", Button.class);
        viewBtnPrePaid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The close button is bound only for its click; the dialog has no field for it.
        view = Utils.findRequiredView(source, R.id.btnClose, "method 'onViewClicked'");
        viewBtnClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PaytollDialog target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The dialog's fields are cleared so it no longer holds the views.
        target.btnNotPaid = null;
        target.txtNotPaid = null;
        target.btnPrePaid = null;

        // Listeners are removed so the views no longer reference the dialog.
        viewBtnNotPaid.setOnClickListener(null);
        viewBtnNotPaid = null;
        viewBtnPrePaid.setOnClickListener(null);
        viewBtnPrePaid = null;
        viewBtnClose.setOnClickListener(null);
        viewBtnClose = null;
    }
}
