/*
 * Wraps the Dexter library to request runtime permissions and reports the outcome through
 * PermissionCallback. One Dexter builder is made per helper and reused for every request. The
 * single-permission path maps Dexter's granted and denied events directly, while the
 * multi-permission path reports success only when every requested permission is granted. In both
 * paths the rationale step is passed by continuing the request at once, so no explanation is shown
 * before the system prompt.
 */
package app.permission;

import android.Manifest;
import android.content.Context;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.DexterBuilder;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

import java.util.List;

public class PermissionHelper {

    private Context context;
    /**
     * Built once in the constructor from the context and shared by all request methods.
     */
    private DexterBuilder.Permission permissionBuilder;

    public PermissionHelper(Context context) {
        this.context = context;
        permissionBuilder = Dexter.withContext(context);
    }

    private void requestPermission(String permission, PermissionCallback callback) {
        permissionBuilder.withPermission(permission)
                .withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        callback.onGranted();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        // isPermanentlyDenied lets the caller tell a denial that can be asked
                        // again from one where the system no longer prompts.
                        callback.onDenied(response.isPermanentlyDenied());
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        // Continuing the token resumes the request without showing any rationale
                        // to the user.
                        token.continuePermissionRequest();
                    }
                }).check();
    }

    public static PermissionHelper create(Context context){
        return new PermissionHelper(context);
    }

    public void requestCamera(PermissionCallback callback){
        requestPermission(Manifest.permission.CAMERA,callback);
    }

    public void requestLocation(PermissionCallback callback){
        requestPermission(Manifest.permission.ACCESS_FINE_LOCATION,callback);
    }


    public void requestPermissions(PermissionCallback callback, String...permissions) {
        permissionBuilder.withPermissions(permissions).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // One denied permission among several fails the whole request. For example,
                // granting camera but denying location calls onDenied, with true only if one of
                // them was permanently denied.
                if (report.areAllPermissionsGranted())
                    callback.onGranted();
                else
                    callback.onDenied(report.isAnyPermissionPermanentlyDenied());
            }

            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }
        }).check();
    }

}
