/*
 * Runs a started and bound Android service that records a pet walk: it asks the location manager
 * for fine-accuracy updates and screens each fix by age, accuracy and distance from a
 * Kalman-filtered position. Fixes that pass the first three checks go to the injected walkManager,
 * which reports distance and duration back through the WalkMetricsListener callbacks. Those
 * callbacks share the cached distance and duration fields, so each foreground notification shows
 * the latest value of both. The tracking flag keeps location updates registered at most once and
 * lets stop be called more than once.
 */
package com.bralator.melmeno.walk

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Criteria
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.SystemClock
import auth.GoogleAuthManager
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import app.core2.BaseService2
import javax.inject.Inject
import app.logging.Logger
import app.core.NotificationBuilders
import app.core.TimeFormatter
import app.walk.data.UnitFormatter
import app.walk.model.LocationKalmanFilter
import app.walk.WalkController
import app.walk.WalkMetricsListener
import app.walk.WalkServiceNames

class WalkService : BaseService2(), LocationListener, WalkMetricsListener {

    inner class LocalBinder : Binder()

    /**
     * Guards startTracking and stopTracking, so repeated start commands do not register this
     * listener twice and a second stop does not unregister again.
     */
    private var tracking: Boolean = false

    private val binder = LocalBinder()


    /**
     * Fixes that passed the age and accuracy checks; the other four lists sort rejected or flagged
     * fixes by reason, and all five are cleared when tracking starts.
     */
    private var locations: MutableList<Location> = mutableListOf()
    private var oldLocations: MutableList<Location> = mutableListOf()
    private var invalidLocations: MutableList<Location> = mutableListOf()
    private var inaccurateLocations: MutableList<Location> = mutableListOf()
    private var badLocations: MutableList<Location> = mutableListOf()


    /**
     * Speed of the last accepted fix, fed to the Kalman filter; 0 means no speed is known yet.
     */
    private var lastSpeed: Float = 0.0f

    private var startTimeMillis: Long = 0L
    private var durationMillis: Long = 0L
    private var distanceMeters: Double = 0.0

    private var kalmanFilter = LocationKalmanFilter()


    @Inject
    lateinit var walkManager: WalkController

    @Inject
    lateinit var googleAuthManager: GoogleAuthManager

    @Inject
    lateinit var walksDataFormatter: UnitFormatter


    /**
     * Rejected fixes return early in order of check. A fix 12 s old gives 12000 > 10000 and lands
     * in oldLocations; accuracy 0 lands in invalidLocations; accuracy 1500 lands in
     * inaccurateLocations.
     */
    private fun filterAndAddLocation(location: Location) {
        Logger.log(3, WalkServiceNames.getServiceName(), "filterAndAddLocation")

        val age: Long = locationAgeMillis(location)
        val oldLocationCriterium: Long = 1000 * 10 // 10 sec

        if (age > oldLocationCriterium) {
            Logger.log(3, WalkServiceNames.getServiceName(), "age > oldLocationCriterium Location is old")
            // Location is old
            oldLocations.add(location)
            return
        }
        if (location.accuracy <= 0) {
            Logger.log(3, WalkServiceNames.getServiceName(), "horizontalAccuracy <= noAccuracy LAT and LONG values are invalid.")
            //Latitude and longitude values are invalid.
            invalidLocations.add(location)
            return
        }

        val horizontalAccuracy: Float = location.accuracy
        if (horizontalAccuracy > 1000) {

            //Location is too inaccurate
            Logger.log(3, WalkServiceNames.getServiceName(), "horizontalAccuracy > 10 meters - Accuracy is too low.")
            inaccurateLocations.add(location)

            return
        }


        // Kalman Filter

        val timeStamp = (location.elapsedRealtimeNanos / 1000000 - startTimeMillis)

        // Falls back to 3 m/s when the previous fix reported no speed, so the filter never
        // receives zero.
        var speed = lastSpeed
        if (speed == 0.0f) {
            speed = 3.0f // meters per second, this value is only an estimation
        }
        Logger.log(3, WalkServiceNames.getServiceName(), "current speed = $speed / sec")

        kalmanFilter.update(
            location.latitude,
            location.longitude,
            location.accuracy,
            timeStamp,
            speed
        )

        // get the new lat and long
        val kalmanLatitude = kalmanFilter.latitude
        val kalmanLongitude = kalmanFilter.longitude

        // create a new location with the new position
        val kalmanLocation = Location("")
        kalmanLocation.latitude = kalmanLatitude
        kalmanLocation.longitude = kalmanLongitude

        val distanceFilterGPS = kalmanLocation.distanceTo(location)


        val gpsDeviationLimit = 60.0f // 60 meters limit
        // A fix 75 m from the filtered point exceeds the 60 m limit and raises the counter; on the
        // fourth such fix in a row (count 4 > 3) the filter is replaced with a fresh one. Any fix
        // within the limit resets the counter to 0.
        if (distanceFilterGPS > gpsDeviationLimit) {
            Logger.log(
                3,
                WalkServiceNames.getServiceName(),
                "Kalman Filter detects mal GPS, we should probably remove this from track"
            )
            kalmanFilter.count++

            // reset Kalman Filter if it constantly gets a false GPS signal
            if (kalmanFilter.count > 3) {
                kalmanFilter = LocationKalmanFilter(3.0f)
            }
            badLocations.add(location)
        } else {
            // reset counter
            kalmanFilter.count = 0
        }

        // Both deviation branches reach this point, so a fix flagged in badLocations is also
        // recorded and added to locations.
        walkManager.recordLocation(location)

        Logger.log(3, WalkServiceNames.getServiceName(), "Location quality is good enough.")

        lastSpeed = location.speed

        locations.add(location)
    }

    /**
     * Age in milliseconds, from the same elapsed-realtime clock as the fix. Each value is divided
     * by 1,000,000 before subtracting: 5,000,000,000 ns now and 4,200,000,000 ns at the fix give
     * 5000 − 4200 = 800 ms.
     */
    @SuppressLint("NewApi")
    private fun locationAgeMillis(location: Location): Long {
        val nanos = 1000000

        val currentNanos = SystemClock.elapsedRealtimeNanos()
        val locationNanos = location.elapsedRealtimeNanos
        val locationAge = (currentNanos / nanos) - (locationNanos / nanos)
        return locationAge
    }


    private fun removeNotification() {
        Logger.d(WalkServiceNames.getServiceName(), "removeNotification")
        // Passing true removes the notification together with the foreground state.
        stopForeground(true)
    }


    private fun startTracking() {

        if (!tracking) {

            tracking = true
            startTimeMillis = System.currentTimeMillis()

            locations.clear()
            oldLocations.clear()
            invalidLocations.clear()
            inaccurateLocations.clear()
            badLocations.clear()

            val locationManager: LocationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager

            try {
                val criteria = Criteria().apply {
                    accuracy = Criteria.ACCURACY_FINE
                    powerRequirement = Criteria.POWER_HIGH
                    isAltitudeRequired = false
                    isSpeedRequired = true
                    isCostAllowed = true
                    isBearingRequired = false
                    horizontalAccuracy = Criteria.ACCURACY_HIGH
                    verticalAccuracy = Criteria.ACCURACY_HIGH
                }

                val minTimeInMilSec: Long = 1000 * 5 // 5 sec
                val minDistanceInMeters: Float = 5f // 5 meters

                // Updates arrive at most every 5 s and only after 5 m of movement; the provider is
                // chosen from the criteria. Any failure is only logged, and tracking stays true.
                locationManager.requestLocationUpdates(
                    minTimeInMilSec,
                    minDistanceInMeters,
                    criteria,
                    this,
                    null
                )

            } catch (e: IllegalArgumentException) {
                Logger.e(WalkServiceNames.getServiceName(), e.localizedMessage)

            } catch (e: SecurityException) {
                Logger.e(WalkServiceNames.getServiceName(), e.localizedMessage)

            } catch (e: RuntimeException) {
                Logger.e(WalkServiceNames.getServiceName(), e.localizedMessage)
            }
        }
    }

    private fun stopTracking() {
        if (tracking) {
            val locationManager: LocationManager =
                getSystemService(Context.LOCATION_SERVICE) as LocationManager
            locationManager.removeUpdates(this)
            tracking = false
        }
    }


    private fun showNotification(text: String) {
        val notificationId = 1001
        val notification = NotificationBuilders.instance.buildNotification(this, text)
        // Reusing id 1001 makes each call replace the same notification instead of adding a new
        // one.
        startForeground(notificationId, notification)
    }

    /**
     * Caches the new distance, then pairs it with the cached duration, so this update and the
     * duration update both produce a complete notification text.
     */
    override fun onDistanceRecorded(petId: String, distance: Double) {
        distanceMeters = distance

        val distance = walksDataFormatter.formatDistance(distance.toFloat())

        val notificationText = "Duration: ${TimeFormatter.INSTANCE.formatDuration(
            durationMillis
        )}, distance: $distance"

        showNotification(notificationText)
    }

    override fun onDurationRecorded(petId: String, duration: Long) {
        durationMillis = duration

        val distance = walksDataFormatter.formatDistance(distanceMeters.toFloat())

        val notificationText = "Duration: ${TimeFormatter.INSTANCE.formatDuration(
            durationMillis
        )}, distance: $distance"

        showNotification(notificationText)
    }


    override fun onCreate() {
        super.onCreate()
        // Exposed through getInstance; onDestroy clears it only if it still points at this object.
        instance = this
        walkManager.setMetricsListener(this)
    }

    override fun onDestroy() {
        stopTracking()
        // The identity check keeps a newer service instance from being cleared by an older one
        // being destroyed.
        if (instance === this) {
            instance = null
        }
        super.onDestroy()
        removeNotification()
        Logger.d(WalkServiceNames.getServiceName(), "walkService onDestroy")
    }


    override fun onLocationChanged(location: Location) {
        Logger.d(
            WalkServiceNames.getServiceName(),
            "(${location.latitude},${location.longitude})"
        )
        filterAndAddLocation(location)
    }


    override fun onProviderDisabled(provider: String) {
        Logger.log(3, WalkServiceNames.getServiceName(), "onProviderDisabled PROVIDER $provider}")
    }

    override fun onProviderEnabled(provider: String) {
        Logger.log(3, WalkServiceNames.getServiceName(), "onProviderEnabled PROVIDER $provider}")
    }

    override fun onRebind(intent: Intent?) {
        super.onRebind(intent)
        Logger.d(WalkServiceNames.getServiceName(), "walkService onRebind")
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // START_STICKY restarts can deliver a null intent. A start without the walkPet extra, as
        // sent by start(), skips startSync but still shows the notification and begins tracking.
        if (intent != null) {

            @Suppress("DEPRECATION")
            val walkPet: PetInfo? = intent.getParcelableExtra("walkPet")

            walkPet?.let {
                val startWithAutomaticPauseResume = intent.getBooleanExtra("forceStartWalk", true)
                val account = googleAuthManager.getAccount(WalkManagerImpl.instance)

                walkManager.startSync(walkPet, account, startWithAutomaticPauseResume)
            }
        }

        // From API 26, a service launched with startForegroundService must call startForeground
        // soon afterwards, so the notification is posted here before tracking begins.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val text = getString(R.string.ON_WALK)

            showNotification(text)

        }

        startTracking()

        return START_STICKY
    }


    override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
        Logger.log(
            3,
            WalkServiceNames.getServiceName(),
            "onStatusChanged PROVIDER $provider, STATUS = $status"
        )
    }

    override fun onUnbind(intent: Intent?): Boolean {
        Logger.d(WalkServiceNames.getServiceName(), "walkService onUnbind")
        return super.onUnbind(intent)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return binder
    }

    /**
     * Unregisters updates and drops the notification before asking the system to stop the service;
     * onDestroy then repeats these steps.
     */
    fun stopWalk() {
        stopTracking()
        removeNotification()

        stopSelf()
    }

    companion object {
        private var instance: WalkService? = null

        fun getInstance(): WalkService? {
            return instance
        }

        fun start(context: Context) {
            val intent = Intent(context.applicationContext, WalkService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        /**
         * The extras use the same keys that onStartCommand reads; the flag also defaults to true
         * there when absent.
         */
        fun startWalk(context: Context, pet: PetInfo, startWithAutomaticPauseResume: Boolean) {
            Logger.d("WalkTag", "startWalk")
            val intent = Intent(context.applicationContext, WalkService::class.java)
            intent.putExtra("walkPet", pet)
            intent.putExtra("forceStartWalk", startWithAutomaticPauseResume)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
    }
}
