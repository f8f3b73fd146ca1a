/*
 * Handles a tap in onContactPicked's number chooser, whose rows come from the same list in the
 * same order.
 */
package com.gallaren.sekeh.activities;

import android.content.DialogInterface;

import com.gallaren.sekeh.utils.FormatUtils;

import java.util.List;

class ContactPickClickListener implements DialogInterface.OnClickListener {
    private final List contacts;
    private final ActivityTopUp activity;

    ContactPickClickListener(ActivityTopUp activity, List contacts) {
        this.activity = activity;
        this.contacts = contacts;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The tapped index picks the number, which goes into the phone field in 09 form.
        activity.editTextPhoneNumber.setText(FormatUtils.normalizeMobileTo09((String) contacts.get(which)));
        activity.editTextPhoneNumber.setSelection(activity.editTextPhoneNumber.getText().toString().length());

    }
}
