/*
 * Reads runtime location grants through ContextCompat and reports them as a boolean or as a
 * three-level enum; nothing here requests permissions.
 */
package location4;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public class LocationPermissions {

    public enum LocationPermission {
        NONE,
        PRECISE,
        APPROXIMATE
    }

    /**
     * Either grant is enough; coarse is tested first, and fine is tested only if coarse is
     * missing.
     */
    public static boolean hasAnyLocationPermission(Context context) {
        return hasCoarseLocationPermission(context) || hasFineLocationPermission(context);
    }

    /**
     * Fine is tested first, so a user holding both grants gets PRECISE; coarse alone gives
     * APPROXIMATE, and neither gives NONE.
     */
    public static LocationPermission getPermissionLevel(Context context) {
        if(hasFineLocationPermission(context)) return LocationPermission.PRECISE;
        if(hasCoarseLocationPermission(context)) return LocationPermission.APPROXIMATE;
        return LocationPermission.NONE;
    }

    private static boolean hasCoarseLocationPermission(Context context) {
        return isPermissionGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static boolean hasFineLocationPermission(Context context) {
        return isPermissionGranted(context, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    private static boolean isPermissionGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
