/*
 * Binds BarcodeResult's two @BindView fields to views under the given root view. The constructor
 * looks each one up by id as its required type, and unbind clears both once.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class BarcodeResult_ViewBinding implements Unbinder {
    private BarcodeResult target;

    public BarcodeResult_ViewBinding(BarcodeResult target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        BarcodeResult target = this.target;
        // A second unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.mainTitle = null;
    }
}
