/*
 * Binds GiftDetailActivity's six view fields from the layout and routes debounced back-button
 * clicks to onViewClicked. unbind clears the fields and the listener once, and throws
 * IllegalStateException if called again.
 */
package com.gallaren.sekeh.activities.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GiftDetailActivity_ViewBinding implements Unbinder {
    private GiftDetailActivity target;

    /**
     * Kept only so unbind can remove the back button's click listener.
     */
    private View btnBackView;

    public GiftDetailActivity_ViewBinding(final GiftDetailActivity target, View source) {
        this.target = target;

        View view;
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'txtTitle'", TextView.class);
        target.imgLogo = Utils.findRequiredViewAsType(source, R.id.imgLogo, "field 'imgLogo'", ImageView.class);
        target.txtDescription = Utils.findRequiredViewAsType(source, R.id.txtDescription, "field 'txtDescription'", TextView.class);
        target.txtValue = Utils.findRequiredViewAsType(source, R.id.txtValue, "field 'txtValue'", TextView.class);
        target.txtTouch = Utils.findRequiredViewAsType(source, R.id.txtTouch, "field 'txtTouch'", TextView.class);
        target.txtGuide = Utils.findRequiredViewAsType(source, R.id.txtGuide, "field 'txtGuide'", TextView.class);
        // Back has no field on the activity; it is looked up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        btnBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared before the fields, so a second unbind call hits the null check and
        // throws.
        GiftDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.imgLogo = null;
        target.txtDescription = null;
        target.txtValue = null;
        target.txtTouch = null;
        target.txtGuide = null;

        btnBackView.setOnClickListener(null);
        btnBackView = null;

    }
}
