/*
 * Wires LoginActivity's annotated fields to views found in a given root view and routes clicks on
 * the scan icon and the terms text to onViewClicked. The constructor fills the fields, failing on
 * any missing view, and keeps the two clickable views so unbind can later detach their listeners
 * and clear every field.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View imgScanView;
    private View termConditionsView;

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or of the wrong type, naming the field in the
        // message.
        target.codeBtn = Utils.findRequiredViewAsType(source, R.id.code_btn, "field 'codeBtn'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imgScan, "field 'imgScan' and method 'onViewClicked'");
        target.imgScan = Utils.castView(view, R.id.imgScan, "field 'imgScan'", ImageView.class);
        imgScanView = view;
        // The debouncing listener forwards clicks to onViewClicked, which tells the two views
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.constraintCode = Utils.findRequiredViewAsType(source, R.id.constraint_code, "field 'constraintCode'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.text_term_conditions, "field 'textTermConditions' and method 'onViewClicked'");
        target.textTermConditions = Utils.castView(view, R.id.text_term_conditions, "field 'textTermConditions'", AppCompatTextView.class);
        termConditionsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }


    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.codeBtn = null;
        target.imgScan = null;
        target.constraintCode = null;
        target.textTermConditions = null;

        // The stored view references let the listeners be removed after the target fields are
        // cleared.
        imgScanView.setOnClickListener(null);
        imgScanView = null;
        termConditionsView.setOnClickListener(null);
        termConditionsView = null;
    }
}
