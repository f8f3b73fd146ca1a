package com.gallaren.sekeh.activities;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class ContactPermissionListener implements PermissionListener {
    final SharjMerchantActivity activity;

    ContactPermissionListener(SharjMerchantActivity activity) {
        this.activity = activity;
    }

    private void showPermissionWarning() {
        BpSnackBar snackBar = new BpSnackBar(activity);
        snackBar.showBpSnackbarWarning(activity.getString(R.string.permission));
    }

    /**
     * Shows the warning after half a second instead of at once.
     */
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        new Handler().postDelayed(this::showPermissionWarning, 500);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        // The contract takes no input, so null is passed.
        activity.contactPickLauncher.launch(null);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {

        // No rationale is shown; the request goes straight on to the system prompt.
        token.continuePermissionRequest();

    }

}
