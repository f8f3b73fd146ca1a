/*
 * Links ComRecordInsuranceActivity's view fields and its back and next buttons to the views under
 * a given layout root, and undoes that link. The constructor looks up each view by id, casts it,
 * stores it in the activity, and routes both buttons' clicks to onViewClicked. unbind clears every
 * field and listener and may run only once.
 */
package com.gallaren.sekeh.activities.insurance.health;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ComRecordInsuranceActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the guard against a second unbind.
     */
    private ComRecordInsuranceActivity target;

    /**
     * Both button views are kept only so unbind can detach their listeners.
     */
    private View backButtonView;
    private View nextButtonView;

    public ComRecordInsuranceActivity_ViewBinding(final ComRecordInsuranceActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException naming the field when the id is
        // missing from the layout or the view has another type, so a layout change fails here at
        // bind time rather than later with a null field.
        target.txtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'txtName'", EditText.class);
        target.txtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'txtNationalCode'", EditText.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'txtMobile'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'txtEmail'", EditText.class);
        target.txtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'txtPostalCode'", EditText.class);
        target.txtAdrs = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'txtAdrs'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        backButtonView = view;
        // The debouncing listener ignores clicks that arrive before it is re-enabled after a
        // click, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // The next button has no field in the activity; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        nextButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }


    @Override
    public void unbind() {
        ComRecordInsuranceActivity target = this.target;
        // A second unbind throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtNationalCode = null;
        target.txtMobile = null;
        target.edtPhone = null;
        target.txtEmail = null;
        target.txtPostalCode = null;
        target.txtAdrs = null;
        target.btnBack = null;
        target.mainTitle = null;

        // Removing the listeners drops the only references these views hold to the activity
        // through the anonymous classes.
        backButtonView.setOnClickListener(null);
        backButtonView = null;
        nextButtonView.setOnClickListener(null);
        nextButtonView = null;
    }
}
