/*
 * Binds and releases PayBillActivity's three ButterKnife views. The constructor looks up scanner,
 * btnBack and mainTitle in the source view and assigns them to the target, and unbind sets them
 * back to null.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class PayBillActivity_ViewBinding implements Unbinder {
    private PayBillActivity target;

    public PayBillActivity_ViewBinding(PayBillActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the quoted field, when the id is absent or has
        // another view type, so the layout must contain all three views.
        target.scanner = Utils.findRequiredViewAsType(source, R.id.scanner, "field 'scanner'", ImageView.class);
        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", ImageButton.class);
        target.mainTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'mainTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        PayBillActivity target = this.target;
        // A second call to unbind throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.scanner = null;
        target.btnBack = null;
        target.mainTitle = null;
    }
}
