/*
 * Looks up five views of the invitation screen by id and stores them in the activity's fields;
 * unbind nulls them again. No listeners are attached here, because the activity sets its own click
 * listeners in onCreate after binding. A missing id or a wrong view type makes construction fail.
 */
package com.gallaren.sekeh.activities.invitation;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gallaren.eskeef.R;

import butterknife.internal.Utils;

public class SendInvitationActivity_ViewBinding implements Unbinder {
    private SendInvitationActivity target;

    public SendInvitationActivity_ViewBinding(SendInvitationActivity target, View source) {
        this.target = target;

        target.buttonClose = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'buttonClose'", ImageButton.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.main_title, "field 'textViewTitle'", TextView.class);
        target.imgQr = Utils.findRequiredViewAsType(source, R.id.imgQr, "field 'imgQr'", ImageView.class);
        target.buttonNext = Utils.findRequiredViewAsType(source, R.id.pay, "field 'buttonNext'", RelativeLayout.class);
        target.yourCode = Utils.findRequiredViewAsType(source, R.id.yourCode, "field 'yourCode'", TextView.class);
    }

    @Override
    public void unbind() {
        SendInvitationActivity target = this.target;
        // Unbinding twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.buttonClose = null;
        target.textViewTitle = null;
        target.imgQr = null;
        target.buttonNext = null;
        target.yourCode = null;
    }
}
