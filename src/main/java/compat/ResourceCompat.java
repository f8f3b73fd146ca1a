/*
 * Gives static access to color state lists and drawables by resource ID: colors come through
 * ContextCompat, while drawables are loaded through AppCompat's ResourceManagerInternal.
 */
package compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.core.content.ContextCompat;

/**
 * Silences lint's restricted-API warning for the call into ResourceManagerInternal below.
 */
@SuppressLint("RestrictedAPI")
public final class ResourceCompat {
    public static ColorStateList getColorStateList(Context context, int resId) {
        return ContextCompat.getColorStateList(context, resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        // Every call goes through the single instance returned by ResourceManagerInternal.get().
        return ResourceManagerInternal.get().getDrawable(context, resId);
    }
}
