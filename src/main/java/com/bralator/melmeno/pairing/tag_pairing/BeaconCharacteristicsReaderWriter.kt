/*
 * Drives a fixed sequence of GATT operations on one beacon: connect, discover services, read a
 * chain of characteristics into fields of beacon, write a power value, then write three more
 * values before closing. Each callback starts exactly the next operation, because an Android GATT
 * client handles one outstanding read or write at a time. The shared counter writeStep picks which
 * value writeNextCharacteristic sends, and disconnectRequested marks closes made by this class so
 * they are not reported as DISCONNECTED. Results go to BeaconStateListener: onBeaconConfigured
 * after the last write, or a BeaconState when the sequence stops early.
 */
package com.bralator.melmeno.pairing.tag_pairing

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.FORMAT_UINT8
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import app.logging.Logger
import tag.BeaconDevice
import beacons.BeaconUuids

/**
 * Custom GATT Profile support
 */
class BeaconCharacteristicsReaderWriter(context: Context,
                                        val listener: BeaconStateListener,
                                        val beacon: BeaconDevice) {

    /**
     * Receives the outcome of a session; calls arrive on the Bluetooth callback thread, not the
     * main thread.
     */
    interface BeaconStateListener {
        fun onBeaconStateChanged(beacon: BeaconDevice, state: BeaconState)
        fun onBeaconConfigured(beacon: BeaconDevice)
    }

    /**
     * BEACON_IN_IMAGE_A is sent when the device info service is absent after discovery;
     * DISCONNECTED is sent when the link drops without this class having closed it.
     */
    enum class BeaconState {
        BEACON_IN_IMAGE_A,
        DISCONNECTED
    }

    /**
     * The application context is held so that a GATT connection outliving a screen does not retain
     * the caller's context.
     */
    private val context = context.applicationContext

    /**
     * Starts at 0 and only grows, once per writeNextCharacteristic call; 0 to 2 select a write and
     * any higher value finishes the session.
     */
    private var writeStep = 0

    /**
     * Set to true just before this class closes the connection itself, so the disconnect callback
     * stays silent.
     */
    private var disconnectRequested = false

    companion object Companion {

        private const val TAG = "BeaconCharacteristicsReaderWriter"

        /**
         * Three 0x66 bytes followed by the low 16 bits of value, high byte first. For 258 (0x0102)
         * the last two bytes are 0x01, 0x02; for 0x12345 they are 0x23, 0x45, since toByte drops
         * the higher bits.
         */
        fun toBytes(value: Int): ByteArray {
            return byteArrayOf(
                    0x66.toByte(),
                    0x66.toByte(),
                    0x66.toByte(),
                    (0xFFFF and (value shr 8)).toByte(),
                    (0xFFFF and value).toByte()
            )
        }
    }

    /**
     * Returns at once; with autoConnect set to true the system connects when the device is
     * available, and all later steps run in gattCallback.
     */
    fun connect() {
        Logger.log(Log.DEBUG, TAG, "Start reading and writing characteristics to beacon ${beacon.bluetoothAddress2}")

        (context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
            .getRemoteDevice(beacon.bluetoothAddress2)?.apply {
                connectGatt(context, true, gattCallback)
            }
    }

    private val gattCallback = object : BluetoothGattCallback() {

        @Throws(RuntimeException::class)
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            // The status and state names are built only for the log line below.
            val statusStr = when (status) {
                BluetoothGatt.GATT_SUCCESS -> "GATT_SUCCESS"
                BluetoothGatt.GATT_FAILURE -> "GATT_FAILURE"
                BluetoothGatt.GATT_CONNECTION_CONGESTED -> "GATT_CONNECTION_CONGESTED"
                else -> status.toString()
            }
            val newStateStr = when (newState) {
                BluetoothProfile.STATE_DISCONNECTED -> "STATE_DISCONNECTED"
                BluetoothProfile.STATE_CONNECTED -> "STATE_CONNECTED"
                else -> newState.toString()
            }
            Logger.log(Log.DEBUG, TAG, "onConnectionStateChange $gatt, $statusStr, $newStateStr")

            when (newState) {
                // Discovery completes in onServicesDiscovered, which starts the read chain.
                BluetoothProfile.STATE_CONNECTED -> gatt.discoverServices()
                BluetoothProfile.STATE_DISCONNECTED -> {
                    gatt.close()

                    if (!disconnectRequested) {
                        listener.onBeaconStateChanged(beacon, BeaconState.DISCONNECTED)
                    }
                }
            }
        }

        @Throws(RuntimeException::class)
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            try {
                Logger.log(Log.DEBUG, TAG, "onServicesDiscovered: $gatt, $status")

                // A missing device info service ends the session as BEACON_IN_IMAGE_A;
                // disconnectRequested is set first so a later disconnect callback adds no
                // DISCONNECTED report.
                val revisionService = gatt.getService(BeaconUuids.DEVICE_INFO_SERVICE_UUID)
                if (revisionService == null) {
                    disconnectRequested = true
                    gatt.close()
                    listener.onBeaconStateChanged(beacon, BeaconState.BEACON_IN_IMAGE_A)
                } else if (!gatt.readCharacteristic(revisionService.getCharacteristic(BeaconUuids.HARDWARE_REVISION_UUID))) {
                    throw RuntimeException("Couldn't initiate Hardware Revision characteristic read")
                }
            } catch (t: Throwable) {
                // Rethrowing on a new thread turns the failure into an uncaught exception on that
                // thread, handled by its uncaught-exception handler instead of staying inside the
                // Bluetooth callback.
                Thread {
                    throw t
                }.start()
            }
        }

        @Throws(RuntimeException::class)
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic,
                                          status: Int) {

            if (gatt == null) {
                return
            }

            try {
                // Reads run in this order: hardware revision, software revision, firmware revision
                // (when present), battery level, VENDOR_UUID, then READ_UUID (when present); each
                // branch stores the value and starts the next read.
                if (characteristic.getUuid() == BeaconUuids.HARDWARE_REVISION_UUID) {
                    val hwRevision = characteristic.getStringValue(0)
                    Logger.log(Log.DEBUG, TAG, "Hardware Revision: $hwRevision")
                    // The hardware revision string is stored in nameValue; the software and
                    // firmware strings below go into modelValue and serialValue.
                    beacon.nameValue = hwRevision

                    val softwareRevision = gatt.getService(BeaconUuids.DEVICE_INFO_SERVICE_UUID)
                            .getCharacteristic(BeaconUuids.SOFTWARE_REVISION_UUID)
                    if (!gatt.readCharacteristic(softwareRevision)) {
                        throw RuntimeException("Couldn't initiate Software Revision characteristic read")
                    }
                } else if (characteristic.getUuid() == BeaconUuids.SOFTWARE_REVISION_UUID) {
                    val swRevision = characteristic.getStringValue(0)
                    Logger.log(Log.DEBUG, TAG, "Software Revision: $swRevision")
                    beacon.modelValue = swRevision

                    val firmwareRevision = gatt.getService(BeaconUuids.DEVICE_INFO_SERVICE_UUID).
                        getCharacteristic(BeaconUuids.FIRMWARE_REVISION_UUID)
                    // The firmware revision characteristic is optional; without it the chain goes
                    // straight to the battery level read.
                    if (firmwareRevision != null) {
                        if (!gatt.readCharacteristic(firmwareRevision)) {
                            throw RuntimeException("Couldn't initiate Software Revision characteristic read")
                        }
                    } else {
                        val batteryLevel =
                            gatt.getService(BeaconUuids.BATTERY_SERVICE_UUID).getCharacteristic(
                                BeaconUuids.BATTERY_LEVEL_UUID
                            )
                        if (!gatt.readCharacteristic(batteryLevel)) {
                            throw RuntimeException("Couldn't initiate Battery Level characteristic read")
                        }
                    }
                } else if (characteristic.getUuid() == BeaconUuids.FIRMWARE_REVISION_UUID) {
                    val fwRevision = characteristic.getStringValue(0)
                    Logger.log(Log.DEBUG, TAG, "Firmware Revision: $fwRevision")
                    beacon.serialValue = fwRevision

                    val batteryLevel = gatt.getService(BeaconUuids.BATTERY_SERVICE_UUID).getCharacteristic(BeaconUuids.BATTERY_LEVEL_UUID)
                    if (!gatt.readCharacteristic(batteryLevel)) {
                        throw RuntimeException("Couldn't initiate Battery Level characteristic read")
                    }
                } else if (characteristic.getUuid() == BeaconUuids.BATTERY_LEVEL_UUID) {
                    // getIntValue gives null when the value has no byte at that offset, so !!
                    // throws and the catch below reroutes the error; the byte read here is stored
                    // in minorValue.
                    val transmitPower = characteristic.getIntValue(FORMAT_UINT8, 0)!!
                    Logger.log(Log.DEBUG, TAG, "Battery level: $transmitPower")
                    beacon.minorValue = transmitPower

                    val broadcastRate = gatt.getService(BeaconUuids.CUSTOM_SERVICE_UUID).getCharacteristic(
                        BeaconUuids.VENDOR_UUID
                    )
                    if (!gatt.readCharacteristic(broadcastRate)) {
                        throw RuntimeException("Couldn't initiate Broadcast Rate characteristic read")
                    }
                } else if (characteristic.getUuid() == BeaconUuids.VENDOR_UUID) {
                    val broadcastsPerSecond = characteristic.getIntValue(FORMAT_UINT8, 0)!!
                    Logger.log(Log.DEBUG, TAG, "Broadcast Rate: $broadcastsPerSecond")
                    // The single byte read from VENDOR_UUID is stored in batteryLevel.
                    beacon.batteryLevel = broadcastsPerSecond

                    val powerCharacteristic = gatt.getService(BeaconUuids.CUSTOM_SERVICE_UUID).getCharacteristic(
                        BeaconUuids.READ_UUID
                    )
                    // Without a READ_UUID characteristic the power read and write are skipped and
                    // the write sequence starts at step 0.
                    if (powerCharacteristic == null) {
                        Logger.log(Log.DEBUG, TAG, "No Power characteristic. Skipping...")
                        writeNextCharacteristic(gatt)
                    } else {
                        if (!gatt.readCharacteristic(powerCharacteristic)) {
                            throw RuntimeException("Couldn't initiate Power characteristic read")
                        }
                    }
                } else if (characteristic.getUuid() == BeaconUuids.READ_UUID) {
                    var power: Int? = null
                    try {
                        // Reads the fourth byte; if that fails, power stays null and the !! in the
                        // log line throws, which the outer catch reroutes.
                        power = characteristic.getIntValue(FORMAT_UINT8, 3)
                    } catch (ex: NullPointerException) { }
                    Logger.log(Log.DEBUG, TAG, "Power: ${power!!}")
                    beacon.majorValue = power

                    // Sends a fixed four-byte value back to the same characteristic; its write
                    // callback then starts the write sequence at step 0.
                    characteristic.setValue(byteArrayOf(0x66.toByte(), 0x66.toByte(), 0x66.toByte(), 0x0C.toByte()))
                    if (!gatt.writeCharacteristic(characteristic)) {
                        throw RuntimeException("Couldn't initiate Power characteristic write")
                    }
                } else {
                    // Any other UUID stops the chain by throwing.
                    throw RuntimeException("Unknown characteristic: " + characteristic.getUuid())
                }
            } catch (t: Throwable) {
                Thread {
                    throw t
                }.start()
            }

        }

        @Throws(RuntimeException::class)
        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic,
                                           status: Int) {
            try {
                // The write status is not checked; every completion advances writeStep by one.
                writeNextCharacteristic(gatt)
            } catch (t: Throwable) {
                Thread {
                    throw t
                }.start()
            }
        }

        // Step 0 writes toBytes(rssi) to NOTIFY_UUID, step 1 writes toBytes(txPower) to
        // INDICATE_UUID, step 2 writes keyBytes to WRITE_UUID, and any later step reports success
        // and closes. For example, an rssi of 5 becomes three 0x66 bytes followed by 0x00, 0x05.
        @Throws(RuntimeException::class)
        private fun writeNextCharacteristic(gatt: BluetoothGatt) {
            // Each call writes the next value: major, minor, uuid, then finishes
            val step = writeStep++
            if (step == 0) {
                Logger.log(Log.DEBUG, TAG, "Writing major: ${beacon.rssi}")

                val majorCharacteristic = gatt.getService(BeaconUuids.CUSTOM_SERVICE_UUID).
                    getCharacteristic(BeaconUuids.NOTIFY_UUID)
                majorCharacteristic.setValue(toBytes(beacon.rssi))
                if (!gatt.writeCharacteristic(majorCharacteristic)) {
                    throw RuntimeException("Couldn't initiate Major characteristic write")
                }
            } else if (step == 1) {
                Logger.log(Log.DEBUG, TAG, "Writing minor: ${beacon.txPower}")

                val minorCharacteristic = gatt.getService(BeaconUuids.CUSTOM_SERVICE_UUID).
                    getCharacteristic(BeaconUuids.INDICATE_UUID)
                minorCharacteristic.setValue(toBytes(beacon.txPower))
                if (!gatt.writeCharacteristic(minorCharacteristic)) {
                    throw RuntimeException("Couldn't initiate Minor characteristic write")
                }
            } else if (step == 2) {
                Logger.log(Log.DEBUG, TAG, "Writing uuid")

                val uuidCharacteristic = gatt.getService(BeaconUuids.CUSTOM_SERVICE_UUID).
                    getCharacteristic(BeaconUuids.WRITE_UUID)
                uuidCharacteristic.setValue(BeaconUuids.keyBytes)
                if (!gatt.writeCharacteristic(uuidCharacteristic)) {
                    throw RuntimeException("Couldn't initiate UUID characteristic write")
                }
            } else {
                Logger.log(Log.DEBUG, TAG, "All characteristics written. Disconnecting...")

                // The listener hears of success before the close, and disconnectRequested keeps
                // any disconnect callback that follows from sending DISCONNECTED.
                listener.onBeaconConfigured(beacon)

                disconnectRequested = true
                gatt.close()
            }
        }

        // Left empty because this class never enables notifications, reads or writes descriptors,
        // or starts reliable writes.
        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {

        }

        override fun onDescriptorRead(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {

        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {

        }

        override fun onReliableWriteCompleted(gatt: BluetoothGatt, status: Int) {

        }
    }
}
