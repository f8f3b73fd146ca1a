/*
 * Assigns WalletAddCredit's ten annotated view fields from its layout and clears them again on
 * unbind. No listeners are set here; the activity wires its own click and focus handlers in
 * onCreate after binding.
 */
package com.gallaren.sekeh.activities.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class WalletAddCredit_ViewBinding implements Unbinder {
    private WalletAddCredit target;

    /**
     * Each lookup throws if the id is missing under source or the view is not of the given class,
     * so every id here must exist in the layout.
     */
    public WalletAddCredit_ViewBinding(WalletAddCredit target, View source) {
        this.target = target;
        target.btnMobileBill = Utils.findRequiredViewAsType(source, R.id.btn_mobile_bill, "field 'btnMobileBill'", Button.class);
        target.btnOtherBill = Utils.findRequiredViewAsType(source, R.id.btn_other_bill, "field 'btnOtherBill'", Button.class);
        target.yourWallet = Utils.findRequiredViewAsType(source, R.id.your_wallet, "field 'yourWallet'", EditText.class);
        target.otherWallet = Utils.findRequiredViewAsType(source, R.id.other_wallet, "field 'otherWallet'", EditText.class);
        target.cardView2 = Utils.findRequiredViewAsType(source, R.id.cardView2, "field 'cardView2'", RelativeLayout.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.imageButtonMyPhone = Utils.findRequiredViewAsType(source, R.id.imageButtonMyPhone, "field 'imageButtonMyPhone'", FrameLayout.class);
        target.rial = Utils.findRequiredViewAsType(source, R.id.rial, "field 'rial'", TextView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        // Because target is cleared before the fields, a second unbind finds it null and throws.
        WalletAddCredit findView = target;
        if (findView == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target = null;

        //Set to null views
        findView.btnMobileBill = null;
        findView.btnOtherBill = null;
        findView.yourWallet = null;
        findView.otherWallet = null;
        findView.cardView2 = null;
        findView.buttonNext = null;
        findView.imageButtonMyPhone = null;
        findView.rial = null;
        findView.btnBack = null;
        findView.mainTitle = null;
    }
}
