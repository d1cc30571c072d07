package com.bralator.melmeno.pairing.tag_pairing

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.util.Log
import tag.BeaconDevice
import app.core.ApiResult
import app.core2.CoroutineDispatchers
import app.error.ApiException
import app.logging.Logger
import app.pet.data.PetRepository
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.pet.dto.TagCreateDto
import com.bralator.melmeno.pet.dto.TagIdDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * This class sends registration information to the server for a beacon.
 * It listens for success or failure and notifies via [RegistrationListener].
 */
internal class BeaconRegistrationNetworkSender(
    context: Context,
    private val mListener: RegistrationListener,
    private val dispatchers: CoroutineDispatchers,
    private val petRepo: PetRepository,
    private val registrableBeacon: BeaconDevice,
    private val petId: String
) {

    interface RegistrationListener {
        fun onRegistered(registrableBeacon: BeaconDevice)
        fun onError(registrableBeacon: BeaconDevice, errorCode: Int, t: Throwable)
    }

    private val appContext = context.applicationContext

    /**
     * Starts the registration process in a coroutine.
     * Sends a request to the server and handles success or error.
     * On success, notifies via listener and sends the last known location to the server.
     *
     * @return launched coroutine job
     */
    fun start(): Job {
        // The dispatcher passed to launch replaces Dispatchers.Main, so the body and both listener
        // callbacks run on dispatchers.computation, not the main thread. A new scope is made on
        // each call, so only the returned Job can cancel the work.
        return CoroutineScope(Dispatchers.Main).launch(dispatchers.computation) {
            Logger.log(Log.DEBUG, "BeaconRegistrationNetworkSender", "Start sending beacon data to server...")
            
            val tagIdDto = TagIdDto(registrableBeacon.major, registrableBeacon.minor)
            // A missing name or model is sent as an empty string rather than null.
            val tagCreateDto = TagCreateDto(
                tagId = tagIdDto,
                hardwareRevision = registrableBeacon.nameValue ?: "",
                softwareRevision = registrableBeacon.modelValue ?: ""
            )

            val result = petRepo.addTagToPet(petId, tagCreateDto)
            
            if (result is ApiResult.Success) {
                // The listener is told about success before the location lookup, so registration
                // never waits on or depends on location.
                mListener.onRegistered(registrableBeacon)
                
                // Get location and update pet location
                val locationManager = appContext.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                var lastLocation: Location? = null
                // If location permission is missing, the SecurityException is swallowed and the
                // location update is skipped. The same happens when the passive provider has no
                // fix.
                try {
                    lastLocation = locationManager.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER)
                } catch (e: SecurityException) {
                    // Ignore if no permission
                }
                
                if (lastLocation != null) {
                    val locationDto = LocationDetailsDto(
                        latitude = lastLocation.latitude,
                        longitude = lastLocation.longitude,
                        accuracy = lastLocation.accuracy.toDouble(),
                        altitude = lastLocation.altitude,
                        ts = lastLocation.time
                    )
                    // The location is keyed by the beacon's major/minor, not by petId. Its result
                    // is not checked.
                    petRepo.sendTagStoreLocationRequest(registrableBeacon.major, registrableBeacon.minor, locationDto)
                }
            } else {
                // Any result that is not Success is treated as Failure.
                val failure = result as ApiResult.Failure
                // Errors that are not ApiException are reported with status code 0.
                mListener.onError(registrableBeacon, (failure.error as? ApiException)?.statusCode() ?: 0, failure.error)
            }
        }
    }
}
