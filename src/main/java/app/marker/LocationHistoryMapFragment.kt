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
     * Scoped to the activity, so every fragment in it that uses the same factory shares this
     * instance. NONE skips locking, so the first access must happen on a single thread.
     */
    private val viewModel: LocationHistoryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(LocationHistoryViewModel::class.java)
    }
    lateinit var picasso: Picasso
    private var map: MapboxMap? = null
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @SuppressLint("MissingPermission")
    private fun applyLocationComponent(style: Style) {
        map?.v()?.also { locationComponent ->
            val options = LocationComponentOptions.y(requireContext())
                .i(0)
                .h(0.2f)
                .q()

            locationComponent.q(
                LocationComponentActivationOptions.a(requireContext(), style).a()
            )
            // Activation comes first; the styling options built above are applied only after it.
            locationComponent.O(true)
            locationComponent.J(CameraMode.NONE)
            locationComponent.R(RenderMode.NORMAL)
            locationComponent.r(options)
        }
    }

    private fun initMap(map: MapboxMap, latlng: LatLng) {
        this.map = map
        val mapStyle = getString(R.string.mapbox_style_url)
        map.p0(mapStyle) { style ->
            this.map?.h0(16.0)
            val uiSettings = map.D()
            uiSettings.o0(false)
            uiSettings.L0(false)
            uiSettings.H0(false)
            uiSettings.D0(Gravity.BOTTOM)
            // Adding works only because BOTTOM and END share no bits, so the sum equals their OR:
            // 0x50 + 0x800005 = 0x800055. Adding END to a value that already holds it would
            // corrupt the gravity.
            uiSettings.D0(uiSettings.p() + Gravity.END)
            uiSettings.E0(uiSettings.r(),
                uiSettings.t(),
                (28 * resources.displayMetrics.density).toInt(),
                uiSettings.q())
            uiSettings.k0(Gravity.BOTTOM)
            uiSettings.k0(uiSettings.b() + Gravity.END)
            // The location component needs the loaded style for its activation options, so it is
            // set up inside this callback rather than before the style loads.
            this.map?.C()?.also {
                applyLocationComponent(it)
            }
            this.map?.J(CameraUpdateFactory.newLatLng(LatLng(latlng.c(), latlng.d())))
            setupMapListeners()
        }
    }

    private fun setupMarkerInfoWindow() {
        // While detached there is no activity, so no adapter is set.
        activity?.also { activity->
            this.map?.apply {
                g0 { marker ->
                    MarkerInfoView(
                        context = activity,
                        marker = marker,
                        infoWindowAdapter = viewModel,
                        mapLongClickListener = viewModel.onMapLongClick(marker.s()),
                        mapClickListener = viewModel.onMapClick(marker.s())
                    )
                }
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun setupMapListeners() {
        (binding.userLocationComponent.root as? MapLocationLayout)?.setMapLocationOnClickListener(viewModel)
        this.map?.apply {
            j0(viewModel)
            b {
                // A missing component counts as disabled; the camera moves only when the component
                // is enabled and a location is known.
                val isComponentEnabled = this@LocationHistoryMapFragment.map?.v()?.A()?:false
                if(isComponentEnabled) {
                    val location = this@LocationHistoryMapFragment.map?.v()?.w()
                    location?.also {
                        val density = B().h().y
                        viewModel.moveCameraToBounds(it, density)
                    }
                }
            }
            i0(viewModel)
        }
    }

    //region ====================================================================================================
    //                                 LIFECYCLE METHODS
    //=====================================================================================================

    @SuppressLint("MissingPermission")
    private fun observeViewModel() {
        // Every map-state emission runs initMap again, so the style is reloaded and the UI
        // settings, location component and listeners are all re-applied.
        viewModel.observeMapState().observe(viewLifecycleOwner, Observer { state ->
            activity?.also { activity ->
                activity.runOnUiThread {
                    binding.mapView.getMapAsync { map ->
                        initMap(map, state.latLng)
                    }
                }
            }
        })

        viewModel.observeDialogCommand().observe(viewLifecycleOwner, Observer { event ->
            requestPermissions(event.permissions, 9999)
        })

        viewModel.observeRouteLines().observe(viewLifecycleOwner, Observer { lines ->
            setupMarkerInfoWindow()
            this.map?.a(lines)
        })

        viewModel.observeMapBounds().observe(viewLifecycleOwner, Observer {
            this.map?.l()
        })

        viewModel.observeCameraPosition().observe(viewLifecycleOwner, Observer { state ->
            if(state.position == null) {
                // With no explicit position, the camera falls back to the device location; if none
                // is known, the camera stays where it is.
                val location = this.map?.v()?.w()
                location?.also {
                    map?.i(
                        CameraUpdateFactory.newLatLng(
                            LatLng(
                                it.latitude,
                                it.longitude
                            )
                        )
                    )
                }
            } else {
                this.map?.i(CameraUpdateFactory.newLatLng(state.position))
            }
        })

        viewModel.observeMarkers().observe(viewLifecycleOwner, Observer { marker ->
            this.map?.b0(marker)
        })

        viewModel.observeMarkerCommand().observe(viewLifecycleOwner, Observer {
            this.map?.n()
        })

        viewModel.observeCurrentLocation().observe(viewLifecycleOwner, Observer { state ->
            activity?.also { activity ->
                DimensionUtils.openLocation(activity, state.c(), state.d(), "")
            }
        })

        viewModel.observeTitle().observe(viewLifecycleOwner, Observer { title ->
            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.loadImages(picasso, null, title)
        })

        viewModel.observeToastCommand().observe(viewLifecycleOwner, Observer { command ->

            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.setPetOutsideBoundries(false)

            (binding.userLocationComponent.root as? MapLocationLayout)
                ?.setUserOutsideBoundries(true)

            binding.userLocationComponent.root.visibility = command.resId



        })
    }

    override fun onDestroy() {
        super.onDestroy()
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
        observeViewModel()
        // Observers are registered before mapView.onCreate, but LiveData delivers nothing until
        // the view lifecycle reaches STARTED, so getMapAsync never runs ahead of onCreate.
        binding.mapView.onCreate(savedInstanceState)
        viewModel.onStop3()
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
        // Only results for the 9999 code used in the dialog-command observer are forwarded; any
        // other request code is ignored here.
        if (requestCode == 9999) {
            viewModel.onPermissionsResult(permissions, grantResults)
        }
    }
    //endregion

    companion object {
        /**
         * Takes no arguments; map state arrives through the shared view model.
         */
        fun newInstance(): LocationHistoryMapFragment {
            return LocationHistoryMapFragment()
        }
    }
}
