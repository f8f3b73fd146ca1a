/*
 * Receives Dexter's result for the contacts permission requested by BillPaymentFragment. Denial
 * shows the permission warning snackbar on the fragment's activity after a short delay. A
 * rationale request simply continues the request.
 */
package com.gallaren.sekeh.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

@SuppressWarnings("NullableProblems")
class ContactPermissionListener implements PermissionListener {

    final private BillPaymentFragment fragment;

    ContactPermissionListener(BillPaymentFragment fragment) {
        this.fragment = fragment;
    }

    private void showPermissionDeniedMessage() {
        new BpSnackBar((AppCompatActivity) fragment.getActivity())
                .showBpSnackbarWarning(fragment.getString(R.string.permission));
    }

    @SuppressWarnings("Convert2MethodRef")
    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // The snackbar is posted 500 ms later rather than shown at once.
        new Handler().postDelayed(
                () -> showPermissionDeniedMessage(),
                500
        );
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK).setType("vnd.android.cursor.dir/contact");
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest request, PermissionToken token) {
        // Continuing the request asks the system again without showing a rationale first.
        token.continuePermissionRequest();
    }
}
