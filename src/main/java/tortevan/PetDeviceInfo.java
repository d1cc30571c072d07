/*
 * Immutable value holder for one discovered device linked to a pet. It carries the pet's id and
 * name, the hardware and software revisions, a firmware URL, the Bluetooth address, the signal
 * strength and the battery level.
 */
package tortevan;

import kotlin.jvm.internal.Intrinsics;

public final class PetDeviceInfo {

    private final String petId;
    private final String petName;
    private final String bluetoothAddress;
    private final String firmwareUrl;

    /**
     * Stored exactly as passed in; no range check is applied.
     */
    private final int rssi;

    private final String hardwareRevision;
    private final String softwareRevision;

    /**
     * Stored as given, with no range check.
     */
    private final int batteryLevel;

    /**
     * Parameter order differs from field order: the revisions come before firmwareUrl and
     * bluetoothAddress. Call sites must follow this signature, not the field layout.
     */
    public PetDeviceInfo(
            String petId,
            String petName,
            String hardwareRevision,
            String softwareRevision,
            String firmwareUrl,
            String bluetoothAddress,
            int rssi,
            int batteryLevel
    ) {
        // Every String argument is checked before any field is assigned, so a null one throws and
        // no partly built object results. The two int values need no check.
        Intrinsics.checkNotNullParameter(petId, "petId");
        Intrinsics.checkNotNullParameter(petName, "petName");
        Intrinsics.checkNotNullParameter(hardwareRevision, "hardwareRevision");
        Intrinsics.checkNotNullParameter(softwareRevision, "softwareRevision");
        Intrinsics.checkNotNullParameter(firmwareUrl, "firmwareUrl");
        Intrinsics.checkNotNullParameter(bluetoothAddress, "bluetoothAddress");

        this.petId = petId;
        this.petName = petName;
        this.hardwareRevision = hardwareRevision;
        this.softwareRevision = softwareRevision;
        this.bluetoothAddress = bluetoothAddress;
        this.firmwareUrl = firmwareUrl;
        this.rssi = rssi;
        this.batteryLevel = batteryLevel;
    }

    public final String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public final String getFirmwareUrl() {
        return firmwareUrl;
    }

    public final String getHardwareRevision() {
        return hardwareRevision;
    }

    public final int getBatteryLevel() {
        return batteryLevel;
    }

    public final int getRssi() {
        return rssi;
    }

    public final String getPetId() {
        return petId;
    }

    public final String getPetName() {
        return petName;
    }

    public final String getSoftwareRevision() {
        return softwareRevision;
    }
}
