/*
 * Connects RecordInsuranceActivity's annotated fields and click handler to the views under a given
 * root view, and undoes this on unbind. The constructor looks up each id and stores the view in
 * the activity's field. It gives the back and Next buttons a debounced listener that calls
 * onViewClicked, and keeps both button views so unbind can remove those listeners.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RecordInsuranceActivity_ViewBinding implements Unbinder {
    private RecordInsuranceActivity target;

    private View view;

    private View view2;

    /**
     * Utils.findRequiredView and findRequiredViewAsType throw if an id is missing from source, so
     * the layout must contain every id listed here.
     */
    public RecordInsuranceActivity_ViewBinding(final RecordInsuranceActivity target, View source) {
        this.target = target;

        View view;
        target.txtName = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'txtName'", EditText.class);
        target.txtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'txtNationalCode'", EditText.class);
        target.txtMobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'txtMobile'", EditText.class);
        target.txtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'txtEmail'", EditText.class);
        target.txtPostalCode = Utils.findRequiredViewAsType(source, R.id.edtPostalCode, "field 'txtPostalCode'", EditText.class);
        target.txtAdrs = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'txtAdrs'", EditText.class);
        // btn_back is both a field and a click target, so it is found once, cast for the field,
        // and then given the listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        this.view = view;
        // DebouncingOnClickListener ignores further clicks until a re-enable it posts has run, so
        // a quick double tap doesn't call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // Next has no field, only the click handler.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * A second call throws, because target is cleared on the first call.
     */
    @Override
    public void unbind() {
        RecordInsuranceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtName = null;
        target.txtNationalCode = null;
        target.txtMobile = null;
        target.txtEmail = null;
        target.txtPostalCode = null;
        target.txtAdrs = null;
        target.btnBack = null;
        target.mainTitle = null;

        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}
