/*
 * Shows a finished walk's summary in a bottom sheet that can't be cancelled: a fixed route map,
 * pee and poo counters, a notes field, a share checkbox and today's activity totals. The walk and
 * its locations arrive as fragment arguments and are handed to WalkSummaryViewModel in onCreate.
 * onViewCreated then wires user input to the view model, subscribes to its LiveData streams and
 * calls refreshDetails. Screen changes come back through those observers, which write text,
 * counters, map sources, layers and camera moves into the views. The embedded MapView needs each
 * lifecycle callback forwarded to it, and the map is only set up once closeCommand emits.
 */
package app.ui.view

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.bralator.melmeno.R
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.pet_map.PetMapActivityViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.walk.walk_diary.WelriRiaActivity
import com.bralator.melmeno.walk.walk_summary.WalkSummaryViewModel
import app.binding.WalkSummaryDialogBinding
import app.ui.helpers.loadAvatar
import app.ui.helpers.setPressAlphaEffect
import app.ui.helpers.showFormattedSnackbar
import app.ui.helpers.showSnackbarWithAction
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import tracking.WalkDataType as WalkEventType
import java.util.ArrayList

class WalkSummaryBottomSheet : BaseBottomSheetFragment() {

    private lateinit var binding: WalkSummaryDialogBinding

    /**
     * Null until getMapAsync delivers the map to initMap. Each use goes through ?., so snapshot,
     * source, layer and camera calls made before that do nothing.
     */
    private var mapBoxMap: MapboxMap? = null

    /**
     * NONE skips locking, because these delegates are read from lifecycle callbacks, listeners and
     * observers on the main thread. The provider is scoped to this fragment, so the summary state
     * lives as long as the sheet.
     */
    private val walkSummaryViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(WalkSummaryViewModel::class.java)
    }
    /**
     * Null unless the host activity is a PetMapActivity. When it is, this gets the instance scoped
     * to that activity, so the activity sees the same view model.
     */
    private val petMapViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (getActivity() as? PetMapActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(PetMapActivityViewModelImpl::class.java)
        }
    }
    /**
     * Null unless the host activity is a MainActivity, in which case it gets the view model scoped
     * to that activity.
     */
    private val mainViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (getActivity() as? MainActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(MainActivityViewModelImpl::class.java)
        }
    }

    companion object {
        /**
         * The walk and its recorded locations go into the arguments bundle, which survives
         * re-creation. onCreate reads them back under the same two keys.
         */
        fun newInstance(walk: WalkLocalDto, locations: ArrayList<WalkLocation>) =
                WalkSummaryBottomSheet().apply {
                    setArguments(Bundle().apply {
                        putParcelable("PASSED_WALK", walk)
                        putParcelableArrayList("WALK_LOCATIONS", locations)
                    })
                }
    }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WalkSummaryDialogBinding.inflate(inflater, parent, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // MapView must receive onCreate with the saved state before it is used. The override
        // methods below forward the rest of its lifecycle.
        binding.walkMap.mapView.onCreate(savedInstanceState)
        // Back presses and outside taps don't dismiss the sheet. It closes through dismiss() when
        // baseCloseEvents emits.
        setCancelable(false)
        bindListeners()
        // Observers are attached before refreshDetails, so whatever the view model emits in
        // response has a subscriber.
        observeViewModel()
        walkSummaryViewModel.refreshDetails()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If either argument is missing, onCreate returns and showItems is never called. onCreate
        // runs before onViewCreated, so showItems reaches the view model ahead of refreshDetails.
        val walkDto = getArguments()?.getParcelable<WalkLocalDto>("PASSED_WALK") ?: return
        val locations = getArguments()?.getParcelableArrayList<WalkLocation>("WALK_LOCATIONS") ?: return
        walkSummaryViewModel.showItems(walkDto, locations)
    }

    private fun bindListeners() {
        binding.cancelButton.setOnClickListener { walkSummaryViewModel.onDiscardClicked() }
        binding.saveButton.setOnClickListener { walkSummaryViewModel.onSaveClicked() }
        // Each counter view gets the view model and the event type it counts, so one widget class
        // serves both POO and PEE.
        binding.poopCounter.bind(walkSummaryViewModel, WalkEventType.POO)
        binding.peeCounter.bind(walkSummaryViewModel, WalkEventType.PEE)
        binding.walkNotesInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every edit pushes the whole current text, and a null Editable is skipped. The
                // setText in the noteCommand observer also fires this watcher.
                s?.let { walkSummaryViewModel.setNoteText(it.toString()) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        })
        binding.walkNotesInput.setOnFocusChangeListener { _, hasFocus -> walkSummaryViewModel.setNoteHighlighted(hasFocus) }
        binding.shareCheckBox
                .setOnCheckedChangeListener { _, isChecked -> walkSummaryViewModel.setRefreshing(isChecked) }
        binding.doneText.setPressAlphaEffect()
        binding.doneText.setOnClickListener { walkSummaryViewModel.reload() }
    }

    private fun initMap(mapBox: MapboxMap) {
        mapBoxMap = mapBox
        // The UI settings and loadRoute wait until the style has loaded. The route source and
        // layer observers add to getStyle(), which is null before that, so their additions would
        // be skipped.
        mapBox.setStyle(getString(R.string.mapbox_style_url)) {
            with(mapBox.getUiSettings()) {
                setCompassEnabled(false)
                setTiltGesturesEnabled(false)
                setRotateGesturesEnabled(false)
                // With every gesture turned off, the map acts as a fixed picture framed only by
                // cameraBounds.
                setScrollGesturesEnabled(false)
                setZoomGesturesEnabled(false)
                setDoubleTapGesturesEnabled(false)
                // First bottom, then bottom combined with start
                setLogoGravity(Gravity.BOTTOM)
                // Vertical and horizontal gravity use separate bits, so adding START to BOTTOM
                // gives the same value as BOTTOM or START.
                setLogoGravity(getLogoGravity() + Gravity.START)
                setAttributionEnabled(false)
            }
            walkSummaryViewModel.loadRoute()
        }
    }

    private fun takeMapSnapshot() {
        // Does nothing while mapBoxMap is null. Otherwise the rendered bitmap comes back
        // asynchronously and is handed to the view model.
        mapBoxMap?.snapshot {
            walkSummaryViewModel.onSnapshotObtained(it)
        }
    }

    private fun observeViewModel() {
        walkSummaryViewModel.summaryCommand
                .observe(this) {
                    binding.walkMap.petImage.loadAvatar(it.pictureUrl, 40f, picasso)
                }
        walkSummaryViewModel.titleCommand
                .observe(this) { binding.walkMap.petName.text = it.text }
        walkSummaryViewModel.subtitleCommand
                .observe(this) { binding.walkMap.walkDate.text = it.text }
        walkSummaryViewModel.closeCommand
                .observe(this) {
                    // Map setup runs on the UI thread, and getMapAsync calls initMap once the map
                    // is ready. Only after that do the route, layer, camera and snapshot paths
                    // have a map to act on.
                    getActivity()?.runOnUiThread {
                        binding.walkMap.mapView.getMapAsync { map -> initMap(map) }
                    }
                }
        walkSummaryViewModel.routeSource
                .observe(this) { mapBoxMap?.getStyle()?.addSource(it.source) }
        walkSummaryViewModel.polylineLayer
                .observe(this) { mapBoxMap?.getStyle()?.addLayer(it.layer) }
        walkSummaryViewModel.cameraBounds
                .observe(this) {
                    // The camera fits the given bounds, keeping padding pixels between the route
                    // and the map edges.
                    mapBoxMap?.moveCamera(
                            CameraUpdateFactory.newLatLngBounds(it.bounds, it.padding)
                    )
                }
        walkSummaryViewModel.dateCommand
                .observe(this) { binding.walkMap.walkDistance.text = it.text }
        walkSummaryViewModel.startTimeCommand
                .observe(this) { binding.walkMap.walkDuration.text = it.text }
        walkSummaryViewModel.durationCommand
                .observe(this) { binding.walkMap.walkPee.text = it.text }
        walkSummaryViewModel.distanceCommand
                .observe(this) { binding.walkMap.walkPoo.text = it.text }
        walkSummaryViewModel.noteCommand
                .observe(this) { binding.walkNotesInput.setText(it.text) }
        walkSummaryViewModel.peeCount
                .observe(this) { binding.peeCounter.setInitValue(it) }
        walkSummaryViewModel.pooCount
                .observe(this) { binding.poopCounter.setInitValue(it) }
        walkSummaryViewModel.shareEnabled
                .observe(this) { binding.shareCheckBox.setChecked(it) }
        walkSummaryViewModel.todaysActivitySection
                .observe(this) {
                    // The string resource is formatted with the first item of the section as its
                    // argument.
                    binding.todayActivitySectionTitle.text = getString(it.id, it?.items?.first())
                }
        walkSummaryViewModel.walkCountText
                .observe(this) { binding.todayActivity.dailyCompletedValue.text = it.text }
        walkSummaryViewModel.distanceText
                .observe(this) { binding.todayActivity.dailyDistanceValue.text = it.text }
        walkSummaryViewModel.durationText
                .observe(this) { binding.todayActivity.dailyDurationValue.text = it.text }
        walkSummaryViewModel.peeCountText
                .observe(this) { binding.todayActivity.dailyPeeValue.text = it.text }
        walkSummaryViewModel.poopCountText
                .observe(this) { binding.todayActivity.dailyPoopValue.text = it.text }
        walkSummaryViewModel.saveButtonText
                .observe(this) { binding.saveButton.text = getString(it.id) }
        walkSummaryViewModel.baseCloseEvents
                .observe(this) { dismiss() }
        walkSummaryViewModel.discardPopup
                .observe(this) {
                    // The message is formatted with the first argument when there is one, else
                    // with an empty string. The popup type travels in InfoActionExtraData
                    // alongside an empty first field.
                    showConfirmDialog(InfoActionExtraData("", it.data.type),
                            getString(it.data.titleTextId),
                            getString(it.data.messageTextId, if (it.data.arguments.isNotEmpty()) it.data.arguments.first() else ""),
                            getString(it.data.confirmButtonTextId),
                            getString(it.data.cancelButtonTextId), walkSummaryViewModel)
                }
        walkSummaryViewModel.noteBackground
                .observe(this) {
                    // progress holds a drawable resource id here, resolved against the activity.
                    // The update is skipped when the fragment has no activity.
                    getActivity()?.let { ctx ->
                        binding.walkNotesInput.background = ContextCompat.getDrawable(ctx, it.progress)
                    }
                }
        walkSummaryViewModel.welriRiaBanner
                .observe(this) { binding.welriRiaBanner.bannerBody.text = getString(it.id, it?.items?.first()) }
        walkSummaryViewModel.saveButtonText
                .observe(this) { binding.saveButton.text = getString(it.id) }
        // Any emission triggers a snapshot; the emitted value itself is not read here.
        walkSummaryViewModel.snapshotSize
                .observe(this) { takeMapSnapshot() }
        // The loading overlay is shown for true and removed from layout for false.
        walkSummaryViewModel.baseLoadingEvents
                .observe(this) { binding.loadingView.visibility = if (it) View.VISIBLE else View.GONE }
        walkSummaryViewModel.baseMessageEvents
                .observe(this) { getActivity()?.let { ctx -> Toast.makeText(ctx, it.resId, Toast.LENGTH_SHORT).show() } }
        // The Toast shows the exception message. It falls back to the general network error string
        // when the failure, its exception or the message is null.
        walkSummaryViewModel.baseFailureEvents
                .observe(this) { getActivity()?.let { ctx -> Toast.makeText(ctx, it?.exception?.message ?: getString(R.string.COMMON_GENERAL_NETWORK_ERROR), Toast.LENGTH_SHORT).show() } }
        walkSummaryViewModel.navigateCommands
                .observe(this) {
                    // Only AltaFen is handled. Any other destination is ignored.
                    when (val dest = it.destination) {
                        is FragmentCommand.AltaFen -> {
                            // Both calls are made, and each is skipped when its view model is
                            // null, so only a host whose type matched acts on the AltaFen.
                            petMapViewModel?.showAltaFen(dest.altaFenDto)
                            mainViewModel?.openAltaFen(dest.altaFenDto)
                        }
                        else -> {}
                    }
                }
        walkSummaryViewModel.popupCommand
                .observe(this) {
                    showConfirmDialog(InfoActionExtraData("", it.data.type),
                            getString(it.data.titleTextId),
                            getString(it.data.messageTextId, if (it.data.arguments.isNotEmpty()) it.data.arguments.first() else ""),
                            getString(it.data.confirmButtonTextId),
                            getString(it.data.cancelButtonTextId), walkSummaryViewModel)
                }
        walkSummaryViewModel.resourceSnackbarEvents
                .observe(this) { command ->
                    getActivity()?.let { activity ->
                        getParentFragment()?.getView()?.let { view ->
                            if (command.destination == null) {
                                getParentFragment()?.getView()
                                showFormattedSnackbar(activity, command, view)
                            } else {
                                // With a destination, the snackbar gets an action, and this lambda
                                // runs when the action is tapped.
                                showSnackbarWithAction(activity, command, view, {
                                    val action = command.destination
                                    // Tapping the action opens the walk diary only for
                                    // PetId. Any other action type does nothing.
                                    if (action is FragmentCommand.PetId) {
                                        WelriRiaActivity.start(activity, action.petId)
                                    }
                                })
                            }
                    } }
                }
        // Each emitted screen name is logged through analyticsHelper against the current activity.
        // Nothing is logged once the fragment is detached.
        walkSummaryViewModel.analyticsScreen()
                .observe(this) { screen ->
                    getActivity()?.let { analyticsHelper.logScreen(it, screen.screenName) }
                }
        // Hiding the MapView and showing the placeholder image are separate streams, so each
        // change happens only when its own command emits.
        walkSummaryViewModel.hideMapCommands
                .observe(this) { binding.walkMap.mapView.visibility = View.GONE }
        walkSummaryViewModel.showNoMapCommands
                .observe(this) { binding.walkMap.noMapImageView.visibility = View.VISIBLE }
    }

    /**
     * MapView holds its own renderer and resources, so each fragment lifecycle step is passed on
     * to it after super.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.walkMap.mapView.onLowMemory()
    }

    override fun onResume() {
        super.onResume()
        binding.walkMap.mapView.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The MapView is destroyed in onDestroyView because it belongs to the view hierarchy being
        // torn down there.
        binding.walkMap.mapView.onDestroy()
    }

    override fun onStop() {
        super.onStop()
        binding.walkMap.mapView.onStop()
    }

    override fun onStart() {
        super.onStart()
        binding.walkMap.mapView.onStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The MapView stores its state in the same bundle that onViewCreated later hands back to
        // mapView.onCreate.
        binding.walkMap.mapView.onSaveInstanceState(outState)
    }

    override fun onPause() {
        super.onPause()
        binding.walkMap.mapView.onPause()
    }

    /** Whether this sheet's dialog is on screen. */
    fun isSummaryShowing(): Boolean = dialog?.isShowing == true

    /**
     * This theme is used by the framework and also passed to the BottomSheetDialog built in
     * onCreateDialog.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getTheme()).apply {
            with(getBehavior()) {
                // Dragging the sheet snaps it back to the expanded state
                setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) { }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        // Any drag immediately requests STATE_EXPANDED, so the sheet can't be
                        // dragged down to hide. Together with setCancelable(false), this keeps it
                        // on screen until dismiss().
                        if (newState == BottomSheetBehavior.STATE_DRAGGING) this@apply.getBehavior().setState(
                                BottomSheetBehavior.STATE_EXPANDED
                        )
                    }
                })
            }
            // Expansion is applied on show, when the sheet's container view exists inside the
            // dialog.
            setOnShowListener { configureBottomSheet(it) }
        }
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        // The cast holds because onCreateDialog always builds a BottomSheetDialog.
        // design_bottom_sheet is the Material container that wraps this fragment's view, and
        // expanding it fully keeps the sheet from opening at its peek height.
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<View>(
                R.id.design_bottom_sheet
        )
        bottomSheet?.let { BottomSheetBehavior.from(it).setState(BottomSheetBehavior.STATE_EXPANDED) }
    }

}
