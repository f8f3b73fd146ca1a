/*
 * Binds and releases PayBillPenaltyActivity's three ButterKnife views. The constructor looks up
 * the back button, the title and the pay_bill_info text in the source view and assigns them to the
 * target, and unbind sets them back to null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class PayBillPenaltyActivity_ViewBinding implements Unbinder {
    private PayBillPenaltyActivity target;

    public PayBillPenaltyActivity_ViewBinding(PayBillPenaltyActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is missing or has
        // another view type, so the layout must hold all three views.
        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.pay_bill_info = Utils.findRequiredViewAsType(source, R.id.pay_bill_info, "field 'pay_bill_info'", TextView.class);
    }

    @Override
    public void unbind() {
        PayBillPenaltyActivity target = this.target;
        // A second call to unbind throws, because the first call cleared target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.textViewTitle = null;
        target.pay_bill_info = null;
    }
}
