/*
 * Handles the camera permission result for NewCardActivity's scan button. When permission is
 * granted, it launches CameraScanner through the activity's scanResultLauncher, whose callback
 * fills the card form. When permission is denied, it shows a warning snackbar after a short delay.
 */
package com.gallaren.sekeh.activities;

import android.content.Intent;
import android.os.Handler;

import com.gallaren.sekeh.activities.roham.CameraScanner;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class PermissionResultListener implements PermissionListener {

    /**
     * This class can reach scanResultLauncher directly because it shares the activity's package.
     */
    final NewCardActivity activity;

    PermissionResultListener(NewCardActivity activity) {
        this.activity = activity;
    }

    private void showPermissionDeniedWarning() {
        new BpSnackBar(activity)
                .showBpSnackbarWarning("\u0627\u0645\u06a9\u0627\u0646 \u0627\u062f\u0627\u0645\u0647 \u0639\u0645\u0644\u06cc\u0627\u062a \u0628\u062f\u0644\u06cc\u0644 \u0631\u062f \u062f\u0633\u062a\u0631\u0633\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0630\u06cc\u0631 \u0646\u06cc\u0633\u062a");
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Posts the warning 500 ms later on the current thread's looper.
        new Handler().postDelayed(this::showPermissionDeniedWarning, 500L);
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        try {
            Intent intent = new Intent(activity, CameraScanner.class);
            // Launch exceptions are only logged, and the form stays unchanged.
            activity.scanResultLauncher.launch(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // The request continues at once, so no rationale is shown before the system dialog.
        token.continuePermissionRequest();
    }
}
