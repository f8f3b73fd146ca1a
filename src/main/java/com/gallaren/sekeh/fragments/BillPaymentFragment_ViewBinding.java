/*
 * Connects six of BillPaymentFragment's fields to their views by id. Each lookup fails at once if
 * the view is missing or, where a type is given, of the wrong type. No click listeners are
 * attached here. unbind sets every field back to null.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class BillPaymentFragment_ViewBinding implements Unbinder {
    private BillPaymentFragment target;

    public BillPaymentFragment_ViewBinding(BillPaymentFragment target, View source) {
        this.target = target;

        target.payBillInfo = Utils.findRequiredViewAsType(source, R.id.pay_bill_info, "field 'payBillInfo'", TextView.class);
        target.textFaq = Utils.findRequiredViewAsType(source, R.id.text_faq, "field 'textFaq'", TextView.class);
        target.pay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'pay'", RelativeLayout.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        // btnMyNumber is bound as a plain View, so no type check is made for it.
        target.btnMyNumber = Utils.findRequiredView(source, R.id.btn_my_number, "field 'btnMyNumber'");
        target.recyclerInquiry = Utils.findRequiredViewAsType(source, R.id.recycler_inquiry, "field 'recyclerInquiry'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BillPaymentFragment target = this.target;
        // Throws if unbind is called again after the bindings were cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.payBillInfo = null;
        target.textFaq = null;
        target.pay = null;
        target.buttonNext = null;
        target.btnMyNumber = null;
        target.recyclerInquiry = null;
    }
}
