/*
 * Binds UploadCarCardBottomActivity's annotated fields and its onViewClicked handler to the views
 * under a root view, and clears them on unbind. view holds the Next button and view2 holds the
 * back button, so their listeners can be removed later.
 */
package com.gallaren.sekeh.activities.insurance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class UploadCarCardBottomActivity_ViewBinding implements Unbinder {
    private UploadCarCardBottomActivity target;

    private View view;

    private View view2;

    /**
     * Each lookup throws if the id is absent from source, so the layout must contain all of these
     * ids.
     */
    public UploadCarCardBottomActivity_ViewBinding(final UploadCarCardBottomActivity target, View source) {
        this.target = target;

        View view;
        target.imgHolder = Utils.findRequiredViewAsType(source, R.id.imgHolder, "field 'imgHolder'", ImageView.class);
        // btnUpload is declared as a plain View, so no cast is needed.
        target.btnUpload = Utils.findRequiredView(source, R.id.btnUpload, "field 'btnUpload'");
        target.txtDocName = Utils.findRequiredViewAsType(source, R.id.txtDocName, "field 'txtDocName'", TextView.class);
        target.img_upload = Utils.findRequiredViewAsType(source, R.id.img_upload, "field 'img_upload'", ImageView.class);
        target.editLayer = Utils.findRequiredViewAsType(source, R.id.editLayer, "field 'editLayer'", RelativeLayout.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonNext, "method 'onViewClicked'");
        this.view = view;
        // Debounced like the back button below; both call onViewClicked, which switches on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    /**
     * Clears the activity's view fields and detaches both listeners; a second call throws because
     * target is already null.
     */
    @Override
    public void unbind() {
        UploadCarCardBottomActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgHolder = null;
        target.btnUpload = null;
        target.txtDocName = null;
        target.img_upload = null;
        target.editLayer = null;
        target.mainTitle = null;

        this.view.setOnClickListener(null);
        this.view = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}
