/*
 * Answers Android runtime-permission questions for groups of permissions whose contents depend on
 * the device's API level. The static initializer picks each permission array once, when the class
 * loads, from Build.VERSION.SDK_INT. The nested singletons then pass those arrays, or a single
 * permission name, through the static check methods to the private helpers, which ask
 * ContextCompat.checkSelfPermission about each entry. Nothing besides the arrays is cached, so
 * each call reflects the permission state at that moment, and battery-optimization exemption is
 * answered through PowerManager instead of the permission system.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PowerManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.location2.DimensionUtils;

public final class Permissions {
    public static final Permissions INSTANCE = new Permissions();

    /**
     * Foreground location set; on API 29 only it also carries background location, so both
     * location checks demand it there.
     */
    private static final String[] locationPermissions;
    private static final String[] backgroundLocationPermissions;
    private static final String[] bluetoothPermissions;
    private static final String[] contactsPermissions;
    private static final String[] locationActivityPermissions;
    private static final String[] activityRecognitionPermissions;

    private Permissions() {
    }

    /**
     * Returns true at the first permission reported as denied, so an empty array yields false; the
     * remaining entries are not checked once one is found.
     */
    private final boolean anyMissing(String[] permissions, Context context) {
        for (String permission : permissions) {
            if (isDenied(permission, context)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stops at the first permission not reported as granted, and an empty array yields true. For
     * example, on API 31 the Bluetooth array holds three entries, and all three must be granted.
     */
    private final boolean allGranted(String[] permissions, Context context) {
        for (String permission : permissions) {
            if (!isGranted(permission, context)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns false when the power service is unavailable or not a PowerManager, so a missing
     * service reads as not exempt rather than throwing.
     */
    private final boolean isBatteryOptimizationIgnored(Context context) {
        Object systemService = context.getSystemService(Context.POWER_SERVICE);
        PowerManager powerManager = systemService instanceof PowerManager ? (PowerManager) systemService : null;
        if (powerManager != null) {
            return powerManager.isIgnoringBatteryOptimizations(DimensionUtils.getPackageName());
        }
        return false;
    }

    // Static entry points used by the nested permission helpers.
    public static final boolean checkDenied(Permissions permissions, String permission, Context context) {
        return permissions.isDenied(permission, context);
    }

    public static final boolean checkAnyMissing(Permissions permissions, String[] list, Context context) {
        return permissions.anyMissing(list, context);
    }

    public static final boolean checkGranted(Permissions permissions, String permission, Context context) {
        return permissions.isGranted(permission, context);
    }

    public static final boolean checkAllGranted(Permissions permissions, String[] list, Context context) {
        return permissions.allGranted(list, context);
    }

    public static final boolean checkBatteryExempt(Permissions permissions, Context context) {
        return permissions.isBatteryOptimizationIgnored(context);
    }

    /**
     * Returns the shared static array itself rather than a copy, so any change a caller makes to
     * it affects every later check.
     */
    public final String[] getLocationPermissions() {
        return locationPermissions;
    }

    public final String[] getBackgroundLocationPermissions() {
        return backgroundLocationPermissions;
    }

    public final String[] getLocationActivityPermissions() {
        return locationActivityPermissions;
    }

    public final String[] getActivityRecognitionPermissions() {
        return activityRecognitionPermissions;
    }

    public final String[] getBluetoothPermissions() {
        return bluetoothPermissions;
    }

    private final boolean isDenied(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_DENIED;
    }

    private final boolean isGranted(String permission, Context context) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    static {
        // The value is read once at class load; every branch below assigns each final array
        // exactly once, which the compiler requires for static finals.
        int sdk = Build.VERSION.SDK_INT;
        // Worked case: on API 29 the middle branch gives three location permissions, while on API
        // 28, or on 30 and above, the outer branches give two. Background location is therefore
        // requested alongside foreground location only on API 29.
        if (sdk >= Build.VERSION_CODES.R) {
            locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        } else if (sdk == Build.VERSION_CODES.Q) {
            locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_BACKGROUND_LOCATION"};
        } else {
            locationPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        }
        backgroundLocationPermissions = new String[]{"android.permission.ACCESS_BACKGROUND_LOCATION"};
        // From API 31 (S), scanning and connecting need their own Bluetooth permissions in
        // addition to fine location; earlier levels need fine location alone.
        if (sdk >= Build.VERSION_CODES.S) {
            bluetoothPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"};
        } else {
            bluetoothPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }
        contactsPermissions = new String[]{"android.permission.READ_CONTACTS"};
        // Activity recognition is added from API 29 (Q); below that only fine location is checked.
        if (sdk >= Build.VERSION_CODES.Q) {
            locationActivityPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACTIVITY_RECOGNITION"};
        } else {
            locationActivityPermissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
        }
        activityRecognitionPermissions = new String[]{"android.permission.ACTIVITY_RECOGNITION"};
    }

    public static final class LocationPermission {
        public static final LocationPermission INSTANCE = new LocationPermission();

        private LocationPermission() {
        }

        /**
         * True when none of the location permissions is reported denied; on API 29 this includes
         * background location.
         */
        public final boolean isGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return !Permissions.checkAnyMissing(permissions, permissions.getLocationPermissions(), context);
        }

        public final boolean isAllGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getLocationPermissions(), context);
        }

        /**
         * Only fine location is consulted for the rationale, whichever entries the location array
         * holds.
         */
        public final boolean isRationaleRequired(Activity activity) {
            return ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
        }
    }

    public static final class LocationActivityPermission {
        public static final LocationActivityPermission INSTANCE = new LocationActivityPermission();

        private LocationActivityPermission() {
        }

        public final boolean isAllGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getLocationActivityPermissions(), context);
        }
    }

    public static final class BackgroundLocationPermission {
        public static final BackgroundLocationPermission INSTANCE = new BackgroundLocationPermission();

        private BackgroundLocationPermission() {
        }

        /**
         * Checks the single background-location entry; that array is the same on every API level.
         */
        public final boolean isGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return !Permissions.checkAnyMissing(permissions, permissions.getBackgroundLocationPermissions(), context);
        }

        public final boolean isAllGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getBackgroundLocationPermissions(), context);
        }
    }

    public static final class CameraPermission {
        public static final CameraPermission INSTANCE = new CameraPermission();

        private CameraPermission() {
        }

        /**
         * Camera and storage each check one fixed permission name instead of an array.
         */
        public final boolean isDenied(Context context) {
            return Permissions.checkDenied(Permissions.INSTANCE, "android.permission.CAMERA", context);
        }

        public final boolean isGranted(Context context) {
            return Permissions.checkGranted(Permissions.INSTANCE, "android.permission.CAMERA", context);
        }
    }

    public static final class StoragePermission {
        public static final StoragePermission INSTANCE = new StoragePermission();

        private StoragePermission() {
        }

        public final boolean isDenied(Context context) {
            return Permissions.checkDenied(Permissions.INSTANCE, "android.permission.WRITE_EXTERNAL_STORAGE", context);
        }

        public final boolean isGranted(Context context) {
            return Permissions.checkGranted(Permissions.INSTANCE, "android.permission.WRITE_EXTERNAL_STORAGE", context);
        }
    }

    public static final class BluetoothPermission {
        public static final BluetoothPermission INSTANCE = new BluetoothPermission();

        private BluetoothPermission() {
        }

        /**
         * Both Bluetooth checks here require every entry of the API-dependent array, so on API 31
         * and above fine location, scan and connect must all be granted.
         */
        public final boolean isGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getBluetoothPermissions(), context);
        }

        public final boolean isAllGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getBluetoothPermissions(), context);
        }

        /**
         * The rationale is asked for the scan permission only, which the Bluetooth array lists
         * only from API 31.
         */
        public final boolean isRationaleRequired(Fragment fragment) {
            return fragment.shouldShowRequestPermissionRationale("android.permission.BLUETOOTH_SCAN");
        }
    }

    public static final class BluetoothScanPermission {
        public static final BluetoothScanPermission INSTANCE = new BluetoothScanPermission();

        private BluetoothScanPermission() {
        }

        /**
         * Uses the same array as BluetoothPermission, so the result matches its isAllGranted.
         */
        public final boolean isAllGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getBluetoothPermissions(), context);
        }
    }

    public static final class ActivityRecognitionPermission {
        public static final ActivityRecognitionPermission INSTANCE = new ActivityRecognitionPermission();

        private ActivityRecognitionPermission() {
        }

        /**
         * Checks only activity recognition, independent of the API-level switch that adds it to
         * the location-activity array.
         */
        public final boolean isGranted(Context context) {
            Permissions permissions = Permissions.INSTANCE;
            return Permissions.checkAllGranted(permissions, permissions.getActivityRecognitionPermissions(), context);
        }

        public final boolean isRationaleRequired(Fragment fragment) {
            return fragment.shouldShowRequestPermissionRationale("android.permission.ACTIVITY_RECOGNITION");
        }
    }

    public static final class BatteryOptimization {
        public static final BatteryOptimization INSTANCE = new BatteryOptimization();

        private BatteryOptimization() {
        }

        /**
         * Exempt means the app is on the system's battery-optimization ignore list; the result is
         * also false when no PowerManager is available.
         */
        public final boolean isExempt(Context context) {
            return Permissions.checkBatteryExempt(Permissions.INSTANCE, context);
        }
    }
}
