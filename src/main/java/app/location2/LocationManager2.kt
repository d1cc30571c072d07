package app.location2

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.HandlerThread
import androidx.core.content.ContextCompat
import app.user.UserPreferences
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import permission.PermissionHelper
import java.lang.ref.WeakReference

class LocationManager2(
        private val context: Context,
) : LocationCallback(), LocationProvider {



    private fun createRequest(interval: Long, fastestInterval: Long) =
            LocationRequest.create()
                    .apply {
                        this.interval = interval
                        this.fastestInterval = fastestInterval
                        // The qualified this is needed because inside apply a bare priority would
                        // resolve to the request's own property, not this class's field.
                        this.priority = this@LocationManager2.priority
                    }

    interface LocationListener2 {
        fun onPermissionDenied()

        fun onLocationChanged(location: Location)
    }

    /**
     * Both intervals are in milliseconds: updates every 1000 ms, but accepted as often as every
     * 500 ms.
     */
    private var updateInterval = 1000L
    private var fastestInterval = 500L
    /**
     * createRequest copies this into every request.
     */
    private var priority = LocationRequest.PRIORITY_HIGH_ACCURACY


    private var listener: LocationListener2? = null
    private var locationClient: WeakReference<FusedLocationProviderClient>? = null

    private var settingsClient: UserPreferences? = null

    override fun setListener(melmenoLocationManagerCallback: LocationListener2) {
        listener = melmenoLocationManagerCallback
    }

    override fun requestLocation(locationObtained: (Location?) -> Unit) {
        // The client is held weakly, so it is recreated whenever it has been collected.
        if (locationClient?.get() == null) {
            //initialize the location client only if it's not been already initalised
            locationClient = WeakReference(LocationServices.getFusedLocationProviderClient(context))
        }
        // The caller's callback receives null when no request can be made.
        requestSingleUpdate(locationObtained)
    }

    @SuppressLint("MissingPermission")
    override fun requestLastLocation() {
        if (locationClient?.get() == null) {
            //initialize the location client only if it's not been already initalised
            locationClient = WeakReference(LocationServices.getFusedLocationProviderClient(context))
        }

        if (settingsClient == null) {
            settingsClient = UserPreferences(context)
        }

        // Without fine permission requestLastLocation() makes no request and only notifies the listener.
        if (!PermissionHelper.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            //notify that the location permission is missing
            listener?.onPermissionDenied()
            return

        }
        if(locationClient?.get()?.lastLocation == null) {
            //Location is not available, request for the current location
            requestSingleUpdate()
        }
        locationClient?.get()?.lastLocation?.addOnSuccessListener(
                //on location update success, call the call back with the last location; with none, request the current one
                { location ->
                    if (location != null) listener?.onLocationChanged(location) else requestSingleUpdate()
                })
        // On failure a fresh one-shot request is made, and its result reaches the listener.
        locationClient?.get()?.lastLocation?.addOnFailureListener( //op location update failure request for location again
                { exception ->
                    requestSingleUpdate()
                }
        )

    }

    //updates are delivered on this thread's looper
    private var handlerThread: HandlerThread = HandlerThread("AppLocationManagerThread")

    /**
     * Only the first location of a batch reaches the listener.
     */
    override fun onLocationResult(locationResult: LocationResult) {
        super.onLocationResult(locationResult)
        //Called when device location information is available.
        locationResult.locations[0]?.let { listener?.onLocationChanged(it) }
    }

    @SuppressLint("MissingPermission")
    private fun requestSingleUpdate(
            locationCallback: (Location?) -> Unit = { }
    ) {
        // Either fine or coarse permission is enough here, while requestLastLocation() requires fine permission.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED
                ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED

        ) {
            // Updates are requested only on Q or later with a live client; otherwise the callback
            // gets null at once.
            if (DimensionUtils.isAtLeastQ() && locationClient?.get() != null){

                locationClient?.get()?.requestLocationUpdates(

                        createRequest(
                                updateInterval,
                                fastestInterval),
                        object : LocationCallback() {
                            // The client asked is kept until it removes this callback.
                            private val client = locationClient?.get()
                            override fun onLocationResult(locationResult: LocationResult) {
                                super.onLocationResult(locationResult)

                                locationResult.lastLocation?.let { listener?.onLocationChanged(it) }
                                locationCallback(locationResult.lastLocation)
                                // Updates are removed after the first result, so each request
                                // delivers one location to both the listener and the callback.
                                client?.removeLocationUpdates(this)
                            }
                        }, handlerThread.looper)
            }else{
                //no location client or unsupported API level, so no location can be requested
                locationCallback(null)
            }
        }else{
            //we dont have location permission. So call the callback with null
            locationCallback(null)
        }
    }


}
