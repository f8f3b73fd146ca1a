/*
 * Connects BillOtherFragment's Next button and scanner label to their views by id, failing at once
 * if either is missing or of the wrong type. unbind clears both fields.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class BillOtherFragment_ViewBinding implements Unbinder {
    private BillOtherFragment target;

    public BillOtherFragment_ViewBinding(BillOtherFragment target, View source) {
        this.target = target;

        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.buttonNext, "field 'buttonNext'", RelativeLayout.class);
        target.scanner1 = Utils.findRequiredViewAsType(source, R.id.scanner1, "field 'scanner1'", TextView.class);
    }

    @Override
    public void unbind() {
        BillOtherFragment target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonNext = null;
        target.scanner1 = null;
    }
}
