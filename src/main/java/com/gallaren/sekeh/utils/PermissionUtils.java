/*
 * Reports whether a runtime permission is granted. Every permission counts as granted below API
 * 23, where permissions are granted at install.
 */
package com.gallaren.sekeh.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public static boolean hasPermission(String p, Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        // AppPreferences.getTargetSdkVersion picks the platform check or the ContextCompat check;
        // both compare against PERMISSION_GRANTED.
        if (AppPreferences.getTargetSdkVersion(context) >= Build.VERSION_CODES.M) {
            return context.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ContextCompat.checkSelfPermission(context, p) == PackageManager.PERMISSION_GRANTED;
        }
    }

}
