/*
 * Shows a Mapbox map for a location history screen and keeps it in step with a
 * LocationHistoryViewModel shared at activity scope. onViewCreated subscribes to the view model's
 * streams and then forwards each lifecycle call to the MapView. A map-state emission fetches the
 * MapboxMap asynchronously, and initMap styles it, turns on the device location layer, centres the
 * camera and attaches listeners. Later marker, camera, selection and clear events act on the
 * stored map reference and are silently dropped while it is still null. Permission requests use
 * request code 9999, and only results carrying that code go back to the view model.
 */
package app.marker

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.LocationHistoryBinding4
import app.core2.BaseActionFragment
import com.squareup.picasso.Picasso
import app.location2.DimensionUtils
import app.ui.helpers.autoClearedBinding
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions
import com.mapbox.mapboxsdk.location.LocationComponentOptions
import com.mapbox.mapboxsdk.location.modes.CameraMode
import com.mapbox.mapboxsdk.location.modes.RenderMode
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.LocationHistoryViewModel
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout

class LocationHistoryMapFragment : BaseActionFragment(R.layout.location_history_map_fragment) {

    private val binding by autoClearedBinding(this, LocationHistoryBinding4::bind)
    /**
     * Scoped to the activity, so other fragments of the same activity that use the same factory
     * get this instance. viewModelFactory must be assigned before first access. NONE skips locking
     * because only main-thread callbacks touch it.
     */
    private val viewModel: LocationHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(LocationHistoryViewModel::class.java)
    }
    /**
     * Must be assigned before the first title emission, or that observer throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso
    /**
     * Set only inside initMap; until then every map?. call below does nothing.
     */
    private var map: MapboxMap? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @SuppressLint("MissingPermission")
    private fun applyLocationComponent(style: Style) {
        // Does nothing when map is null.
        map?.getLocationComponent()?.also { locationComponent ->
            val options = LocationComponentOptions.builder(requireContext())
                .accuracyColor(0)
                .accuracyAlpha(0.2f)
                .build()

            // Activation has to come before the enable, mode and style calls; Mapbox rejects those
            // on a component that is not activated.
            locationComponent.activateLocationComponent(
                LocationComponentActivationOptions.builder(requireContext(), style).build()
            )
            locationComponent.setLocationComponentEnabled(true)
            // NONE keeps the location layer from moving the camera, leaving camera moves to the
            // view model events.
            locationComponent.setCameraMode(CameraMode.NONE)
            locationComponent.setRenderMode(RenderMode.NORMAL)
            locationComponent.applyStyle(options)
        }
    }

    /**
     * The map is stored before setStyle so the style callback and observers can reach it.
     * Everything after the style request runs only once the style has loaded. It runs again on
     * each map-state emission, which registers one more camera idle listener each time.
     */
    private fun initMap(map: MapboxMap, latlng: LatLng) {
        this.map = map
        val mapStyle = getString(R.string.mapbox_style_url)
        map.setStyle(mapStyle) { style ->
            this.map?.setMaxZoomPreference(16.0)
            val uiSettings = map.getUiSettings()
            uiSettings.setCompassEnabled(false)
            uiSettings.setTiltGesturesEnabled(false)
            uiSettings.setRotateGesturesEnabled(false)
            uiSettings.setLogoGravity(Gravity.BOTTOM)
            // Adding END to BOTTOM is the same as OR-ing the flags because they share no bits,
            // giving bottom-right placement.
            uiSettings.setLogoGravity(uiSettings.getLogoGravity() + Gravity.END)
            // Only the right margin changes: 28 dp turned into pixels, e.g. 56 px at density 2.0.
            uiSettings.setLogoMargins(uiSettings.getLogoMarginLeft(),
                uiSettings.getLogoMarginTop(),
                (28 * resources.displayMetrics.density).toInt(),
                uiSettings.getLogoMarginBottom())
            uiSettings.setAttributionGravity(Gravity.BOTTOM)
            uiSettings.setAttributionGravity(uiSettings.getAttributionGravity() + Gravity.END)
            this.map?.getStyle()?.also {
                applyLocationComponent(it)
            }
            // moveCamera jumps with no animation, unlike the camera-position observer.
            this.map?.moveCamera(CameraUpdateFactory.newLatLng(LatLng(latlng.getLatitude(), latlng.getLongitude())))
            setupMapListeners()
        }
    }

    private fun setupMarkerInfoWindow() {
        activity?.also { activity->
            this.map?.apply {
                // The adapter builds a new MarkerInfoView each time a marker's info window is
                // shown. The click results are computed from that marker's position at that
                // moment.
                setInfoWindowAdapter { marker ->
                    MarkerInfoView(
                        activity,
                        marker,
                        viewModel,
                        viewModel.onMapLongClick(marker.getPosition()),
                        viewModel.onMapClick(marker.getPosition())
                    )
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupMapListeners() {
        (binding.userLocationComponent.root as? MapLocationLayout)?.setMapLocationOnClickListener(viewModel)
        this.map?.apply {
            setOnMarkerClickListener(viewModel)
            addOnCameraIdleListener {
                // Falls back to false when the map or component is missing, so no location is
                // read.
                val isComponentEnabled = this@LocationHistoryMapFragment.map?.getLocationComponent()?.isLocationComponentEnabled()?:false
                if(isComponentEnabled) {
                    val location = this@LocationHistoryMapFragment.map?.getLocationComponent()?.getLastKnownLocation()
                    location?.also {
                        // The variable density holds the map's visible LatLngBounds, which go to
                        // the view model along with the last known location.
                        val density = getProjection().getVisibleRegion().latLngBounds
                        viewModel.moveCameraToBounds(it, density)
                    }
                }
            }
        }
    }

    //region ====================================================================================================
    //                                 LIFECYCLE METHODS
    //=====================================================================================================

    @SuppressLint("MissingPermission")
    private fun observeViewModel() {
        viewModel.observeMapState().observe(viewLifecycleOwner, Observer { state ->
            activity?.also { activity ->
                activity.runOnUiThread {
                    // A fresh getMapAsync and initMap run on each emission, so style and settings
                    // are applied again.
                    binding.mapView.getMapAsync { map ->
                        initMap(map, state.latLng)
                    }
                }
            }
        })

        // The code 9999 must match the check in onRequestPermissionsResult.
        viewModel.observePermissionRequests().observe(viewLifecycleOwner, Observer { event ->
            requestPermissions(event.permissions, 9999)
        })

        viewModel.observeMarkers().observe(viewLifecycleOwner, Observer { lines ->
            setupMarkerInfoWindow()
            // The info window adapter is installed before the markers are added. Both steps are
            // skipped while map is null.
            this.map?.addMarkers(lines)
        })

        viewModel.observeClearMap().observe(viewLifecycleOwner, Observer {
            this.map?.clear()
        })

        viewModel.observeCameraPosition().observe(viewLifecycleOwner, Observer { state ->
            if(state.position == null) {
                // A null position means "centre on the device". If there is no last known
                // location, the camera stays where it is.
                val location = this.map?.getLocationComponent()?.getLastKnownLocation()
                location?.also {
                    map?.animateCamera(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                it.latitude,
                                it.longitude
                            )
                        )
                    )
                }
            } else {
                this.map?.animateCamera(CameraUpdateFactory.newLatLng(state.position))
            }
        })

        viewModel.observeMarker().observe(viewLifecycleOwner, Observer { marker ->
            this.map?.selectMarker(marker)
        })

        viewModel.observeDeselectMarkers().observe(viewLifecycleOwner, Observer {
            this.map?.deselectMarkers()
        })

        // Hands the emitted coordinates to DimensionUtils.openLocation, but only while the
        // fragment is attached to an activity.
        viewModel.observeCurrentLocation().observe(viewLifecycleOwner, Observer { state ->
            activity?.also { activity ->
                DimensionUtils.openLocation(activity, state.getLatitude(), state.getLongitude(), "")
            }
        })

        viewModel.observeTitle().observe(viewLifecycleOwner, Observer { title ->
            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.loadImages(picasso, null, title)
        })

        viewModel.observeUserLocationVisibility().observe(viewLifecycleOwner, Observer { command ->

            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.setPetOutsideBoundries(false)

            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.setUserOutsideBoundries(true)

            // resId is used directly as the View visibility value. The two boundary flags above
            // are set to the same values on every emission, whatever the command.
            binding.userLocationComponent.root.visibility = command.resId



        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.mapView.onDestroy()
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
        // Observers are registered before the MapView is created. The map itself is only touched
        // once a map-state emission fetches it.
        observeViewModel()
        binding.mapView.onCreate(savedInstanceState)
        // Called once the map view has been created, on each new view.
        viewModel.onStop()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 9999) {
            // Copies the incoming array into an Array<String> for the view model.
            viewModel.onPermissionsResult(arrayOf(*permissions), grantResults)
        }
    }
    //endregion

    companion object {
        fun newInstance(): LocationHistoryMapFragment {
            return LocationHistoryMapFragment()
        }
    }
}
