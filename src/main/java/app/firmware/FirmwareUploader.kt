/*
 * Uploads a firmware image to a BLE device over the GATT service identified by OAD_SERVICE_UUID,
 * then reports progress and the outcome through UploadListener. upload() opens the connection, and
 * the rest happens in gattCallback, one GATT operation per callback: discover services, enable
 * notifications on Image Identify, Image Block and Image Status in turn, then write the image's
 * first 16 bytes to Image Identify. After that the device drives the transfer by notifying block
 * numbers, and writeBlock answers each one. The `finished` and `lastBlockSent` flags, shared
 * between callbacks under `lock`, decide whether a disconnect or a status notification ends the
 * upload as a completion or a failure.
 */
package app.firmware

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.content.Context
import android.util.Log
import app.logging.Logger
import java.util.UUID
import kotlin.concurrent.thread

class FirmwareUploader(context: Context,
                       private val listener: UploadListener,
                       private val address: String,
                       private val firmware: ByteArray) {

    private val appContext = context.applicationContext
    private var connected = false
    private var finished = false
    /**
     * Set once the block that ends at firmware.size has been queued; a disconnect after this point
     * counts as success rather than failure.
     */
    private var lastBlockSent = false
    /**
     * Starts at -1 so that the first block, which yields 0, always fires onProgress; afterwards
     * only changes in the whole-percent value are reported.
     */
    private var progress = -1
    /**
     * Reused buffer for every block write: 2 bytes of block number followed by 16 bytes of
     * firmware.
     */
    private val header = ByteArray(18)
    private var startTimeMillis = 0L
    private val lock = Any() // For mutual exclusion on finished and lastBlockSent

    init {
        // The image is sent in 16-byte blocks, so a size that is not a multiple of 16 is rejected
        // at construction, e.g. 4100 bytes throws while 4096 bytes gives 256 blocks.
        if (firmware.size % 16 != 0) {
            throw IllegalArgumentException("firmwareData size can be divided by 16, actual size: " + firmware.size)
        }
    }

    private val gattCallback = object : BluetoothGattCallback() {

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

            // `connected` records whether a connection was ever made, which later tells
            // COULD_NOT_CONNECT apart from DISCONNECTED.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    connected = true
                    gatt.discoverServices()
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    gatt.close()

                    val complete: Boolean // Needed because we don't want to hold a lock while running callbacks
                    val failed: Boolean // lastBlockSent == false, so the upload did not finish
                    // If a status notification or the missing-service path has already set
                    // `finished`, this disconnect reports nothing; otherwise it claims `finished`
                    // and turns the result on whether the last block went out.
                    synchronized(lock) {
                        if (finished) {
                            complete = false
                            failed = false
                        } else {
                            finished = true
                            complete = lastBlockSent
                            failed = !lastBlockSent
                        }
                    }

                    if (complete) {
                        listener.onComplete(0)
                    } else if (failed) {
                        listener.onFailure(if (connected) UploadFailure.DISCONNECTED else UploadFailure.COULD_NOT_CONNECT)
                    }
                }
            }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) = attempt {
            Logger.log(Log.DEBUG, TAG, "onServicesDiscovered: $gatt, $status")

            // Every later step reads characteristics from this service, so without it the upload
            // stops here and reports NO_OAD_SERVICE.
            val service = gatt.getService(OAD_SERVICE_UUID)

            if (service == null) {
                gatt.close()

                synchronized(lock) {
                    finished = true
                }

                listener.onFailure(UploadFailure.NO_OAD_SERVICE)
                return@attempt
            }

            // Turning on a notification takes both a local setCharacteristicNotification and a
            // write of ENABLE_NOTIFICATION_VALUE to the client configuration descriptor;
            // onDescriptorWrite continues the chain once this write lands.
            val characteristic = service.getCharacteristic(IMAGE_IDENTIFY_UUID)
            gatt.setCharacteristicNotification(characteristic, true)
            val descriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID)
            descriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            val descriptorWriteRequest = gatt.writeDescriptor(descriptor)

            if (!descriptorWriteRequest)
                throw RuntimeException("Couldn't initiate Image Identify descriptor write")
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) = attempt {
            // Android's GATT client runs one request at a time, so each finished descriptor write
            // starts the next step: Identify, then Block, then Status, then the Identify
            // characteristic write that starts the transfer.
            when (descriptor.characteristic.uuid) {
                IMAGE_IDENTIFY_UUID -> {
                    val service = gatt.getService(OAD_SERVICE_UUID)
                    val characteristic = service.getCharacteristic(IMAGE_BLOCK_UUID)
                    gatt.setCharacteristicNotification(characteristic, true)
                    val nextDescriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID)
                    nextDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    val descriptorWriteRequest = gatt.writeDescriptor(nextDescriptor)

                    if (!descriptorWriteRequest)
                        throw RuntimeException("Couldn't initiate Image Block descriptor write")

                }
                IMAGE_BLOCK_UUID -> {
                    val service = gatt.getService(OAD_SERVICE_UUID)
                    val characteristic = service.getCharacteristic(IMAGE_STATUS_UUID)
                    gatt.setCharacteristicNotification(characteristic, true)
                    val nextDescriptor = characteristic.getDescriptor(CLIENT_CONFIG_DESCRIPTOR_UUID)
                    nextDescriptor.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                    val descriptorWriteRequest = gatt.writeDescriptor(nextDescriptor)

                    if (!descriptorWriteRequest)
                        throw RuntimeException("Couldn't initiate Image Status descriptor write")
                }
                IMAGE_STATUS_UUID -> {
                    val service = gatt.getService(OAD_SERVICE_UUID)
                    val characteristic = service.getCharacteristic(IMAGE_IDENTIFY_UUID)
                    // The first 16 bytes of the image are sent as its identification; the device
                    // replies with Image Block notifications asking for blocks.
                    val arrayData = ByteArray(16)
                    System.arraycopy(firmware, 0, arrayData, 0, 16)
                    characteristic.value = arrayData
                    val characteristicWriteRequest = gatt.writeCharacteristic(characteristic)

                    if (!characteristicWriteRequest)
                        throw RuntimeException("Couldn't initiate Image Identify characteristic write")
                }
                else -> throw IllegalArgumentException("Unknown descriptor for characteristic ${descriptor.characteristic.uuid}")
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) = attempt {
            when (characteristic.uuid) {
                IMAGE_BLOCK_UUID -> {
                    val value = characteristic.value
                    if (value == null || value.size < 2) {
                        Logger.log(Log.WARN, TAG, "Ignoring Image Block notification of unexpected length")
                        return@attempt
                    }
                    // The first two bytes of a notification are the block number the device asks
                    // for, read little-endian; any further bytes are not used.
                    val block = value.readLittleEndianShort(0).toInt()
                    writeBlock(gatt, characteristic, block)
                }
                IMAGE_STATUS_UUID -> {
                    val value = characteristic.value
                    if (value == null || value.isEmpty()) {
                        Logger.log(Log.WARN, TAG, "Ignoring empty Image Status notification")
                        return@attempt
                    }
                    val status = value[0]

                    Logger.log(Log.DEBUG, TAG, "Image upload finished with status: $status")

                    val now = System.currentTimeMillis()
                    Logger.log(Log.DEBUG, TAG, "Image upload total time: ${(now - startTimeMillis) / 1000} seconds")

                    // The status byte ends the upload whatever its value; the claim on `finished`
                    // below stops a following disconnect from reporting a second result.
                    gatt.close()

                    val complete: Boolean // Needed because we don't want to hold a lock while running callbacks
                    synchronized(lock) {
                        complete = !finished
                        finished = true
                    }

                    if (complete) {
                        listener.onComplete(status.toInt())
                    }
                }
                else -> throw IllegalArgumentException("Unknown characteristic ${characteristic.uuid}")
            }
        }

        // Rethrows any failure on a separate thread
        fun attempt(block: () -> Unit) {
            try {
                // Exceptions thrown inside a GATT callback are caught here and thrown again on a
                // new thread, where they surface as uncaught exceptions rather than inside the
                // Bluetooth callback thread.
                block()
            } catch (t: Throwable) {
                thread { throw t }
            }
        }

    }

    private fun ByteArray.readLittleEndianShort(offset: Int): Short {
        // Masks each byte to 0..255 before combining, e.g. bytes 0x05, 0x01 give 0x0105 = 261;
        // values of 0x8000 and up become negative as a Short and are then rejected by writeBlock's
        // range check.
        return ((this[offset].toInt() and 0xff) or ((this[offset + 1].toInt() and 0xff) shl 8)).toShort()
    }

    @Throws(RuntimeException::class)
    private fun writeBlock(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, block: Int) {
        // Valid block numbers run from 0 to firmware.size / 16 - 1, e.g. 0..255 for a 4096-byte
        // image; anything else is logged and skipped.
        if (block < 0 || block >= firmware.size / 16) {
            Logger.log(Log.WARN, TAG, "Ignoring request for out of range block $block")
            return
        }

        val offset = block * 16 // blockSize is 16

        // The block number is echoed back as the raw two bytes from the notification, which
        // characteristic.value still holds at this point.
        System.arraycopy(characteristic.value, 0, header, 0, 2) // currentBlock
        System.arraycopy(firmware, offset, header, 2, 16)

        // For a 4096-byte image this is true only for block 255, at offset 4080.
        val isLastBlock = offset + 16 == firmware.size
        if (isLastBlock) {
            synchronized(lock) {
                lastBlockSent = true
            }
        }

        // Progress is the start of the block as a percentage, e.g. block 128 of a 4096-byte image
        // gives 2048 * 100 / 4096 = 50; the last block gives 99, so onProgress does not reach 100.
        val progress = offset * 100 / firmware.size

        if (this.progress != progress) {
            this.progress = progress
            Logger.log(Log.DEBUG, TAG, "Upload progress $progress")
            listener.onProgress(progress)
        }

        // Written without response, so no write callback follows; the device paces the transfer by
        // notifying the next block number it wants.
        characteristic.writeType = BluetoothGattCharacteristic.WRITE_TYPE_NO_RESPONSE
        characteristic.value = header
        val characteristicWriteRequest = gatt.writeCharacteristic(characteristic)

        if (!characteristicWriteRequest)
            throw RuntimeException("Couldn't initiate Image Block characteristic write")
    }

    fun upload() {
        Logger.log(Log.DEBUG, TAG, "Uploading new firmware to beacon $address")

        // Stored for the total-time log written when the Image Status notification arrives.
        startTimeMillis = System.currentTimeMillis()

        val bluetoothManager = appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter
        val device = bluetoothAdapter.getRemoteDevice(address)
        // autoConnect is false, so this makes a single direct connection attempt; if it fails, a
        // STATE_DISCONNECTED callback reports COULD_NOT_CONNECT.
        device.connectGatt(appContext, false, gattCallback)
    }

    companion object {
        private val TAG = "ImageUploader"

        private val OAD_SERVICE_UUID = UUID.fromString("f000ffc0-0451-4000-B000-000000000000")
        private val IMAGE_IDENTIFY_UUID = UUID.fromString("f000ffc1-0451-4000-B000-000000000000")
        private val IMAGE_BLOCK_UUID = UUID.fromString("f000ffc2-0451-4000-B000-000000000000")
        private val IMAGE_STATUS_UUID = UUID.fromString("f000ffc4-0451-4000-B000-000000000000")

        private val CLIENT_CONFIG_DESCRIPTOR_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    }

    /**
     * Callbacks arrive on the Bluetooth callback thread; listener methods are never called while
     * `lock` is held.
     */
    interface UploadListener {
        fun onFailure(failure: UploadFailure)
        fun onProgress(progress: Int)
        fun onComplete(status: Int)
    }

    enum class UploadFailure {
        NO_OAD_SERVICE,
        COULD_NOT_CONNECT,
        DISCONNECTED
    }

}
