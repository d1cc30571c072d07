package beacons

import java.util.UUID
import tag.BleGattUuids

/**
 * The tag's GATT services and characteristics under the names the pairing and firmware code use;
 * the values are those of [BleGattUuids].
 */
object BeaconUuids {
    val CUSTOM_SERVICE_UUID: UUID = BleGattUuids.getCustomServiceUuid()
    val WRITE_UUID: UUID = BleGattUuids.getWriteCharacteristicUuid()
    val NOTIFY_UUID: UUID = BleGattUuids.getNotifyCharacteristicUuid()
    val INDICATE_UUID: UUID = BleGattUuids.getIndicateCharacteristicUuid()
    val READ_UUID: UUID = BleGattUuids.getReadCharacteristicUuid()
    val VENDOR_UUID: UUID = BleGattUuids.getVendorCharacteristicUuid()
    val DEVICE_INFO_SERVICE_UUID: UUID = BleGattUuids.getDeviceInfoServiceUuid()
    val HARDWARE_REVISION_UUID: UUID = BleGattUuids.getHardwareRevisionUuid()
    val SOFTWARE_REVISION_UUID: UUID = BleGattUuids.getSoftwareRevisionUuid()
    val FIRMWARE_REVISION_UUID: UUID = BleGattUuids.getFirmwareRevisionUuid()
    val BATTERY_SERVICE_UUID: UUID = BleGattUuids.getBatteryServiceUuid()
    val BATTERY_LEVEL_UUID: UUID = BleGattUuids.getBatteryLevelUuid()
    val keyBytes: ByteArray = BleGattUuids.getKeyBytes()
}
