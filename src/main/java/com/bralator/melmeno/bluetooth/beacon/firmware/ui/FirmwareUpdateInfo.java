/*
 * Bundles everything one firmware update needs into an immutable value: pet id, hardware and
 * software revision strings, firmware URL, device Bluetooth address, and firmware major and minor
 * numbers. FirmwareUpdateViewModel stores it in LiveData when an update is prepared. It later
 * unpacks it field by field into a FirmwareUpdater, and the URL also decides the local firmware
 * file name.
 */
package com.bralator.melmeno.bluetooth.beacon.firmware.ui;

import kotlin.jvm.internal.Intrinsics;

final class FirmwareUpdateInfo {
    private final String bluetoothAddress;
    private final String firmwareUrl;
    private final String hardwareRevision;
    private final int firmwareMajor;
    private final int firmwareMinor;
    private final String petId;
    private final String softwareRevision;

    /**
     * Parameter order differs from field order: the address comes after the URL and before the two
     * numbers. The five strings must be non-null or the Kotlin checks throw a
     * NullPointerException, while the two ints accept any value.
     */
    public FirmwareUpdateInfo(String petId, String hardwareRevision, String softwareRevision, String firmwareUrl, String bluetoothAddress, int firmwareMajor, int firmwareMinor) {
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(hardwareRevision, "hardwareRevision");
        Intrinsics.checkNotNullParameter(softwareRevision, "softwareRevision");
        Intrinsics.checkNotNullParameter(firmwareUrl, "firmwareUrl");
        Intrinsics.checkNotNullParameter(bluetoothAddress, "bluetoothAddress");
        this.petId = petId;
        this.hardwareRevision = hardwareRevision;
        this.softwareRevision = softwareRevision;
        this.firmwareUrl = firmwareUrl;
        this.bluetoothAddress = bluetoothAddress;
        this.firmwareMajor = firmwareMajor;
        this.firmwareMinor = firmwareMinor;
    }

    public final String getBluetoothAddress() {
        return this.bluetoothAddress;
    }

    public final String getFirmwareUrl() {
        return this.firmwareUrl;
    }

    public final String getHardwareRevision() {
        return this.hardwareRevision;
    }

    public final int getFirmwareMajor() {
        return this.firmwareMajor;
    }

    public final int getFirmwareMinor() {
        return this.firmwareMinor;
    }

    public final String getPetId() {
        return this.petId;
    }

    public final String getSoftwareRevision() {
        return this.softwareRevision;
    }
}
