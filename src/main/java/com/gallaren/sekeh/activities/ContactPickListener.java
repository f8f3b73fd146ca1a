package com.gallaren.sekeh.activities;

import android.content.DialogInterface;

import com.gallaren.eskeef.R;

/**
 * Handles the user's choice from the contact dialog shown when a contact has several numbers.
 */
class ContactPickListener implements DialogInterface.OnClickListener {
    final SharjMerchantActivity activity;
    final CharSequence[] items;

    ContactPickListener(SharjMerchantActivity activity, CharSequence[] items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int item) {
        // item is the index of the tapped entry in the same array the dialog was built from.
        String phoneNo2 = this.items[item].toString();
        phoneNo2 = SharjMerchantActivity.normalizePhoneNumber(activity, phoneNo2);

        //Write the phone number to editbox.
        if (phoneNo2.equalsIgnoreCase(""))
            activity.snackBar.showBpSnackbarWarning(activity.getString(R.string.activity_contact_error1));
        else if (phoneNo2.replace(" ", "").length() == 11) {
            activity.editTextPhoneNumber.setText(phoneNo2);
            activity.editTextPhoneNumber.setSelection(activity.editTextPhoneNumber.getText().toString().length());
        } else
            activity.snackBar.showBpSnackbarWarning(activity.getString(R.string.activity_contact_error1));
    }
}
