/*
 * Connects InshuranceRecordActivity's bound fields and click handler to views inside a given root
 * view, and releases them again. The constructor looks up each required view and casts it into the
 * matching activity field. It gives buttonNext and btn_back debounced click listeners, and both
 * call onViewClicked. unbind clears every field and listener the constructor set, and it may run
 * only once per instance.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;
import com.makeramen.roundedimageview.RoundedImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class InshuranceRecordActivity_ViewBinding implements Unbinder
{
    /**
     * Kept so unbind can null the activity's fields. unbind sets it to null, which is how a second
     * call is detected.
     */
    private InshuranceRecordActivity target;
    /**
     * buttonNextView and btnBackView are kept only so unbind can remove their click listeners.
     */
    private View buttonNextView;
    private View btnBackView;

    public InshuranceRecordActivity_ViewBinding(InshuranceRecordActivity target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class; the string names the field in that error.
        target.name = Utils.findRequiredViewAsType(source, R.id.edtName, "field 'name'", EditText.class);
        target.nationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'nationalCode'", EditText.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'phone'", EditText.class);
        target.mobile = Utils.findRequiredViewAsType(source, R.id.edtMobile, "field 'mobile'", EditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'address'", EditText.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'email'", EditText.class);

        // buttonNext is looked up once, then both stored in its field and given a listener, so its
        // message names both uses.
        View view = Utils.findRequiredView(source, R.id.buttonNext, "field 'buttonNext' and method 'onViewClicked'");
        target.buttonNext = Utils.castView(view, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        buttonNextView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps does not run
        // the submit twice.
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickView)
            {
                target.onViewClicked(clickView);
            }
        });

        target.uploadPassport = Utils.findRequiredViewAsType(source, R.id.uploadPassport, "field 'uploadPassport'", RelativeLayout.class);
        target.imagePass = Utils.findRequiredViewAsType(source, R.id.imagePass, "field 'imagePass'", RoundedImageView.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        target.editLayer = Utils.findRequiredViewAsType(source, R.id.editLayer, "field 'editLayer'", RelativeLayout.class);

        // btn_back has no field in the activity; it is bound only for its click.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View clickView)
            {
                target.onViewClicked(clickView);
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. It clears target first, then the activity's
     * view fields, then detaches both click listeners.
     */
    @Override
    public void unbind()
    {
        InshuranceRecordActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.name = null;
        target.nationalCode = null;
        target.phone = null;
        target.mobile = null;
        target.address = null;
        target.email = null;
        target.buttonNext = null;
        target.uploadPassport = null;
        target.imagePass = null;
        target.mainTitle = null;
        target.editLayer = null;

        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
        btnBackView.setOnClickListener(null);
        btnBackView = null;
    }
}
