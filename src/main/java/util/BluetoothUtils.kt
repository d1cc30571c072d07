package util

import android.bluetooth.BluetoothAdapter

/** The device's Bluetooth radio. */
object BluetoothUtils {
    /** True when the device has Bluetooth and it is switched on. */
    @JvmStatic
    fun isEnabled(): Boolean = BluetoothAdapter.getDefaultAdapter()?.isEnabled == true
}
