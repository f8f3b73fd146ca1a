/*
 * Handles the outcome of the phone-state permission request. Both a grant and a denial call
 * validateAndSubmit, so submission does not depend on the answer.
 */
package com.gallaren.sekeh.activities;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class LoginPermissionListener implements PermissionListener {
    final LoginActivity owner;

    LoginPermissionListener(LoginActivity owner) {
        this.owner = owner;
    }

    private void retryAfterDenied() {
        owner.validateAndSubmit();
    }

    private void retryAfterGranted() {

        owner.validateAndSubmit();
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Posts to the UI thread because validateAndSubmit reads and changes views.
        owner.runOnUiThread(this::retryAfterDenied);
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        owner.runOnUiThread(this::retryAfterGranted);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Continues straight to the system dialog without showing an explanation.
        token.continuePermissionRequest();
    }
}
