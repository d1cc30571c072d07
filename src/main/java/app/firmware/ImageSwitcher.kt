/*
 * Connects to a BLE beacon and checks it over a series of GATT steps before writing a fixed
 * command to its switch characteristic, reporting the result through SwitchListener. connect()
 * starts the connection, then onServicesDiscovered runs the checks in order: an absent device
 * information service means success with `true`, followed by the default major/minor pair, the
 * switch service and the battery service. A battery level read follows, and onCharacteristicRead
 * either stops on a low level or sends the write, whose callback reports success with `false`.
 * `closedByUs` marks every disconnect the code started itself, so only unexpected disconnects
 * become failures.
 */
package app.firmware

import android.annotation.SuppressLint
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import app.logging.Logger
import beacons.BeaconUuids.BATTERY_LEVEL_UUID
import beacons.BeaconUuids.BATTERY_SERVICE_UUID
import java.util.Arrays
import java.util.UUID
import kotlin.concurrent.thread

class ImageSwitcher(context: Context,
                    private val listener: SwitchListener,
                    private val address: String,
                    private val major: Int,
                    private val minor: Int) {

    private val appContext = context.applicationContext
    private var connected = false
    /**
     * Set before each gatt.close() call made in the callbacks, so the disconnect callback can tell
     * these apart from a dropped link.
     */
    private var closedByUs = false

    private val gattCallback = object : BluetoothGattCallback() {

        @SuppressLint("MissingPermission")
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val statusString = when (status) {
                BluetoothGatt.GATT_SUCCESS -> "GATT_SUCCESS"
                BluetoothGatt.GATT_FAILURE -> "GATT_FAILURE"
                BluetoothGatt.GATT_CONNECTION_CONGESTED -> "GATT_CONNECTION_CONGESTED"
                else -> status.toString()
            }

            val newStateString = when (newState) {
                BluetoothProfile.STATE_CONNECTED -> "STATE_CONNECTED"
                BluetoothProfile.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
                else -> newState.toString()
            }
            Logger.log(Log.DEBUG, TAG, "onConnectionStateChange: $gatt, $statusString, $newStateString")

            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    connected = true
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    gatt.close()

                    // When a close started here leads to a disconnect callback, no second result
                    // is reported; otherwise `connected` chooses DISCONNECTED or
                    // COULD_NOT_CONNECT.
                    if (!closedByUs)
                        listener.onFailure(if (connected) SwitchFailure.DISCONNECTED else SwitchFailure.COULD_NOT_CONNECT)
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = attempt {
            Logger.log(Log.DEBUG, TAG, "onServicesDiscovered: $gatt, $status")

            // A beacon without the device information service is taken to be in Image A already,
            // so the flow ends with onComplete(true) and no write.
            if (gatt.getService(DEVICE_INFO_SERVICE_UUID) == null) {
                Logger.log(Log.DEBUG, TAG, "Beacon already in Image A")

                closedByUs = true
                gatt.close()

                listener.onComplete(true)
                return@attempt
            }

            // The pair major 1, minor 1 is refused before any service checks beyond this point.
            if (major == 1 && minor == 1) {
                closedByUs = true
                gatt.close()

                listener.onFailure(SwitchFailure.DEFAULT_MAJOR_MINOR)
                return@attempt
            }

            if (gatt.getService(OAD_SERVICE_UUID) == null) {
                closedByUs = true
                gatt.close()

                listener.onFailure(SwitchFailure.FIRMWARE_UPDATE_NOT_SUPPORTED)
                return@attempt
            }

            // The battery check needs both this service and its level characteristic; the read
            // result continues in onCharacteristicRead.
            val batteryService = gatt.getService(BATTERY_SERVICE_UUID)

            if (batteryService == null) {
                closedByUs = true
                gatt.close()

                listener.onFailure(SwitchFailure.BATTERY_LEVEL_UNDETERMINED)
                return@attempt
            }

            val batteryLevelChar = batteryService.getCharacteristic(BATTERY_LEVEL_UUID)
            val readRequest = gatt.readCharacteristic(batteryLevelChar)

            if (!readRequest)
                throw RuntimeException("Couldn't initiate Battery Level characteristic read")
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) = attempt {
            Logger.log(Log.DEBUG, TAG, "onCharacteristicRead:$gatt, ${Arrays.toString(characteristic.value)}, $status")

            if (characteristic.uuid == BATTERY_LEVEL_UUID) {
                // getIntValue returns a nullable Integer, and unboxing a null throws
                // NullPointerException, so an empty or short value is treated as level 0.
                val batteryLevel = try {
                    characteristic.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                } catch (e: NullPointerException) {
                    0
                }

                // Any level below 10 stops the flow, including the 0 used for an unreadable value,
                // which then reports LOW_BATTERY_LEVEL.
                if (batteryLevel < 10) {
                    closedByUs = true
                    gatt.close()

                    listener.onFailure(SwitchFailure.LOW_BATTERY_LEVEL)
                    return@attempt
                }

                val switchService = gatt.getService(OAD_SERVICE_UUID)
                val switchChar = switchService.getCharacteristic(OAD_CHARACTERISTIC_UUID)
                // A fixed six-byte command sent with the default write type, so
                // onCharacteristicWrite fires once the write has been handled.
                switchChar.value = byteArrayOf(65, 110, 100, 114, 101, 97)
                val writeRequest = gatt.writeCharacteristic(switchChar)

                if (!writeRequest)
                    throw RuntimeException("Couldn't initiate Switch Image characteristic write")
            }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) = attempt {
            Logger.log(Log.DEBUG, TAG, "onCharacteristicWrite: ${Arrays.toString(characteristic.value)}, $status")

            // The write callback ends the flow whatever its status value is, and reports
            // onComplete(false).
            closedByUs = true
            gatt.close()

            listener.onComplete(false)
        }

        // Rethrows any failure on a separate thread
        fun attempt(block: () -> Unit) {
            try {
                block()
            } catch (t: Throwable) {
                // The exception is thrown again on a new thread, where it surfaces as uncaught
                // instead of inside the Bluetooth callback thread.
                thread { throw t }
            }
        }

    }

    @SuppressLint("MissingPermission")
    fun connect() {
        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val device = bluetoothAdapter.getRemoteDevice(address)
        // With autoConnect false, a failed attempt arrives as STATE_DISCONNECTED while `connected`
        // is still false, giving COULD_NOT_CONNECT.
        device.connectGatt(appContext, false, gattCallback)
    }

    companion object {
        private val TAG = "ImageSwitcher"

        private val OAD_SERVICE_UUID = UUID.fromString("f000ffd0-0451-4000-B000-000000000000")
        private val OAD_CHARACTERISTIC_UUID = UUID.fromString("f000ffd1-0451-4000-B000-000000000000")

        private val DEVICE_INFO_SERVICE_UUID = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb")
    }

    interface SwitchListener {
        fun onFailure(failure: SwitchFailure)
        /**
         * `default` is true when the beacon had no device information service, and false after the
         * switch command was written.
         */
        fun onComplete(default: Boolean)
    }

    enum class SwitchFailure {
        BATTERY_LEVEL_UNDETERMINED,
        LOW_BATTERY_LEVEL,
        DEFAULT_MAJOR_MINOR,
        FIRMWARE_UPDATE_NOT_SUPPORTED,
        COULD_NOT_CONNECT,
        DISCONNECTED
    }

}
