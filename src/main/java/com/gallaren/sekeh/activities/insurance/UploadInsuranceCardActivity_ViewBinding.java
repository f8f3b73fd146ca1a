/*
 * Connects an UploadInsuranceCardActivity to the views of its inflated layout. The constructor
 * looks up each required view by id in source, casts it where a type is given, and stores it on
 * the activity. It also routes clicks on the back and next buttons to the activity's
 * onViewClicked. unbind undoes all of this once, clearing the stored views and both listeners.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class UploadInsuranceCardActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null here means the bindings are already
     * cleared, so a second unbind throws.
     */
    private UploadInsuranceCardActivity target;

    /**
     * Held only so unbind can remove the listeners from the same view objects that received them.
     */
    private View btnBackView;
    private View buttonNextView;

    public UploadInsuranceCardActivity_ViewBinding(final UploadInsuranceCardActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent from source, so a layout missing one of
        // these views fails at bind time instead of leaving a null field.
        target.imgHolder = Utils.findRequiredViewAsType(source, R.id.imgHolder, "field 'imgHolder'", ImageView.class);
        target.btnUpload = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload'");
        target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
        target.editLayer = Utils.findRequiredViewAsType(source, R.id.editLayer, "field 'editLayer'", RelativeLayout.class);
        target.uploadPassport = Utils.findRequiredViewAsType(source, R.id.uploadPassport, "field 'uploadPassport'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        btnBackView = view;
        // The debouncing listener drops a rapid repeat click, so a double tap does not run the
        // back or next action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        // buttonNext has no field on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        buttonNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        UploadInsuranceCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHolder = null;
        target.btnUpload = null;
        target.txtDocName = null;
        target.editLayer = null;
        target.uploadPassport = null;
        target.btnBack = null;
        target.mainTitle = null;

        // The anonymous listeners capture the activity, so detaching them keeps the views from
        // holding it after unbind.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
