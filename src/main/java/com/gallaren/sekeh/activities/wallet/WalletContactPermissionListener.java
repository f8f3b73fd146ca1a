/*
 * Handles the READ_CONTACTS check started from WalletAddCredit. On grant it opens
 * ListWalletContactActivity with request code 1701, which WalletAddCredit's onActivityResult
 * reads. On denial it shows a warning snackbar half a second later, and when a rationale is due it
 * continues the request without showing one.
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

class WalletContactPermissionListener implements PermissionListener {
    final WalletAddCredit credit;

    WalletContactPermissionListener(WalletAddCredit credit) {
        this.credit = credit;
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse response) {
        Intent showList = new Intent(credit, ListWalletContactActivity.class);
        credit.startActivityForResult(showList, 1701);
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        new Handler().postDelayed(this::showPermissionWarning, 500);
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        token.continuePermissionRequest();
    }

    private void showPermissionWarning() {
        new BpSnackBar(credit).showBpSnackbarWarning(credit.getString(R.string.permission));
    }
}
