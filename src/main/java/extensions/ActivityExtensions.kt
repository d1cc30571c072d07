package extensions

import android.app.Activity
import app.location2.DimensionUtils

/** Opens the system screen that asks the user to switch Bluetooth on. */
fun Activity.enableBluetooth() = DimensionUtils.enableBluetooth(this)

/** Opens this app's page in the system settings (its permissions live there). */
fun Activity.openAppSettings() = DimensionUtils.openAppSettings(this)
