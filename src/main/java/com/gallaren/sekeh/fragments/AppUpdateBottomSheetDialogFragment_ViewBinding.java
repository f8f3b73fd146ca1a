/*
 * Connects AppUpdateBottomSheetDialogFragment's three text fields to their views by id, failing at
 * once if any is missing or of the wrong type. unbind clears the fields again.
 */
package com.gallaren.sekeh.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.gallaren.eskeef.R;

public class AppUpdateBottomSheetDialogFragment_ViewBinding implements Unbinder {
    private AppUpdateBottomSheetDialogFragment target;

    public AppUpdateBottomSheetDialogFragment_ViewBinding(AppUpdateBottomSheetDialogFragment target, View source) {
        this.target = target;

        target.TxtDescription = Utils.findRequiredViewAsType(source, R.id.TxtDescription, "field 'TxtDescription'", TextView.class);
        target.seke = Utils.findRequiredViewAsType(source, R.id.seke, "field 'seke'", TextView.class);
        target.TxtDone = Utils.findRequiredViewAsType(source, R.id.TxtDone, "field 'TxtDone'", TextView.class);
    }

    @Override
    public void unbind() {
        AppUpdateBottomSheetDialogFragment target = this.target;
        // Calling unbind a second time throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the fragment with no references to the old views.
        target.TxtDescription = null;
        target.seke = null;
        target.TxtDone = null;
    }
}
