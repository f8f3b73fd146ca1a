/*
 * Binds an UploadNationalCardActivity to the views of its layout: the constructor finds each
 * required view by id in source, casts it to the declared widget type and stores it on the
 * activity. Clicks on btn_back and buttonNext go to the activity's onViewClicked through
 * debouncing listeners. unbind reverses this once, nulling the fields and removing both listeners.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class UploadNationalCardActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by the first unbind; a later call finds it null and throws IllegalStateException.
     */
    private UploadNationalCardActivity target;

    /**
     * These references exist only so unbind can remove the listeners from the views that received
     * them.
     */
    private View btnBackView;
    private View buttonNextView;

    public UploadNationalCardActivity_ViewBinding(final UploadNationalCardActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type throws here, at bind time, instead of leaving a
        // null or mistyped field on the activity.
        target.imgHolder = Utils.findRequiredViewAsType(source, R.id.imgHolder, "field 'imgHolder'", ImageView.class);
        target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btnUpload, "field 'btnUpload'", ImageView.class);
        target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
        target.editLayer = Utils.findRequiredViewAsType(source, R.id.editLayer, "field 'editLayer'", RelativeLayout.class);
        target.uploadPassport = Utils.findRequiredViewAsType(source, R.id.uploadPassport, "field 'uploadPassport'", RelativeLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
        // Here btnBack is cast as an ImageView, matching the field's type in
        // UploadNationalCardActivity.
        target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", ImageView.class);
        btnBackView = view;
        // The debouncing listener ignores a quick second tap, so the back or next action is not
        // started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Only a listener is attached for buttonNext; the activity keeps no field for it.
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
        UploadNationalCardActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHolder = null;
        target.btnUpload = null;
        target.txtDocName = null;
        target.editLayer = null;
        target.uploadPassport = null;
        target.mainTitle = null;
        target.btnBack = null;

        // The listeners capture the activity, so removing them stops the views from keeping it
        // reachable after unbind.
        btnBackView.setOnClickListener(null);
        btnBackView = null;
        buttonNextView.setOnClickListener(null);
        buttonNextView = null;
    }
}
