/*
 * Handles the Dexter READ_CONTACTS result for the two screens that ask for it. On a grant,
 * SharjMerchantActivity launches its own contactPickLauncher, while any other activity starts the
 * system contact picker for a result under REQUEST_CODE_PICK_CONTACT. On denial, a warning
 * snackbar appears on the stored activity after 500 ms. When a rationale is due, the request
 * simply continues without one.
 */
package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.provider.ContactsContract;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import app.transaction.TransactionType2;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

/**
 * Dexter listener for the READ_CONTACTS request made from ActivityFootBallica and
 * SharjMerchantActivity; it keeps the activity so it can show warnings there.
 */
class ContactPermissionListener implements PermissionListener {

    /**
     * Typed as AppCompatActivity so both constructors share one field, and onPermissionGranted
     * uses instanceof to tell the two screens apart.
     */
    private final AppCompatActivity activity;

    ContactPermissionListener(ActivityFootBallica activity) {
        this.activity = activity;
    }

    ContactPermissionListener(SharjMerchantActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // SharjMerchantActivity gets its result through its launcher, so the return skips the
        // startActivityForResult path below.
        if (activity instanceof SharjMerchantActivity) {
            ((SharjMerchantActivity) activity).contactPickLauncher.launch(null);
            return;
        }
        @SuppressLint("MissingPermission") Intent contactPickIntent = new Intent(Intent.ACTION_PICK).setType
                (ContactsContract.Contacts.CONTENT_TYPE);
        // ActivityFootBallica.onActivityResult reads the picked contact under this request code.
        activity.startActivityForResult(contactPickIntent, TransactionType2.REQUEST_CODE_PICK_CONTACT.getValue());
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The no-argument Handler posts to the calling thread's looper, and shows the warning half
        // a second later rather than at once.
        new Handler().postDelayed(this::showPermissionWarning, 500);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues the request straight away without showing any explanation first.
        token.continuePermissionRequest();
    }

    private void showPermissionWarning() {
        BpSnackBar snackBar = new BpSnackBar(activity);
        snackBar.showBpSnackbarWarning(activity.getString(R.string.permission));
    }
}
