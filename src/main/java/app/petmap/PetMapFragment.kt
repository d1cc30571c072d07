/*
 * Shows a Mapbox map for one pet inside its host activity and turns view-model state into markers,
 * polylines, camera moves, dialogs and permission requests. onViewCreated passes the saved state
 * to the MapView and starts getMapAsync. When onMapReady runs, it stores the map, hands it to the
 * view model, and routes taps, marker clicks and camera-idle events back to it. Before that
 * callback, and after onDestroyView, the map field is null, so any map update an observer receives
 * then is dropped. Place markers and the phone's marker are tracked beside the map so they can be
 * removed or rebuilt, and bottom-bar, banner and permission callbacks become view-model calls.
 */
package app.petmap

import app.binding.AddPoiBinding
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import androidx.lifecycle.ViewModelProvider
import app.dialog.InfoActionCallback
import app.location2.DimensionUtils
import app.petlist.PetAction
import app.ui.helpers.autoClearedBinding
import app.walk.WalkController
import app.walk.data.ActivityType
import app.walk.data.UnitFormatter
import auth.GoogleAuthManager
import base.BaseFragment
import callbacks.BannerViewCallback
import callbacks.BottomBarCallback
import callbacks.PetActionsCallback
import callbacks.WalkDataCallback
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.pet_map.PetMapActivityViewModelImpl
import com.bralator.melmeno.pet_map.map.PetMapViewModelImpl
import com.bralator.melmeno.pet_map.tutorial.PetMapTutorialActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.widget.maplocation.MapLocationLayout
import com.mapbox.mapboxsdk.annotations.IconFactory
import com.mapbox.mapboxsdk.annotations.Marker
import com.mapbox.mapboxsdk.annotations.MarkerOptions
import com.mapbox.mapboxsdk.annotations.PolylineOptions
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import app.map.settings.MapViewMode
import com.bralator.melmeno.poi.data.PoiForMap
import com.bralator.melmeno.poi.dto.PoiType
import com.squareup.picasso.Picasso
import dialogs.showInfoDialog
import distance.DistanceIndicatorCallback
import dordevik.DordeVikType
import map.overlay.TagStatus
import melmeno.map.ImageModel
import java.lang.ref.WeakReference

/**
 * Each listener holds this fragment and forwards only the selected outcome to a view model.
 * Dismissal is ignored everywhere except AcceptActionListener.
 */
class PetMapFragment : BaseFragment(R.layout.pet_map_fragment), BottomBarCallback, PetActionsCallback,
    BannerViewCallback, DistanceIndicatorCallback, WalkDataCallback {

    lateinit var googleAuthManager: GoogleAuthManager
    /**
     * Passed to the bottom bar with each category list, so it must be set before poiCategories
     * emits; reading any of these lateinit fields before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso
    lateinit var walkManager: WalkController
    lateinit var unitFormatter: UnitFormatter

    /**
     * MapBindingFactory turns the fragment's root view into an AddPoiBinding; every binding access
     * below goes through this property.
     */
    private val binding by autoClearedBinding(MapBindingFactory)

    /** Scoped to this fragment; the places sheets it hosts reach the same instance through it. */
    override val viewModel: PetMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The instance is a PetMapViewModelImpl but is typed as PetMapViewModel, so places and
        // viewSettings below are reached through casts and are skipped if the cast fails.
        ViewModelProvider(this, viewModelFactory)[PetMapViewModelImpl::class.java]
    }

    /**
     * Stays null until getMapAsync calls back, and is reset to null in onDestroyView; every use
     * goes through map?. or an early return.
     */
    private var map: MapboxMap? = null

    /** The places shown on the map, by their markers (a tap opens the place's sheet). */
    private val placeMarkers = mutableMapOf<Marker, PoiForMap>()

    /** The style the map shows or loads. */
    private var styleUrl: String? = null

    /** The phone's position on the map, while the map settings show it. */
    private var userMarker: Marker? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The MapView gets its onCreate, with the saved state, before getMapAsync is requested.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync { onMapReady(it) }
        // This fragment fills all five callback roles of the bottom bar, so its clicks land in the
        // override methods below.
        binding.bottomBar.setCallbacks(this, this, this, this, this)
        (binding.outOfBoundsBinding.root as? MapLocationLayout)?.setMapLocationOnClickListener(viewModel)
        binding.backContainer.setOnClickListener { viewModel.finishMap() }
        // Settings are opened through the activity's view model, so outside PetMapActivity the
        // cast yields null and the click does nothing.
        binding.settingsContainer.setOnClickListener {
            (getParentViewModelOf(this) as? BaseViewModel)?.navigate(FragmentCommand.ShowSettings)
        }
        // Closing the map settings applies what they saved.
        parentFragmentManager.setFragmentResultListener("MAP_SETTINGS_CLOSE_SETTINGS", viewLifecycleOwner) { _, _ -> viewModel.restoreMapState() }
        // The pin and confirm button belong to adding a place, which this screen does not start.
        binding.pinView.visibility = View.GONE
        binding.confirmButton.visibility = View.GONE
        // Without pet info in the arguments, updatePet is never called; a missing open-dialog flag
        // counts as false.
        arguments?.getParcelable<PetInfo>(PET_INFO_ARG)?.let {
            viewModel.updatePet(it, arguments?.getBoolean(OPEN_DIALOG_ARG) ?: false)
        }
    }

    private fun onMapReady(mapboxMap: MapboxMap) {
        map = mapboxMap
        // Passed as a weak reference, so holding it does not keep the map alive after the view is
        // destroyed.
        viewModel.attachMapView(WeakReference(mapboxMap))
        // The loaded style is recorded in styleUrl so the settings observer can tell whether a new
        // style is needed; the view model learns about it only once loading finishes.
        mapboxMap.setStyle(getString(R.string.mapbox_style_url).also { styleUrl = it }) { viewModel.onStyleLoaded() }
        // Returning true marks the tap as handled by the map listener.
        mapboxMap.addOnMapClickListener { viewModel.onMapTapped(it); true }
        // showPlace returns Unit, so the elvis branch runs only for markers that are not places;
        // those are treated as pet markers, and a null title is sent as "".
        mapboxMap.setOnMarkerClickListener { marker ->
            placeMarkers[marker]?.let { showPlace(it) } ?: viewModel.onPetMarkerClicked(marker.title.orEmpty()); true
        }
        mapboxMap.addOnCameraIdleListener { viewModel.onCameraIdle() }
        // Called last, after all listeners are attached, so nothing the view model triggers from
        // here misses a handler.
        viewModel.onMapReady()
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Observers are tied to the view lifecycle and stop when the view is destroyed, not when
        // the fragment is.
        val owner = viewLifecycleOwner
        viewModel.poiCategories().observe(owner) { binding.bottomBar.bindSetupData(it, picasso) }
        // Pans to the new position and keeps the current zoom.
        viewModel.markersState().observe(owner) { map?.animateCamera(CameraUpdateFactory.newLatLng(it.latLng)) }
        // Zooms to level 14 on the pin; a pin without a position leaves the camera where it is.
        viewModel.pinState().observe(owner) { camera ->
            camera.position?.let { map?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, 14.0)) }
        }
        // The pet name becomes the marker title, which is what the marker click listener hands to
        // onPetMarkerClicked.
        viewModel.cardState().observe(owner) { pin ->
            map?.addMarker(
                MarkerOptions().position(pin.location).title(pin.petName).snippet(pin.lastDetectionTime)
                    .icon(IconFactory.getInstance(requireContext()).fromBitmap(pin.pinBitmap))
            )
        }
        viewModel.mapEvents().observe(owner) { route ->
            map?.addPolyline(PolylineOptions().addAll(route.locations.map { LatLng(it.latitude, it.longitude) }))
        }
        // map.clear removes every annotation, so the tracked place markers and the phone marker
        // are forgotten too, which keeps later removeMarker calls from targeting markers that are
        // gone.
        viewModel.mapCommands().observe(owner) { map?.clear(); placeMarkers.clear(); userMarker = null }
        (viewModel as? PetMapViewModelImpl)?.places()?.observe(owner) { places ->
            val map = map ?: return@observe
            // Old place markers are removed first, so each list fully replaces the previous one.
            placeMarkers.keys.forEach { map.removeMarker(it) }
            placeMarkers.clear()
            places.forEach { place ->
                val position = LatLng(place.coordinates.lat ?: return@forEach, place.coordinates.lng ?: return@forEach)
                placeMarkers[map.addMarker(MarkerOptions().position(position).title(place.poiCategory.name))] = place
            }
        }
        // The map style that the map settings chose (a new style loads only when it differs).
        (viewModel as? PetMapViewModelImpl)?.viewSettings()?.observe(owner) { settings ->
            val style = if (settings.viewMode == MapViewMode.SATELITE) Style.SATELLITE else getString(R.string.mapbox_style_url)
            // If the map is not ready the settings are skipped here; onMapReady then loads the
            // default style.
            val map = map ?: return@observe
            if (style != styleUrl) map.setStyle(style.also { styleUrl = it }) { viewModel.onStyleLoaded() }
            // Runs after a style change so the phone marker follows the setting's isEnabled flag.
            showUserPosition()
        }
        // A coordinate update rebuilds the phone marker at the new position.
        viewModel.currentCoordinates().observe(owner) { showUserPosition() }
        viewModel.layerVisibility().observe(owner) { binding.signalStrengthView.setupView(it) }
        viewModel.exitCommands().observe(owner) { activity?.finish() }
        // The two request codes let onRequestPermissionsResult send walk and location results to
        // different view-model calls.
        viewModel.routeCommands().observe(owner) { requestPermissions(it.permissions, WALK_PERMISSIONS_REQUEST) }
        viewModel.callCommands().observe(owner) { requestPermissions(it.permissions, LOCATION_PERMISSIONS_REQUEST) }
        // Confirming calls onConfirmed; dismissing the dialog does nothing.
        viewModel.alertCommands().observe(owner) { showInfoDialog(it.data, ConfirmActionListener(this)) }
        (viewModel as? BaseViewModel)?.navigateCommands?.observe(owner) { command ->
            when (val destination = command.destination) {
                is FragmentCommand.LocationEvent ->
                    DimensionUtils.openMap(context, destination.latitude, destination.longitude, destination.name)
                is FragmentCommand.OpenUrl -> DimensionUtils.openUrl(context, destination.url)
                is FragmentCommand.CallEvent -> DimensionUtils.dialPhone(context, destination.phone, 0)
                else -> {}
            }
        }
    }

    /**
     * Keeps at most one phone marker: the old one is removed before anything else is checked.
     */
    private fun showUserPosition() {
        val map = map ?: return
        userMarker?.let { map.removeMarker(it) }
        userMarker = null
        // With no coordinates yet, no marker is shown.
        val here = viewModel.currentCoordinates().value ?: return
        // A null settings value, or a failed cast, counts as disabled; a null latitude or
        // longitude also leaves no marker.
        if ((viewModel as? PetMapViewModelImpl)?.viewSettings()?.value?.isEnabled == true)
            userMarker = map.addMarker(MarkerOptions().position(LatLng(here.lat ?: return, here.lng ?: return)))
    }

    /** The sheet of a place: the app's own places, or a partner's (Yelp). */
    private fun showPlace(place: PoiForMap) =
        (if (place.poiType == PoiType.MELMENO) app.poi.details.PoiDetailsFragment.newInstance(place) else app.poidetails.PoiDetailsFragment.newInstance(place))
            .show(childFragmentManager, "PoiDetails")

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which the platform can deliver when a request is interrupted,
        // counts as denied; one denied entry out of two also counts as denied.
        val granted = grantResults.isNotEmpty() && grantResults.all { it == android.content.pm.PackageManager.PERMISSION_GRANTED }
        when (requestCode) {
            // A denied walk request is dropped without any call, while a denied location request
            // calls onDeclined.
            WALK_PERMISSIONS_REQUEST -> if (granted) viewModel.startTracking()
            LOCATION_PERMISSIONS_REQUEST -> if (granted) viewModel.onAccepted() else viewModel.onDeclined()
        }
    }

    /** The add-activity icon of a pet on a walk: pee or poop, recorded where the phone is. */
    override fun onAddActivityClicked() {
        PopupMenu(requireContext(), binding.bottomBar).apply {
            // Each item's id and order are the enum ordinal and its label is the enum name, so the
            // click handler can index values() with itemId directly.
            ActivityType.values().forEach { menu.add(0, it.ordinal, it.ordinal, it.name) }
            setOnMenuItemClickListener { viewModel.showRoute(ActivityType.values()[it.itemId]); true }
        }.show()
    }

    override fun onLeftButtonAction(action: PetAction) = onPetAction(action)

    override fun onRightButtonAction(action: PetAction) = onPetAction(action)

    private fun onPetAction(action: PetAction) {
        when (action) {
            // Starting a walk and adding to a walk share the onAllowed path; any action not listed
            // below resets the camera.
            PetAction.START_WALK, PetAction.ADD_TO_WALK -> viewModel.onAllowed()
            PetAction.END_WALK -> viewModel.stopTracking()
            // Needs both a current pet value and an attached activity; the flow is started with
            // REPORT_LOST_REQUEST as its request code.
            PetAction.REPORT_LOST -> viewModel.currentPet().value?.let { pet ->
                activity?.let { TelroNiaFlowActivity.startWithPetDetails(it, pet.petDetailsDto, REPORT_LOST_REQUEST) }
            }
            else -> viewModel.resetCamera()
        }
    }

    /**
     * The banner status is ignored; every dismissal clears the selection.
     */
    override fun onBannerDismissed(status: TagStatus) = viewModel.clearSelection()

    override fun onLearnMoreClicked(status: TagStatus) {
        // A detached fragment has no activity, so the tutorial is not opened.
        activity?.let { PetMapTutorialActivity.start(it) }
    }

    /**
     * Both the photo and the action string go to the view model unchanged.
     */
    override fun onItemAction(photo: ImageModel, action: String) = viewModel.onItemAction(photo, action)

    /** A new step count makes the walk row taller or shorter. */
    override fun onStepsChanged() = binding.bottomBar.requestLayout()

    /**
     * Any activity change on the walk refreshes the whole map through the view model.
     */
    override fun onActivityChanged() = viewModel.refreshMap()

    override fun onStart() {
        super.onStart()
        // The MapView does not observe the fragment lifecycle on its own, so each step from here
        // on is forwarded by hand.
        binding.mapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroyView() {
        // The view model is told first, while it may still reach the map it was given in
        // onMapReady.
        viewModel.onMapDestroyed()
        map = null
        // The tracked markers belong to this map instance; a new view gets a new map through
        // getMapAsync, so they are dropped here.
        placeMarkers.clear()
        userMarker = null
        // The MapView is destroyed before super.onDestroyView runs.
        binding.mapView.onDestroy()
        super.onDestroyView()
    }

    companion object {
        private const val PET_INFO_ARG = "PET_INFO_ARG"
        private const val OPEN_DIALOG_ARG = "OPEN_DIALOG_ARG"
        /**
         * The three request codes must stay distinct, because onRequestPermissionsResult tells
         * walk and location results apart by them.
         */
        private const val WALK_PERMISSIONS_REQUEST = 4201
        private const val LOCATION_PERMISSIONS_REQUEST = 4202
        /**
         * Used only as the request code when the report-lost flow is started.
         */
        private const val REPORT_LOST_REQUEST = 4203

        /** The map following [petInfo]; with [openDialog] its status banner shows at once. */
        fun newInstance(petInfo: PetInfo, openDialog: Boolean) = PetMapFragment().apply {
            // These keys must match the ones onViewCreated reads.
            arguments = Bundle().apply {
                putParcelable(PET_INFO_ARG, petInfo)
                putBoolean(OPEN_DIALOG_ARG, openDialog)
            }
        }
    }

    /**
     * Holds the fragment itself, so it must not outlive it; confirming is forwarded to
     * onConfirmed.
     */
    private class ConfirmActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            // Reaches the view model through the fragment, so the fragment must still be attached
            // when the dialog is confirmed.
            petMapFragment.viewModel.onConfirmed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Selecting only hides the parent's loading state. If getParentViewModelOf returns null,
     * nothing happens. The claim and share listeners behave the same.
     */
    private class ReportHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            // Uses the activity-scoped view model, not this fragment's, so the loading state
            // cleared is the host activity's.
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * A plain View-to-binding function, usable wherever a (View) -> AddPoiBinding is expected.
     */
    object MapBindingFactory : (View) -> AddPoiBinding {
        override fun invoke(view: View): AddPoiBinding {
            return AddPoiBinding.bind(view)
        }
    }

    /**
     * Ignores both outcomes, for dialogs whose result needs no follow-up.
     */
    class EmptyActionListener : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {}
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ClaimHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ContinueActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            // The other single-action listeners follow the same pattern: selecting calls one
            // view-model method, and dismissing does nothing.
            petMapFragment.viewModel.onContinue()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ProceedActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onProceed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class ApproveActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onApproved()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class AcknowledgeActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAcknowledged()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    private class AgreeActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAgreed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    // Handles both outcomes of the dialog: accepting and dismissing.
    private class AcceptActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            // Selecting and dismissing both reach the view model, so every outcome of the dialog
            // is reported.
            petMapFragment.viewModel.onAccepted()
        }

        /**
         * Dismissing counts as declining here, unlike the other listeners, where dismissal does
         * nothing.
         */
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onDeclined()
        }
    }

    private class ShareHideLoadingListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            getParentViewModelOf(petMapFragment)?.hideLoading()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Discards every dialog type. invoke only delegates to the empty acceptItem.
     */
    private object NoOpConsumer : (DordeVikType) -> Unit {
        override fun invoke(type: DordeVikType) {
            this.acceptItem(type)
        }

        fun acceptItem(type: DordeVikType) {}
    }

    private class AllowActionListener(private val petMapFragment: PetMapFragment) : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {
            petMapFragment.viewModel.onAllowed()
        }

        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }
}

/** The pet map activity's own view model (PetMapActivity hosts this fragment), or null elsewhere. */
private fun getParentViewModelOf(fragment: PetMapFragment): petmap.PetMapView? =
    (fragment.activity as? PetMapActivity)?.let {
        // Using the activity as the owner returns the instance held by the activity's view-model
        // store, so the activity and this fragment share the same view model.
        ViewModelProvider(it, fragment.viewModelFactory())[PetMapActivityViewModelImpl::class.java]
    }
