/*
 * Handles the Dexter result for the storage permission that WebViewActivity requests before a blob
 * download. On grant, it injects the script from BlobDownloadBridge.buildBlobScript into the
 * activity's WebView, and the page then posts the blob's data back through the "Android" bridge.
 * On denial, it shows a storage warning after a short delay.
 */
package com.gallaren.sekeh.activities.web;

import android.annotation.SuppressLint;
import android.os.Handler;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;
import com.gallaren.sekeh.model.message.BpSnackBar;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

class StorageDownloadListener implements PermissionListener {

    final WebViewActivity activity;
    final String blobUrl;

    StorageDownloadListener(WebViewActivity activity, String blobUrl) {
        this.activity = activity;
        this.blobUrl = blobUrl;
    }

    private void showStorageWarning() {
        new BpSnackBar(activity).showBpSnackbarWarning(activity.getString(R.string.permission_storage_save));
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse response) {
        // Delays the warning by 500 ms on a Handler tied to the calling thread's Looper, which
        // that thread must have.
        new Handler().postDelayed(this::showStorageWarning, 500);
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionGranted(PermissionGrantedResponse response) {
        try {
            activity.webView.loadUrl(BlobDownloadBridge.buildBlobScript(blobUrl));
        } catch (NullPointerException ignored) {
            // Reached when webView is null (for example, after unbinding); shows a fixed warning
            // message instead of injecting the script.
            new BpSmartSnackBar(activity).show("\u062e\u0637\u0627\u06cc \u0646\u0648\u0634\u062a\u0646 \u062f\u0631 \u0641\u0627\u06cc\u0644", SnackMessageType.WARN);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
        // Goes straight on to the system dialog without showing any rationale.
        token.continuePermissionRequest();
    }
}
