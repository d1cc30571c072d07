/*
 * Lets the user pick a location on a map, either to attach to a post or missing-pet flow or to
 * save as the home location, depending on the LocationType passed in newInstance. The fragment
 * forwards every lifecycle call to the MapView, and once the map and its style load, it centers
 * the camera on a start position and watches camera moves to show an out-of-bounds hint. The
 * confirm button reverse-geocodes the map center through SocialLocationViewModel, and the view
 * model's LiveData results come back through observeViewModel. Location permission and service
 * state are tracked through a banner, popups and a providers-changed receiver.
 */
package app.provider

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.LocationMapBinding as SocialLocationFragmentBinding
import app.core.Permissions
import app.core2.BaseActionFragment
import app.core2.CoroutineDispatchers
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import app.feed2.PlaceViewHolder
import app.feed2.PlacesAdapter
import com.mapbox.api.geocoding.v5.models.CarmenFeature
import app.location2.DimensionUtils
import app.location2.LocationProvider
import app.mention.PlaceMapper
import app.ui.helpers.autoClearedBinding
import app.user.UserRepository
import analytics.AnalyticsTracker
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.camera.CameraUpdate
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.bralator.melmeno.R
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.bralator.melmeno.social.ui.activity.LocationActivity.LocationType
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import location3.toLatLng

class SocialLocationFragment :
    BaseActionFragment(R.layout.social_location_fragment),
    PlaceViewHolder.OnPlaceSelectedListener,
    MapLocationLayout.MapLocationClickListener {

    companion object {
        private const val LOCATION_TYPE_KEY = "locationType"
        private const val WITH_KEY = "location"
        private const val LOCATION_REQUEST_CODE = 1010
        /**
         * The type is stored by ordinal and read back by indexing LocationType.values(), so the
         * arguments only stay valid while the enum keeps its entry order.
         */
        fun newInstance(
            locationType: LocationType,
            venueLocationPoint: LocationDto?,
        ): SocialLocationFragment {
            return SocialLocationFragment().apply {
                setArguments(
                    Bundle().also {
                        it.putInt(LOCATION_TYPE_KEY, locationType.ordinal)
                        it.putParcelable(WITH_KEY, venueLocationPoint)
                    }
                )
            }
        }
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject lateinit var userRepository: UserRepository
    @Inject lateinit var dispatchers: CoroutineDispatchers
    @Inject lateinit var locationManager: LocationProvider

    private val binding by autoClearedBinding(this, SocialLocationFragmentBinding::bind)
    private val locationType by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments the POST ordinal is used, and with arguments but no stored type the
        // ordinal 0 is used. Example: a stored ordinal of 2 selects values()[2].
        LocationType.values()[getArguments()?.getInt(LOCATION_TYPE_KEY, 0) ?: LocationType.POST.ordinal]
    }
    private val location by lazy(LazyThreadSafetyMode.NONE) {
        // Holds the starting point passed in for POST and MISSING_PET_FLOW. When it is null,
        // showStartPosition falls back to the device's current location.
        getArguments()?.getParcelable<LocationDto>(WITH_KEY)
    }
    /**
     * Set only in onMapReady. isMapReady and the guard in showStartPosition check whether it is
     * initialized, and getVisibleCenter catches the uninitialized-access exception instead.
     */
    private lateinit var mapboxMap: MapboxMap
    /**
     * Filled by showStartPosition only on the HOME path. While this and selectedLatLng are both
     * null, onResume re-centers the camera on the start position.
     */
    private var selectedLocation: LocationDto? = null
    private var selectedLatLng: LatLng? = null
    private lateinit var placeAdapter: PlacesAdapter
    private val viewModel: SocialLocationViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[SocialLocationViewModel::class.java]
    }
    /**
     * Registered in onResume and unregistered in onPause, so it only reacts while the fragment is
     * resumed. Each location-provider change re-runs showStartPosition.
     */
    private val locationProvidersReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                showStartPosition()
            }
        }

    /**
     * Forward-geocodes free text, passing the visible map center as a point. Results arrive
     * through the forwardResults observer, which also hides the loading state.
     */
    fun searchAreaByText(text: String) {
        // The center is read before showLoading. Before the map exists it is a default LatLng()
        // rather than a thrown exception.
        val visibleCenter = getVisibleCenter()
        showLoading()
        viewModel.forwardGeocode(
            text,
            getMapCenterPoint(visibleCenter),
        )
    }

    override fun onPause() {
        super.onPause()
        getActivity()?.unregisterReceiver(locationProvidersReceiver)
        // The MapView needs each host lifecycle event forwarded to it. Here, onStop,
        // onSaveInstanceState, onLowMemory and onDestroyView do that forwarding.
        binding.mapView.onPause()
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // The search item stays hidden until the map is ready. onMapReady calls
        // invalidateOptionsMenu so this runs again and shows it.
        menu.findItem(R.id.locationSearch).isVisible = isMapReady()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.mapView.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must exist before observeViewModel, because the observers read the lateinit
        // placeAdapter.
        setupAdapter()
        setupListeners()
        observeViewModel()
        // mapView.onCreate has to run before getMapAsync. The map callback then continues setup in
        // onMapReady.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(::onMapReady)
        (binding.outBoundsComponent.root as? MapLocationLayout)?.setPetOutsideBoundries(false)
        (binding.outBoundsComponent.root as? MapLocationLayout)?.setUserOutsideBoundries(true)
        // The out-of-bounds hint starts hidden. updateLocationWarning toggles it after each camera
        // idle.
        binding.outBoundsComponent.root.isVisible = false
        binding.confirmButton.setText(
            getString(
                if (locationType == LocationType.POST || locationType == LocationType.MISSING_PET_FLOW) {
                    R.string.CONFIRM_POST_LOCATION_BUTTON
                } else {
                    R.string.FEED_NOTIFICATIONS_LOCAL_FEED_SET_LOCATION
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onPrepareOptionsMenu is called and the search item's visibility can follow map
        // readiness.
        setHasOptionsMenu(true)
    }

    /**
     * Picking a search result only moves the camera. The location is not final until the confirm
     * button reverse-geocodes the new map center.
     */
    override fun onPlaceSelected(placeCarmenFeature: CarmenFeature) {
        (requireActivity() as LocationActivity).collapseSearch()
        binding.recyclerView.isVisible = false
        if (locationType == LocationType.HOME) {
            analyticsHelper.logEvent(
                "HOME_LOCATION_SEARCH_RESULT_SELECTED",
                null,
            )
        }
        // Zooms to 15 on the feature's coordinates. The results list was hidden just before this
        // call, so it no longer covers the map.
        moveCameraTo(placeCarmenFeature.toLatLng())
    }

    override fun onResume() {
        super.onResume()
        // Paired with unregisterReceiver in onPause, so the two calls must stay in matching
        // lifecycle callbacks.
        getActivity()?.registerReceiver(
            locationProvidersReceiver,
            IntentFilter("android.location.PROVIDERS_CHANGED")
        )
        binding.mapView.onResume()
        getActivity()?.let { act ->
            if (!DimensionUtils.isLocationEnabled() ||
                !Permissions.LocationPermission.INSTANCE.isAllGranted(act)
            ) {
                // The banner appears when either location services are off or not every location
                // permission is granted.
                binding.missingBanner.root.isVisible = true
            } else {
                binding.missingBanner.root.isVisible = false
                // For HOME, showStartPosition sets selectedLocation whenever a saved home exists,
                // so later resumes leave the camera where the user moved it. POST and
                // MISSING_PET_FLOW never set it here, so they re-center on each resume.
                if (selectedLatLng == null && selectedLocation == null) {
                    showStartPosition()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        // Only this fragment's own request code is handled, and other results are ignored.
        if (LOCATION_REQUEST_CODE == requestCode) {
            if (Permissions.LocationPermission.INSTANCE.isAllGranted(requireContext())) {
                binding.missingBanner.root.isVisible = false
                // The location component and camera move need the map. If it is not ready yet,
                // onMapReady's style listener handles both later through showStartPosition.
                if (isMapReady()) {
                    mapboxMap.getStyle()?.let {
                        enableLocationComponent(it)
                    }
                    requestCurrentLocation()
                }
            } else {
                getActivity()?.let { activity ->
                    if (Permissions.LocationPermission.INSTANCE.isRationaleRequired(activity)) {
                        // When a rationale is required, confirming the popup asks for the
                        // permissions again and lands back in this method with the same code.
                        showActionPopup(
                            ActionPopupData(
                                titleTextId = R.string.PERMISSIONS_POPUP_BACKGROUND_LOCATION_NOT_GRANTED_TITLE,
                                messageTextId = R.string.PERMISSIONS_POPUP_BACKGROUND_LOCATION_NOT_GRANTED_DESCRIPTION,
                                confirmButtonTextId = R.string.PERMISSIONS_BACKGROUND_LOCATION_BUTTON_TITLE,
                                cancelButtonTextId = R.string.COMMON_CANCEL,
                                type = PendingAction.RATIONALE_ASKING_FOR_PERMISSION,
                            ),
                            object : InfoActionCallback {
                                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                                    requestPermissions(
                                        Permissions.INSTANCE.locationPermissions,
                                        LOCATION_REQUEST_CODE
                                    )
                                }

                                // Dismissing either popup brings the banner back, so the user can
                                // retry from its action button.
                                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                                    binding.missingBanner.root.isVisible = true
                                }
                            }
                        )
                    } else {
                        // Without a rationale the system will not show the permission dialog
                        // again, so this popup sends the user to the app's settings instead.
                        showActionPopup(
                            ActionPopupData(
                                titleTextId = R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
                                messageTextId = R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
                                confirmButtonTextId = R.string.COMMON_OPEN_SETTINGS,
                                cancelButtonTextId = R.string.COMMON_CANCEL,
                                type = PendingAction.PERMISSION_NOT_GRANTED,
                            ),
                            object : InfoActionCallback {
                                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                                    getActivity()?.let { parentActivity ->
                                        DimensionUtils.openAppSettings(parentActivity)
                                    }
                                }

                                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                                    binding.missingBanner.root.isVisible = true
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Observe view model
     */
    private fun observeViewModel() {
        // A null list is ignored. An empty list hides the results view, and a non-empty list shows
        // it and replaces the adapter's places.
        viewModel.forwardResults.observe(getViewLifecycleOwner()) { features ->
            hideLoading()
            features?.let {
                if (features.isNotEmpty()) {
                    binding.recyclerView.isVisible = true
                    placeAdapter.setPlaces(features)
                } else {
                    binding.recyclerView.isVisible = false
                }
            }
        }
        // Receives the reverse-geocoded feature for the map center, which was started by the
        // confirm button through searchMapCenter.
        viewModel.geocodedLocation.observe(getViewLifecycleOwner()) {
            handlePlaceSelection(it!!)
        }
        viewModel.errorMessage.observe(getViewLifecycleOwner()) { messageResId ->
            hideLoading()
            // The list is only hidden on error when it has nothing to show, so earlier results
            // stay visible.
            if (placeAdapter.getItemCount() == 0) {
                binding.recyclerView.isVisible = false
            }
            // A message id of -1 means no toast is shown. Any other id is shown as a short toast.
            if (messageResId?.toInt() != -1) {
                Toast.makeText(requireActivity(), messageResId!!.toInt(), Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.selectedLocation.observe(getViewLifecycleOwner()) {
            // Fired after saveHomeLocation succeeds. It closes the activity with the saved
            // location and ends the HOME flow.
            hideLoading()
            (requireActivity() as LocationActivity).finishWithLocation(it!!)
        }
        viewModel.saveError.observe(getViewLifecycleOwner()) {
            hideLoading()
            Toast.makeText(requireActivity(), R.string.COMMON_GENERAL_NETWORK_ERROR, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Handle place selected for either share post or save home location
     */
    private fun handlePlaceSelection(feature: CarmenFeature) {
        // HOME saves through the view model, and loading stays visible until the selectedLocation
        // or saveError observer hides it. POST and MISSING_PET_FLOW return the mapped location
        // straight to the activity without saving. Other types do nothing.
        when (locationType) {
            LocationType.HOME -> {
                val providedLocationDto = PlaceMapper.mapToHomeProvidedOrGeocoded(feature)
                // An invalid mapping is reported with the general network-error toast, and the
                // location is neither saved nor returned.
                if (PlaceMapper.isLocationValid(providedLocationDto)) {
                    viewModel.saveHomeLocation(providedLocationDto)
                } else {
                    hideLoading()
                    Toast.makeText(
                        requireActivity(),
                        R.string.COMMON_GENERAL_NETWORK_ERROR,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            LocationType.POST, LocationType.MISSING_PET_FLOW -> {
                hideLoading()
                val providedLocationDto = PlaceMapper.mapToProvidedLocationDto(feature)
                if (PlaceMapper.isLocationValid(providedLocationDto)) {
                    (requireActivity() as LocationActivity).finishWithLocation(
                        providedLocationDto
                    )
                } else {
                    Toast.makeText(
                        requireActivity(),
                        R.string.COMMON_GENERAL_NETWORK_ERROR,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            else -> {}
        }
    }

    /**
     * Enable the user location component on the map
     */
    @SuppressLint("MissingPermission")
    private fun enableLocationComponent(loadedMapStyle: Style) {
        // The style passed in must already be loaded. This is called from the style-loaded
        // listener and from the granted-permission path, which reads mapboxMap.getStyle().
        getActivity()?.let { context ->
            val locationComponent = mapboxMap.getLocationComponent()
            val customLocationComponentOptions =
                LocationComponentOptions.builder(requireContext())
                    .accuracyColor(0)
                    .accuracyAlpha(0.2f)
                    .bearingTintColor(ContextCompat.getColor(context, R.color.primary_400))
                    .foregroundTintColor(ContextCompat.getColor(context, R.color.primary_400))
            val locationComponentActivationOptions =
                LocationComponentActivationOptions
                    .builder(requireContext(), loadedMapStyle)
                    .build()
            // Activation has to come before setLocationComponentEnabled and the mode and style
            // calls that follow.
            locationComponent.activateLocationComponent(locationComponentActivationOptions)
            locationComponent.setLocationComponentEnabled(true)

            locationComponent.setCameraMode(8)
            locationComponent.setRenderMode(4)
            // The custom options are built here and applied after activation, tinting the bearing
            // and foreground with primary_400.
            locationComponent.applyStyle(customLocationComponentOptions.build())
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false)
            adapter = placeAdapter
        }
    }

    private fun updateLocationWarning() {
        // Runs on every camera idle once the style has loaded, and is skipped before the map
        // exists.
        if (!isMapReady()) return
        val visibleRegion = mapboxMap.getProjection().getVisibleRegion().latLngBounds
        val userLocation = mapboxMap.getLocationComponent().getLastKnownLocation()
        // With no last known location, the hint keeps its current visibility. Otherwise it shows
        // exactly when the user's location lies outside the visible bounds.
        userLocation?.let { safeUserLocation ->
            binding.outBoundsComponent.root.isVisible =
                !visibleRegion.contains(LatLng(safeUserLocation))
        }
    }

    private fun searchThisArea() {
        searchMapCenter()
    }

    private fun getVisibleCenter(): LatLng {
        return try {
            val visibleRegion = mapboxMap.getProjection().getVisibleRegion()
            // Catches the uninitialized-access exception from the lateinit mapboxMap, so callers
            // get a default LatLng() before the map is ready.
            visibleRegion.latLngBounds.getCenter()!!
        } catch (e: UninitializedPropertyAccessException) {
            LatLng()
        }
    }

    /**
     * Map setup happens in two stages. The UI settings and menu refresh run at once, while
     * anything needing the style waits for the style-loaded listener below.
     */
    private fun onMapReady(mapboxMap: MapboxMap) {
        this.mapboxMap = mapboxMap
        mapboxMap.setStyle(getString(R.string.mapbox_style_url))
        val uiSettings = mapboxMap.getUiSettings()
        uiSettings.setCompassEnabled(false)
        uiSettings.setTiltGesturesEnabled(false)
        uiSettings.setRotateGesturesEnabled(false)
        // Re-runs onPrepareOptionsMenu so the search item becomes visible now that isMapReady is
        // true.
        requireActivity().invalidateOptionsMenu()
        binding.mapView.addOnDidFinishLoadingStyleListener {
            // enableLocationComponent needs the map's style. When mapboxMap.getStyle() yields null, the
            // component stays disabled but the start position is still shown.
            this.mapboxMap.getStyle()?.let { enableLocationComponent(it) }
            showStartPosition()
            // The listener is added inside the style callback, so the out-of-bounds check only
            // starts once the style and location component are set up.
            this.mapboxMap.addOnCameraIdleListener {
                updateLocationWarning()
            }
        }
    }

    private fun moveCameraTo(latLng: LatLng) {
        // Every camera move in this class uses the same animated zoom level of 15. mapboxMap must
        // already be initialized here.
        val update: CameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, 15.0)
        mapboxMap.animateCamera(update)
    }

    private fun requestCurrentLocation() {
        // A null location result leaves the camera where it is.
        locationManager.requestLocation { locationResult ->
            locationResult?.let { location ->
                moveCameraTo(
                    LatLng(
                        location.latitude,
                        location.longitude
                    )
                )
            }
        }
    }

    private fun showStartPosition() {
        // Calls from the receiver or onResume before the map exists do nothing, and onMapReady's
        // style listener makes the first real call.
        if (!::mapboxMap.isInitialized) return
        when (locationType) {
            LocationType.HOME -> {
                // Fetching the home location suspends, so it runs in the view's lifecycle scope
                // and stops with the view.
                getViewLifecycleOwner().lifecycleScope.launch {
                    selectedLocation = userRepository.getUserHomeLocation()
                    if (selectedLocation == null) {
                        if (DimensionUtils.isLocationEnabled()) {
                            // With no saved home, the permission request continues in
                            // onRequestPermissionsResult, which moves the camera to the current
                            // location once permission is granted.
                            requestPermissions(
                                Permissions.INSTANCE.locationPermissions,
                                LOCATION_REQUEST_CODE
                            )
                        } else {
                            binding.missingBanner.root.isVisible = true
                        }
                    } else {
                        // A saved home whose details are missing or cannot convert to a LatLng
                        // leaves the camera untouched.
                        selectedLocation?.details?.let { details ->
                            details.toLatLng()?.let {
                                moveCameraTo(it)
                            }
                        }
                    }
                }
            }
            LocationType.POST, LocationType.MISSING_PET_FLOW -> {
                if (location == null) {
                    requestCurrentLocation()
                } else {
                    location?.details?.let { details ->
                        moveCameraTo(details.toLatLng())
                    }
                }
            }
            else -> { }
        }
    }

    /**
     * Reverse-geocodes the visible center, and the result reaches handlePlaceSelection through the
     * geocodedLocation observer.
     */
    private fun searchMapCenter() {
        val visibleCenter = getVisibleCenter()
        showLoading()
        viewModel.reverseGeocode(getMapCenterPoint(visibleCenter))
    }

    private fun setupAdapter() {
        placeAdapter = PlacesAdapter(this)
        setupRecyclerView()
    }

    private fun setupListeners() {
        // Confirming always uses whatever is under the map center, not the last tapped search
        // result.
        binding.confirmButton.setOnClickListener {
            searchThisArea()
        }
        (binding.outBoundsComponent.root as? MapLocationLayout)?.setMapLocationOnClickListener(this)
        binding.missingBanner.actionButton.setOnClickListener {
            // With location services on, the banner asks for permission. With them off, it opens
            // the system location settings, and the providers-changed receiver re-centers on
            // return.
            if (DimensionUtils.isLocationEnabled()) {
                requestPermissions(
                    Permissions.INSTANCE.locationPermissions,
                    LOCATION_REQUEST_CODE
                )
            } else {
                getActivity()?.let { parent ->
                    DimensionUtils.openLocationSettings(parent)
                }
            }
        }
    }

    override fun onUserLocationClicked() {
        if (isMapReady()) {
            // Without a last known location, tapping the hint does nothing.
            mapboxMap.getLocationComponent().getLastKnownLocation()?.let {
                moveCameraTo(LatLng(it))
            }
        }
    }

    override fun onPetLocationClicked() {
        // no implementation needed
    }

    private fun showLoading() = showBlock()

    private fun hideLoading() = openGallery()

    private fun isMapReady(): Boolean {
        return ::mapboxMap.isInitialized
    }

    /**
     * Point takes longitude first while LatLng holds latitude first, so the arguments are swapped.
     * Example: LatLng(52.5, 13.4) becomes Point.fromLngLat(13.4, 52.5).
     */
    private fun getMapCenterPoint(latLng: LatLng) = Point.fromLngLat(latLng.getLongitude(), latLng.getLatitude())
}
