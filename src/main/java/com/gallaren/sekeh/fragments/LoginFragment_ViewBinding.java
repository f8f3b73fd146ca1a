/*
 * Binds LoginFragment's four view fields to the matching views in the inflated login layout and
 * sets them to null on unbind. It throws if any id is missing or has the wrong type, or if unbind
 * runs twice.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.github.rahatarmanahmed.cpv.CircularProgressView;

import butterknife.internal.Utils;

public class LoginFragment_ViewBinding implements Unbinder {


    private LoginFragment target;

    public LoginFragment_ViewBinding(LoginFragment target, View source) {
        this.target = target;

        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        // Looked up as a plain View, so any widget type is accepted for R.id.layoutNext.
        target.layoutNext = Utils.findRequiredView(source, R.id.layoutNext, "field 'layoutNext'");
        target.prgWait = Utils.findRequiredViewAsType(source, R.id.prgWait, "field 'prgWait'", CircularProgressView.class);
        // The register button has to be an ImageView, because the fragment swaps its image
        // resource after a request.
        target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btnRegister, "field 'btnRegister'", ImageView.class);
    }

    @Override
    public void unbind() {
        LoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a second unbind throws instead of nulling the fields
        // again.
        this.target = null;

        target.edtPhone = null;
        target.layoutNext = null;
        target.prgWait = null;
        target.btnRegister = null;
    }
}
