/*
 * Binds ShowStatmentInqueryActivity's close and share buttons by id and nulls them on unbind; a
 * lookup fails if either view is missing or not an ImageButton, and a second unbind throws
 * IllegalStateException.
 */
package com.gallaren.sekeh.activities;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class ShowStatmentInqueryActivity_ViewBinding implements Unbinder {
    private ShowStatmentInqueryActivity target;

    public ShowStatmentInqueryActivity_ViewBinding(ShowStatmentInqueryActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.buttonClose, "field 'btnBack'", ImageButton.class);
        target.btnShare = Utils.findRequiredViewAsType(source, R.id.buttonShare, "field 'btnShare'", ImageButton.class);
    }

    @Override
    public void unbind() {
        ShowStatmentInqueryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
        target.btnShare = null;
    }
}
