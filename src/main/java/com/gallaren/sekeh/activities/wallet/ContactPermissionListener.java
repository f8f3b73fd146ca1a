/*
 * Reacts to the result of the READ_CONTACTS check started by WalletToWalletActivity. A grant
 * starts ListWalletContactActivity for a result with request code 1701, and the result comes back
 * to that activity's onActivityResult. A denial posts a warning snackbar half a second later on
 * the current thread's looper.
 */
package com.gallaren.sekeh.activities.wallet;

import android.content.Intent;
import android.os.Handler;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class ContactPermissionListener implements PermissionListener {
    final WalletToWalletActivity activity;

    ContactPermissionListener(WalletToWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent intent = new Intent(activity, ListWalletContactActivity.class);
        activity.startActivityForResult(intent, 1701);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        new Handler().postDelayed(this::showPermissionWarning, 500);
    }

    private void showPermissionWarning() {
        new BpSnackBar(activity)
                .showBpSnackbarWarning(activity.getString(R.string.permission));
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // No rationale is shown here; continuing the token lets the system permission prompt go
        // ahead at once.
        token.continuePermissionRequest();
    }
}
