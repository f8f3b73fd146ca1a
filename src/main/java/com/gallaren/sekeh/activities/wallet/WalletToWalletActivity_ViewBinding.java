/*
 * Binds the seven view fields of WalletToWalletActivity from a root view. Each lookup by id goes
 * through ButterKnife's required-view helper, which checks the view's type and names the field if
 * the lookup fails. unbind drops the target and nulls every bound field so the views can be
 * released.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class WalletToWalletActivity_ViewBinding implements Unbinder {
    private WalletToWalletActivity target;

    /**
     * The field-name strings are used only in the failure messages of the lookups.
     */
    public WalletToWalletActivity_ViewBinding(WalletToWalletActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
        target.credit = Utils.findRequiredViewAsType(source, R.id.credit, "field 'credit'", EditText.class);
        target.contact = Utils.findRequiredViewAsType(source, R.id.contact, "field 'contact'", ImageView.class);
        target.phoneBtn = Utils.findRequiredViewAsType(source, R.id.phone_btn, "field 'phoneBtn'", EditText.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        WalletToWalletActivity target = this.target;
        // The target is cleared before the fields, so a second unbind call finds null and throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.mainTitle = null;
        target.rial = null;
        target.credit = null;
        target.contact = null;
        target.phoneBtn = null;
        target.buttonNext = null;
    }
}
