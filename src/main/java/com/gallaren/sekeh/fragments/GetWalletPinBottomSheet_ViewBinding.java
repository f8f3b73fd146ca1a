/*
 * Fills GetWalletPinBottomSheet's three view fields from the inflated sheet and sets them back to
 * null on unbind. Each lookup requires the id to be present and of the stated widget type.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class GetWalletPinBottomSheet_ViewBinding implements Unbinder {


    private GetWalletPinBottomSheet target;

    public GetWalletPinBottomSheet_ViewBinding(GetWalletPinBottomSheet target, View source) {
        this.target = target;

        // The PIN input uses the id R.id.credit. A view with that id that is not an EditText makes
        // the binding throw.
        target.edtWalletPin = Utils.findRequiredViewAsType(source, R.id.credit, "field 'edtWalletPin'", EditText.class);
        target.btnForgetWalletPin = Utils.findRequiredViewAsType(source, R.id.btnForgetWalletPin, "field 'btnForgetWalletPin'", Button.class);
        target.btnPay = Utils.findRequiredViewAsType(source, R.id.pay, "field 'btnPay'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        GetWalletPinBottomSheet target = this.target;
        // Guards against a second unbind. The first one sets this.target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtWalletPin = null;
        target.btnForgetWalletPin = null;
        target.btnPay = null;
    }
}
