package common

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import beacon.Beacon

/** The app's own broadcast of a pet's lost state (extras "beaconKey" = "major.minor", "isLost"), and the beacons it keys. */
object BroadcastUtils {
    const val ACTION_PET_LOST_STATE = "com.bralator.melmeno.PET_LOST_STATE"

    /** The owned pets' beacons by their item name, as the home screen last built them. */
    val beacons = HashMap<String, Beacon>()

    fun registerReceiver(context: Context, receiver: BroadcastReceiver) {
        val filter = IntentFilter(ACTION_PET_LOST_STATE)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        else context.registerReceiver(receiver, filter)
    }

    fun cacheBeacons(beacons: Map<String, Beacon>) {
        this.beacons.clear()
        this.beacons.putAll(beacons)
    }
}
