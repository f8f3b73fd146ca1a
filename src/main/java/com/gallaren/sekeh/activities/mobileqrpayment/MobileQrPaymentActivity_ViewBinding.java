/*
 * Binds seven annotated view fields of MobileQrPaymentActivity to views in the given layout and
 * clears them again in unbind. Each lookup is required and typed, so a missing view or one of a
 * different class fails at bind time. No click listeners are set here; the activity wires its own
 * in onCreate and finds rialText there with findViewById.
 */
package com.gallaren.sekeh.activities.mobileqrpayment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class MobileQrPaymentActivity_ViewBinding implements Unbinder {
    private MobileQrPaymentActivity target;

    public MobileQrPaymentActivity_ViewBinding(MobileQrPaymentActivity target, View source) {
        this.target = target;

        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        target.buttonFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'buttonFaq'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.btnName = Utils.findRequiredViewAsType(source, R.id.name_btn, "field 'btnName'", EditText.class);
        target.btnAmount = Utils.findRequiredViewAsType(source, R.id.amount_btn, "field 'btnAmount'", EditText.class);
        target.orgListSelect = Utils.findRequiredViewAsType(source, R.id.btn_Orgs, "field 'orgListSelect'", ImageButton.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.pay, "field 'buttonNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MobileQrPaymentActivity target = this.target;
        // unbind is single-use; the cleared target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.buttonFaq = null;
        target.textViewTitle = null;
        target.btnName = null;
        target.btnAmount = null;
        target.orgListSelect = null;
        target.buttonNext = null;
    }
}
