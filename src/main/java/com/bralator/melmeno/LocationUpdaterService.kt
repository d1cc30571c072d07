package com.bralator.melmeno

import android.annotation.SuppressLint
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationManager
import android.os.IBinder

import kotlinx.coroutines.Dispatchers

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.bralator.melmeno.backend.dto.LocationDetailsDto

import app.attr.Durations
import app.core2.BaseService2
import app.core2.CoroutineDispatchers
import app.core2.InstallIdProvider
import app.logging.Logger
import app.mobile.data.MobileRepository

import java.lang.ref.WeakReference

import javax.inject.Inject

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocationUpdaterService :
    BaseService2() {
    private var locationRequest: LocationRequest? = null
    @Inject
    lateinit var mobileRepo: MobileRepository

    private val locationCallback: LocationCallback =
        LocationCallbackHandler(this)
    private lateinit var fusedLocationProviderClient: FusedLocationProviderClient
    @Inject
    lateinit var dispatchers: CoroutineDispatchers
    @Inject
    lateinit var appUuidHolder: InstallIdProvider
    private var lastLocation: Location? = null
    private var locationJob: Job? = null
    private val scope = CoroutineScope(Dispatchers.Main)

    private fun createLocationRequest(): LocationRequest {
        val req = LocationRequest.create()
        req.setInterval(Durations.getThirtyMinutesMillis())
        req.setFastestInterval(Durations.getThirtyMinutesMillis() / 2)
        req.setPriority(100)
        return req
    }

    private fun isBetterLocation(
        location: Location,
        currentBestLocation: Location?
    ): Boolean {
        if (currentBestLocation == null) {
            // A new location is always better than no location
            return true
        }

        // Check whether the new location fix is newer or older
        val timeDelta = location.time - currentBestLocation.time
        val isSignificantlyNewer =
            timeDelta > Durations.getTwoMinutesMillis()
        val isSignificantlyOlder =
            timeDelta < -Durations.getTwoMinutesMillis()
        val isNewer = timeDelta > 0

        // If the new location is significantly newer, use it
        if (isSignificantlyNewer) {
            return true
            // If the new location is significantly older, it must be worse
        } else if (isSignificantlyOlder) {
            return false
        }

        // Check whether the new location fix is more or less accurate
        val accuracyDelta = (location.accuracy - currentBestLocation.accuracy).toInt()
        val isLessAccurate = accuracyDelta > 0
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyLessAccurate = accuracyDelta > 200

        // Check if the old and new location are from the same provider
        val isFromSameProvider =
            providersMatch(location.provider, currentBestLocation.provider)

        // Determine location quality using a combination of timeliness, accuracy and provider
        if (isMoreAccurate) {
            return true
        } else if (isNewer && !isLessAccurate) {
            return true
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true
        }
        return false
    }


    @SuppressLint("MissingPermission")
    private fun requestLocationUpdates() {
        // Created once and reused on later calls.
        if (locationRequest == null) {
            locationRequest = createLocationRequest()
        }
        if (locationRequest != null) {
            // Callbacks run on the main looper, so onLocationResult runs on the main thread.
            fusedLocationProviderClient.requestLocationUpdates(locationRequest!!, locationCallback, mainLooper)
        }
    }

    private fun startLocationTracking() {
        val locationService = getSystemService(LOCATION_SERVICE) as LocationManager
        val criteria = Criteria()
        criteria.accuracy = Criteria.ACCURACY_FINE
        criteria.isCostAllowed = false
        locationService.getBestProvider(criteria, false)
        // 0 is PackageManager.PERMISSION_GRANTED. The service stops only when neither fine nor
        // coarse location is granted.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) != 0)
            && (androidx.core.content.ContextCompat.checkSelfPermission(
                this,
                android.Manifest.permission.ACCESS_COARSE_LOCATION
            ) != 0)
        ) {
            // when no permission granted stop the service
            stopSelf()
        } else {
            requestLocationUpdates()
        }
    }

    /**
     * lastLocation changes only when a fix is sent, so both isBetterLocation and the 1 km check
     * compare against the last sent fix, not the last received one. The first fix is always sent.
     */
    fun onLocationResult(locationResult: LocationResult) {
        locationResult.locations.forEach {
            if (isBetterLocation(it, lastLocation)) {
                val movedSignificantly =
                    lastLocation?.let { loc ->
                        distanceMeters(
                            loc.latitude,
                            loc.longitude,
                            it.latitude,
                            it.longitude
                        ) > 1000
                    } ?: true
                if (movedSignificantly) {
                    lastLocation = it
                    val dto = LocationDetailsDto(
                        it.latitude,
                        it.longitude,
                        it.accuracy.toDouble(),
                        it.altitude,
                        it.time
                    )

                    // Keep only latest update
                    locationJob?.cancel()

                    // Send only if distance from last sent > 1 km
                    locationJob = scope.launch(dispatchers.computation) {
                        Logger.debug("LocationUpdaterService", "SEND LOCATION")
                        mobileRepo.updateLocation(appUuidHolder.installId, dto)
                    }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this)
        startLocationTracking()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopLocationUpdates()
    }

    override fun onBind(intent: Intent): IBinder? {
        // this service does not support binding
        return null
    }

    private fun providersMatch(first: String?, second: String?): Boolean {
        // Two null providers count as matching.
        return if (first == null) second == null else first == second
    }

    private fun stopLocationUpdates() {
        // Removal matches only because this is the same callback instance that was registered.
        fusedLocationProviderClient.removeLocationUpdates(locationCallback)
    }

    /**
     * Holds the service weakly so the callback registered with the fused client does not keep the
     * service reachable; fixes that arrive after the service has been collected are dropped.
     */
    private class LocationCallbackHandler(locationUpdaterService: LocationUpdaterService) :
        LocationCallback() {
        private val serviceRef: WeakReference<LocationUpdaterService?> =
            WeakReference<LocationUpdaterService?>(locationUpdaterService)

        override fun onLocationResult(locationResult: LocationResult) {
            val svc = serviceRef.get()
            if (svc != null) {
                svc.onLocationResult(locationResult)
            }
        }
    }

    companion object {
        /**
         * Haversine distance on a sphere of radius 6371 km. For example, 0.01 degrees of latitude
         * gives about 1112 m, just over the 1000 m send threshold.
         */
        fun distanceMeters(
            lat1: Double,
            lon1: Double,
            lat2: Double,
            lon2: Double
        ): Float {
            val dLat = Math.toRadians(lat2 - lat1)
            val dLon = Math.toRadians(lon2 - lon1)
            val a = sin(dLat / 2) * sin(dLat / 2) +
                    cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) *
                    sin(dLon / 2) * sin(dLon / 2)
            val c = 2 * atan2(sqrt(a), sqrt(1 - a))
            val R = 6371000f // radius in metri
            return (R * c).toFloat()
        }
    }
}
