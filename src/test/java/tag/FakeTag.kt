package tag

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import java.util.UUID
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: a tag within Bluetooth reach, played through Robolectric's GATT shadows. Each
 * connection to [address] finds the services built by [services] and is reported connected at once;
 * reads and writes then run through the shadow, and [notify] sends the tag's notifications.
 */
class FakeTag(context: Context, val address: String, private val services: () -> List<BluetoothGattService>) {
    val gatts = mutableListOf<BluetoothGatt>()

    init {
        val device = (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter.getRemoteDevice(address)
        shadowOf(device).setGattConnectionInterceptor { gatt ->
            gatts += gatt
            services().forEach { shadowOf(gatt).addDiscoverableService(it) }
            shadowOf(gatt).gattCallback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED)
        }
    }

    /** The tag changes [uuid]'s value on the last connection and notifies it. */
    fun notify(uuid: UUID, value: ByteArray) {
        val gatt = gatts.last()
        val characteristic = gatt.services.firstNotNullOf { it.getCharacteristic(uuid) }
        characteristic.value = value
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, characteristic)
    }

    companion object {
        private val CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        /** A service whose characteristics (uuid to value) can be read, written and notified. */
        fun service(uuid: UUID, vararg characteristics: Pair<UUID, ByteArray>) =
            BluetoothGattService(uuid, BluetoothGattService.SERVICE_TYPE_PRIMARY).apply {
                for ((id, value) in characteristics) {
                    addCharacteristic(BluetoothGattCharacteristic(id,
                        BluetoothGattCharacteristic.PROPERTY_READ or BluetoothGattCharacteristic.PROPERTY_WRITE or
                            BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE or BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                        BluetoothGattCharacteristic.PERMISSION_READ or BluetoothGattCharacteristic.PERMISSION_WRITE).apply {
                        this.value = value
                        addDescriptor(BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE))
                    })
                }
            }
    }
}
