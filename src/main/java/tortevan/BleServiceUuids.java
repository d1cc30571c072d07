/*
 * Holds fixed UUID constants for Bluetooth LE lookups and exposes each through a static getter.
 * The values are parsed once when the class loads, so every call to a getter returns the same UUID
 * instance.
 */
package tortevan;

import java.util.UUID;

// Standard GATT UUIDs of the Device Information and Battery services.
public final class BleServiceUuids {
    private static final UUID DEVICE_INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    /**
     * The two revision characteristics sit under the device information service, and the battery
     * level characteristic sits under the battery service. A GATT read needs the matching service
     * and characteristic pair.
     */
    private static final UUID HARDWARE_REVISION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    private static final UUID SOFTWARE_REVISION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

    private static final UUID BATTERY_SERVICE = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    public static final UUID getDeviceInfoService() {
        return DEVICE_INFO_SERVICE;
    }

    public static final UUID getHardwareRevisionUuid() {
        return HARDWARE_REVISION;
    }

    public static final UUID getSoftwareRevisionUuid() {
        return SOFTWARE_REVISION;
    }

    public static final UUID getBatteryLevelUuid() {
        return BATTERY_LEVEL;
    }

    public static final UUID getBatteryService() {
        return BATTERY_SERVICE;
    }
}
