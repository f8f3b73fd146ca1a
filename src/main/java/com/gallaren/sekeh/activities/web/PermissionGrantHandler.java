/*
 * Carries the answer to an Android runtime permission request back to a pending WebView
 * PermissionRequest. On grant, the page receives camera and microphone capture; on denial, the
 * user sees a snackbar, the page request is denied and the page reloads. It reads the activity's
 * webView field directly, so it must run while that view is bound.
 */
package com.gallaren.sekeh.activities.web;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.webkit.PermissionRequest;

import com.gallaren.eskeef.R;
import com.gallaren.sekeh.model.enumerate.SnackMessageType;
import com.gallaren.sekeh.model.message.BpSmartSnackBar;

import app.permission.PermissionCallback;

class PermissionGrantHandler implements PermissionCallback {

    final WebViewActivity activity;
    final PermissionRequest request;


    PermissionGrantHandler(WebViewActivity activity, PermissionRequest request) {
        this.activity = activity;
        this.request = request;
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
        intent.setData(uri);
        activity.startActivity(intent);
    }

    @Override
    public void onGranted() {
        // Grants exactly these two resources, whatever the page actually asked for.
        request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE,
                PermissionRequest.RESOURCE_AUDIO_CAPTURE});
    }

    @Override
    public void onDenied(boolean neverAskAgain) {
        // Once the system will no longer prompt, the snackbar offers a button that opens this
        // app's details screen in system settings.
        if (neverAskAgain) {
            new BpSmartSnackBar(activity).show(
                    activity.getString(R.string.permission_general),
                    activity.getString(R.string.label_settings),
                    this::openAppSettings,
                    SnackMessageType.WARN);
        } else {
            new BpSmartSnackBar(activity).show(activity.getString(R.string.permission_web), SnackMessageType.WARN);
        }
        request.deny();
        activity.webView.reload();
    }
}
