/*
 * Handles a tap in the dialog that lists a contact's several phone numbers. The chosen entry is
 * normalized through the activity. Only a result that is 11 characters long once spaces are
 * removed is written into the activity's phone field, with the cursor moved to its end; anything
 * else shows a warning.
 */
package com.gallaren.sekeh.activities;

import android.content.DialogInterface;

import com.gallaren.eskeef.R;

class ContactPickListener implements DialogInterface.OnClickListener {
    final SharjMerchantActivity activity;
    final CharSequence[] items;

    ContactPickListener(SharjMerchantActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        String phoneNumber = this.items[item].toString();
        // An empty result means the number had none of the prefixes 0098, +98 or 09; for example
        // "+98 912 345 6789" becomes "09123456789", which is 11 characters.
        phoneNumber = SharjMerchantActivity.normalizePhoneNumber(activity, phoneNumber);

        //Write the phone number to editbox.
        if (phoneNumber.equalsIgnoreCase(""))
            activity.snackBar.showBpSnackbarWarning(activity.getString(R.string.activity_contact_error1));
        else if (phoneNumber.replace(" ", "").length() == 11) {
            activity.editTextPhoneNumber.setText(phoneNumber);
            activity.editTextPhoneNumber.setSelection(activity.editTextPhoneNumber.getText().toString().length());
        } else
            activity.snackBar.showBpSnackbarWarning(activity.getString(R.string.activity_contact_error1));
    }
}
