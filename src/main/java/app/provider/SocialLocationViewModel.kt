/*
 * Saves a user's home location through the user repository and runs Mapbox forward and reverse
 * geocoding, exposing each outcome as LiveData. A save launches a coroutine on the main dispatcher
 * under a shared SupervisorJob. Success re-emits the saved location, and failure flags saveError.
 * Each geocoding request cancels the previous request of the same kind before enqueueing its own.
 * Its callback then posts either features or an error to the shared errorMessage, where -1 is
 * posted instead of a string resource id. onCleared cancels the job and both pending calls.
 */
package app.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.core.ApiResult
import app.core.EventLiveData
import app.core2.CoroutineDispatchers
import app.user.UserRepository
import com.mapbox.geojson.Point
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.LocationDto
import com.mapbox.api.geocoding.v5.MapboxGeocoding
import com.mapbox.core.constants.Constants
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import com.mapbox.api.geocoding.v5.models.GeocodingResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import app.network.ApiResponse

class SocialLocationViewModel constructor(
    private val userRepository: UserRepository,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    companion object {
        // The settings melmeno.geocoding.token and melmeno.geocoding.url (system properties) name another
        // geocoder, such as the backend stand-in's; unset, the placeholder token and the client's own server.
        private val GRANTED_TOKEN: String get() = System.getProperty("melmeno.geocoding.token", "YOUR_MAPBOX_ACCESS_TOKEN")
        private val GEOCODING_URL: String get() = System.getProperty("melmeno.geocoding.url", Constants.BASE_API_URL)
    }

    /**
     * Parent of every save coroutine. As a SupervisorJob, one failed child does not cancel the
     * others, and cancelling it in onCleared stops all pending saves.
     */
    private val job = SupervisorJob()

    /**
     * Receives a value only after updateHomeLocation returns Success.
     */
    private val _selectedLocation = EventLiveData<LocationDto>()
    val selectedLocation: LiveData<LocationDto>
        get() = _selectedLocation

    private val _saveError = EventLiveData<Boolean>()
    val saveError: LiveData<Boolean>
        get() = _saveError

    /**
     * Builds a fresh scope per call from Main plus the shared job, so every save stays tied to the
     * view model's lifetime.
     */
    fun saveHomeLocation(location: LocationDto) = CoroutineScope(Dispatchers.Main + job).launch {
        when (val result = userRepository.updateHomeLocation(location)) {
            is ApiResult.Success -> {
                _selectedLocation.postValue(location)
            }
            is ApiResult.Failure -> {
                _saveError.postValue(true)
            }
        }
    }

    /**
     * Kept so a newer request of the same kind, or onCleared, can cancel the one in flight.
     */
    private var reverseGeocodeCall: MapboxGeocoding? = null
    private var forwardGeocodeCall: MapboxGeocoding? = null

    private val _geocodedLocation: MutableLiveData<CarmenFeature> = MutableLiveData()
    val geocodedLocation: LiveData<CarmenFeature>
        get() = _geocodedLocation

    private val _forwardResults: MutableLiveData<List<CarmenFeature>> = MutableLiveData()
    val forwardResults: LiveData<List<CarmenFeature>>
        get() = _forwardResults

    private val _errorMessage: EventLiveData<Int> = EventLiveData()
    val errorMessage: LiveData<Int>
        get() = _errorMessage

    fun reverseGeocode(point: Point) {
        // Cancelling the earlier lookup means its late result is not posted; its onFailure returns
        // early on isCanceled.
        reverseGeocodeCall?.cancelCall()

        // Restricted to address features, so a point with no address match yields an empty list,
        // which the callback reports as FEED_ERROR_NO_LOCATION.
        reverseGeocodeCall = MapboxGeocoding.builder()
            .accessToken(GRANTED_TOKEN)
            .baseUrl(GEOCODING_URL)
            .query(point)
            .geocodingTypes("address")
            .build()
        reverseGeocodeCall?.enqueueCall(reverseGeocodeCallback)
    }

    fun forwardGeocode(locationAddress: String, userLocation: Point) {
        forwardGeocodeCall?.cancelCall()

        // Autocomplete lets partial input match, and proximity biases ranking toward userLocation.
        // Unlike the reverse lookup, every returned feature is posted, not just the first.
        forwardGeocodeCall = MapboxGeocoding.builder()
            .accessToken(GRANTED_TOKEN)
            .baseUrl(GEOCODING_URL)
            .query(locationAddress)
            .autocomplete(true)
            .proximity(userLocation)
            .build()
        forwardGeocodeCall?.enqueueCall(forwardGeocodeCallback)
    }

    /**
     * Callback used in the [MapboxGeocoding] reverse geocoding call, used to obtain
     * the first feature found for the given point.
     */
    private val reverseGeocodeCallback: Callback<GeocodingResponse> =
        object : Callback<GeocodingResponse> {
            override fun onResponse(
                call: Call<GeocodingResponse>,
                response: ApiResponse<GeocodingResponse>
            ) {
                // There are three outcomes: a non-empty list posts its first feature, an empty
                // list posts FEED_ERROR_NO_LOCATION, and a missing body or unsuccessful response
                // posts -1.
                if (response.isSuccessful()) {
                    val results: List<CarmenFeature>? = response.body()?.features()
                    if (results != null) {
                        if (results.isNotEmpty()) {
                            // Get the first Feature from the successful geocoding response
                            _geocodedLocation.postValue(results.first())
                        } else {
                            _errorMessage.postValue(R.string.FEED_ERROR_NO_LOCATION)
                        }
                    } else {
                        _errorMessage.postValue(-1)
                    }
                } else {
                    _errorMessage.postValue(-1)
                }
            }

            override fun onFailure(call: Call<GeocodingResponse>, t: Throwable) {
                // A cancelled call was replaced by a newer reverseGeocode or stopped by onCleared,
                // so it posts no error.
                if (call.isCanceled) return
                _errorMessage.postValue(R.string.FEED_ERROR_NO_LOCATION)
            }
        }

    private val forwardGeocodeCallback: Callback<GeocodingResponse> =
        object : Callback<GeocodingResponse> {
            override fun onResponse(
                call: Call<GeocodingResponse>,
                response: ApiResponse<GeocodingResponse>
            ) {
                if (response.isSuccessful()) {
                    val results: List<CarmenFeature>? = response.body()?.features()
                    // isNullOrEmpty folds a missing body and an empty list into the same -1 error,
                    // whereas the reverse callback tells them apart.
                    if (!results.isNullOrEmpty()) {
                        _forwardResults.postValue(results)
                    } else {
                        _errorMessage.postValue(-1)
                    }
                } else {
                    _errorMessage.postValue(-1)
                }
            }

            override fun onFailure(call: Call<GeocodingResponse>, t: Throwable) {
                if (call.isCanceled) return
                // Forward failures report a general network error, while reverse failures report
                // FEED_ERROR_NO_LOCATION.
                _errorMessage.postValue(R.string.COMMON_GENERAL_NETWORK_ERROR)
            }
        }

    override fun onCleared() {
        super.onCleared()
        // Cancelling the job ends pending saves. The two geocoding calls are cancelled next, so
        // their failure callbacks see isCanceled and post nothing.
        job.cancel()
        reverseGeocodeCall?.cancelCall()
        forwardGeocodeCall?.cancelCall()
    }
}
