/*
 * An immutable snapshot of an Android device holds its OS version, eight permission and radio
 * flags, and a device identifier. Values are set once in the constructor and read only through
 * getters. The getters' names match the JSON keys that AndroidPermissionsDtoJsonAdapter reads and
 * writes.
 */
package com.bralator.melmeno.permissions;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

/**
 * generateAdapter has Moshi use the generated adapter class instead of reflection. Keep stops code
 * shrinking from removing or renaming this class.
 */
@JsonClass(
        generateAdapter = true
)
@Keep
public final class AndroidPermissionsDto {
    /**
     * A plain int, written to JSON as a number.
     */
    private final int osVersion;
    private final boolean bluetoothAdapterOn;
    private final boolean gpsOn;
    private final boolean addedToPrivilegeList;
    private final boolean locationPermissionGranted;
    private final boolean backgroundLocationGranted;
    private final boolean scanningForNearbyDevicesBoolean;
    private final boolean activityRecognitionGranted;
    private final boolean cameraPermissionGranted;
    /**
     * The only reference field. The constructor does not check it, but the adapter rejects a
     * missing or null deviceId when reading.
     */
    private final String deviceId;

    /**
     * The adapter passes values in exactly this order. Swapping two boolean parameters would still
     * compile but would silently exchange their values.
     */
    public AndroidPermissionsDto(int osVersion, boolean bluetoothAdapterOn, boolean gpsOn, boolean addedToPrivilegeList, boolean locationPermissionGranted, boolean backgroundLocationGranted, boolean scanningForNearbyDevicesBoolean, boolean activityRecognitionGranted, boolean cameraPermissionGranted, String deviceId) {
        this.osVersion = osVersion;
        this.bluetoothAdapterOn = bluetoothAdapterOn;
        this.gpsOn = gpsOn;
        this.addedToPrivilegeList = addedToPrivilegeList;
        this.locationPermissionGranted = locationPermissionGranted;
        this.backgroundLocationGranted = backgroundLocationGranted;
        this.scanningForNearbyDevicesBoolean = scanningForNearbyDevicesBoolean;
        this.activityRecognitionGranted = activityRecognitionGranted;
        this.cameraPermissionGranted = cameraPermissionGranted;
        this.deviceId = deviceId;
    }

    public final boolean getActivityRecognitionGranted() {
        return this.activityRecognitionGranted;
    }

    public final boolean getAddedToPrivilegeList() {
        return this.addedToPrivilegeList;
    }

    public final boolean getBackgroundLocationGranted() {
        return this.backgroundLocationGranted;
    }

    public final boolean getBluetoothAdapterOn() {
        return this.bluetoothAdapterOn;
    }

    public final boolean getCameraPermissionGranted() {
        return this.cameraPermissionGranted;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final boolean getGpsOn() {
        return this.gpsOn;
    }

    public final boolean getLocationPermissionGranted() {
        return this.locationPermissionGranted;
    }

    public final int getOsVersion() {
        return this.osVersion;
    }

    public final boolean getScanningForNearbyDevicesBoolean() {
        return this.scanningForNearbyDevicesBoolean;
    }
}
