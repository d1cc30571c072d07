/*
 * Reports a nearby tag to the backend from a foreground service. start() launches the service only
 * when Bluetooth is on and location permission is granted, and puts the tag id in the intent.
 * onCreate injects the fields before anything uses them, then posts the foreground notification
 * that a service started through startForegroundService must show. onHandleIntent splits the
 * "major.minor" id, checks it against BeaconManager's known beacons, adds the last known location
 * if there is one, and blocks the worker thread until the repository report returns.
 */
package com.bralator.melmeno.lost

import android.app.IntentService
import android.app.Service
import android.content.Context
import android.content.Intent

import androidx.core.content.ContextCompat

import app.beacon.BeaconRepository
import app.core.BluetoothHelper
import app.core.NotificationBuilders
import app.core.Permissions
import app.core2.InstallIdProvider
import app.location.LocationTracker
import app.beacon3.BeaconManager

import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.beacon.dto.NearbyTagDto

import dagger.android.AndroidInjection
import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import kotlinx.coroutines.runBlocking

class RalbeViaInRangeIntentService : IntentService("RalbeViaInRangeIntentService") {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Service>

    @Inject
    lateinit var beaconRepository: BeaconRepository

    @Inject
    lateinit var appUuidHolder: InstallIdProvider

    override fun onCreate() {
        AndroidInjection.inject(this)
        super.onCreate()
        NotificationBuilders.buildForegroundNotification(this).also {
            startForeground(1007, it)
        }
    }

    override fun onHandleIntent(intent: Intent?) {
        val knownBeacons = BeaconManager.getInstance(this).beacons
        runBlocking {
            intent?.run {
                // A missing extra throws IllegalArgumentException, which the NumberFormatException
                // handler below does not catch.
                val tagId = getStringExtra(TAG_ID) ?: throw IllegalArgumentException("No tag id in intent extras")
                // Tag ids have the form "major.minor"
                val majorMinor = tagId.split(".")

                try {
                    // A non-numeric part, as in "12.ab", throws NumberFormatException and the
                    // catch drops it, so nothing is reported; any part after the second, as in
                    // "1.2.3", is ignored.
                    val major = majorMinor[0].toInt()
                    val minor = majorMinor[1].toInt()

                    var isKnownTag = false
                    // Both numbers must match one beacon: "12.7" matches a beacon with major 12
                    // and minor 7, but not one with major 12 and minor 8.
                    knownBeacons.forEach { if (it.major == major && it.minor == minor) isKnownTag = true }
                    val location = LocationTracker.getInstance().lastLocation
                    val nearbyTag = NearbyTagDto(
                        appUuidHolder.getInstallId(),
                        tagId,
                        location?.run { LocationDetailsDto(latitude, longitude, accuracy.toDouble(), altitude, time) },
                        isKnownTag
                    )
                    beaconRepository.reportNearbyTag(tagId, nearbyTag)
                } catch (ex: NumberFormatException) {
                    // swallow
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        private const val TAG_ID = "tagId"

        fun start(context: Context, tagId: String) {
            // If either check fails, the call returns without starting anything.
            if (!BluetoothHelper.INSTANCE.isBluetoothDisabled() && Permissions.LocationPermission.INSTANCE.isGranted(context)) {
                context.run {
                    Intent(this, RalbeViaInRangeIntentService::class.java).let { serviceIntent ->
                        serviceIntent.putExtra(TAG_ID, tagId)
                        ContextCompat.startForegroundService(this, serviceIntent)
                    }
                }
            }
        }
    }
}
