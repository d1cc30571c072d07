package permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import base.AppContext;

/**
 * Runtime permissions, checked against the application's context. askForPermissions asks with
 * request code 9020, the code RequestPermissionActivity answers.
 */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(AppContext.getContext(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean areAllGranted(String[] permissions) {
        for (String permission : permissions) {
            if (!isGranted(permission)) {
                return false;
            }
        }
        return true;
    }

    public static boolean shouldShowRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    public static void askForPermissions(Activity activity, String[] permissions) {
        ActivityCompat.requestPermissions(activity, permissions, 9020);
    }
}
