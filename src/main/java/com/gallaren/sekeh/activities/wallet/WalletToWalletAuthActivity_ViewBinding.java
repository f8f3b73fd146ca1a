/*
 * Binds the seven view fields of WalletToWalletAuthActivity from a root view. Each lookup by id
 * goes through ButterKnife's required-view helper, which checks the view's type and names the
 * field if the lookup fails. unbind drops the target and nulls every bound field so the views can
 * be released.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class WalletToWalletAuthActivity_ViewBinding implements Unbinder {
    private WalletToWalletAuthActivity target;

    /**
     * The field-name strings are used only in the failure messages of the lookups; a missing or
     * mistyped view makes construction fail.
     */
    public WalletToWalletAuthActivity_ViewBinding(WalletToWalletAuthActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.btnFaq = Utils.findRequiredViewAsType(source, R.id.btn_faq, "field 'btnFaq'", ImageButton.class);
        target.pin = Utils.findRequiredViewAsType(source, R.id.pin, "field 'pin'", EditText.class);
        target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", TextView.class);
        target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WalletToWalletAuthActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.mainTitle = null;
        target.btnFaq = null;
        target.pin = null;
        target.mobileNumber = null;
        target.amount = null;
        target.buttonNext = null;
    }
}
