/*
 * Holds the Bluetooth GATT UUIDs of the services and characteristics used by the tag code, plus a
 * shared byte array, all exposed through static getters. Each UUID is a 16-bit short ID placed in
 * the Bluetooth base UUID; for example, 0x180F becomes 0000180f-0000-1000-8000-00805f9b34fb. The
 * class holds no state beyond these constants.
 */
package tag;

import java.util.UUID;

public final class BleGattUuids {

    /**
     * 19 bytes; getKeyBytes hands out this array itself, so a caller writing into it changes it
     * for every later caller.
     */
    private static final byte[] keyBytes = {
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0, 0,
            0, 0, 0
    };

    /**
     * Parsed during class initialization, so a malformed string throws there and makes the first
     * use of any getter fail.
     */
    private static final UUID customServiceUuid = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID writeCharacteristicUuid = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID notifyCharacteristicUuid = UUID.fromString("0000fff3-0000-1000-8000-00805f9b34fb");
    private static final UUID indicateCharacteristicUuid = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    private static final UUID readCharacteristicUuid = UUID.fromString("0000fff5-0000-1000-8000-00805f9b34fb");
    private static final UUID vendorCharacteristicUuid = UUID.fromString("0000fff7-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Device Information service; the hardware, software and firmware revision
     * characteristics below are standard Bluetooth ones.
     */
    private static final UUID deviceInfoServiceUuid = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
    private static final UUID hardwareRevisionUuid = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
    private static final UUID softwareRevisionUuid = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");
    private static final UUID firmwareRevisionUuid = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
    /**
     * Standard Battery service; its Battery Level characteristic holds one byte, a percentage from
     * 0 to 100.
     */
    private static final UUID batteryServiceUuid = UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb");
    private static final UUID batteryLevelUuid = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

    public static final UUID getCustomServiceUuid() {
        return customServiceUuid;
    }

    public static final UUID getVendorCharacteristicUuid() {
        return vendorCharacteristicUuid;
    }

    public static final UUID getDeviceInfoServiceUuid() {
        return deviceInfoServiceUuid;
    }

    public static final UUID getFirmwareRevisionUuid() {
        return firmwareRevisionUuid;
    }

    public static final UUID getHardwareRevisionUuid() {
        return hardwareRevisionUuid;
    }

    public static final UUID getNotifyCharacteristicUuid() {
        return notifyCharacteristicUuid;
    }

    public static final UUID getIndicateCharacteristicUuid() {
        return indicateCharacteristicUuid;
    }

    public static final byte[] getKeyBytes() {
        return keyBytes;
    }

    public static final UUID getReadCharacteristicUuid() {
        return readCharacteristicUuid;
    }

    public static final UUID getSoftwareRevisionUuid() {
        return softwareRevisionUuid;
    }

    public static final UUID getWriteCharacteristicUuid() {
        return writeCharacteristicUuid;
    }

    public static final UUID getBatteryLevelUuid() {
        return batteryLevelUuid;
    }

    public static final UUID getBatteryServiceUuid() {
        return batteryServiceUuid;
    }
}
