/*
 * Receives the outcome of a permission request; onDenied reports whether the denial is permanent.
 */
package app.permission;

public interface PermissionCallback {
    void onGranted();

    void onDenied(boolean permanently);
}
