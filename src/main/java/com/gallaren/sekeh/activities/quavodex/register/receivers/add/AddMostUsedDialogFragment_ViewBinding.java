/*
 * Binds AddMostUsedDialogFragment's title and logo views from a source view and clears them in
 * unbind.
 */
package com.gallaren.sekeh.activities.quavodex.register.receivers.add;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

public class AddMostUsedDialogFragment_ViewBinding implements Unbinder {
    private AddMostUsedDialogFragment target;

    public AddMostUsedDialogFragment_ViewBinding(AddMostUsedDialogFragment target, View source) {
        this.target = target;

        // The title must exist in every subclass layout, or binding throws.
        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
        // The logo is optional, so a layout without image_logo leaves imageLogo null; code that
        // uses it must allow for that.
        target.imageLogo = Utils.findOptionalViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    }

    @Override
    public void unbind() {
        AddMostUsedDialogFragment target = this.target;
        // A second unbind throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.imageLogo = null;
    }
}
