/*
 * Shows the user's pets as a beacon list on the home screen and serves as the view that a
 * presenter drives. onViewCreated attaches the presenter, wires click handlers, builds the
 * recycler adapter and swipe refresh, gives the presenter the activity, starts scanning and then
 * subscribes to the activity-scoped ViewModel, whose signals are forwarded to the presenter. The
 * presenter calls back through the view methods, which show popups, toggle views (often posted to
 * the UI thread) or launch other screens. onResume and onPause register and release the same
 * EventBus subscribers, a Bluetooth state receiver and background beacon scanning as a pair.
 * binding exists only between onCreateView and onDestroyView, so view access is null-guarded.
 */
package home2

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.UserProfileDto
import com.bralator.melmeno.battery_support.GarsaRenActivity
import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity
import com.bralator.melmeno.direct_messaging.presentation.JalleNorActivity
import com.bralator.melmeno.leash.VirtualLeashService
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.end_search.RalbeViaEndSearchActivity
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pairing.PairingActivity
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.pet_profile.PetRemovedEvent
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationActivity
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.UserDetailsDto
import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity
import com.bralator.melmeno.social.ui.activity.PetProfileActivity
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.ui.main.MainActivityEffect
import com.bralator.melmeno.ui.main.MainActivityViewModelImpl
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.util.InviteType
import com.squareup.picasso.Picasso
import app.binding.HomeFragmentBinding
import app.core.Permissions
import app.social.HomePresenter
import app.social.SocialFeedView
import app.ui.helpers.applyBackground
import app.chat.PetSelection
import app.invite.InviteUserHostFragment
import qr.info.sheet.MelmenoQrInfoSheet
import app.selection.ItemActionListener
import app.ui.view.WalkSummaryBottomSheet
import app.petlist.ActionListener
import app.petlist.PetAction
import app.petlist.PetItemViewHolder
import app.petlist.InviteListener
import analytics.AnalyticsTracker
import app.petstate.PetLookupRequest
import app.petstate.PetRemovalRequest
import app.core2.BaseToolbarFragment
import app.beacon3.BeaconManager
import beacon.Beacon
import app.beacons.BeaconListAdapter
import app.dialog.InfoActionCallback
import app.dialog.PendingAction
import pairing.ui.DevicePairingSheet
import pairing.ui.PairingCallback
import pairing.ui.TagKind
import app.event.EventType
import app.event.FeatureStore
import app.event.WalkFinishedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import app.chat2.Conversation
import dordevik.WalkActionDialog
import dordevik.DordeVikType
import app.location2.DimensionUtils
import dialog.ContactOwnerDialog
import app.premium.PremiumEntrySource
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.pet.enums.PremiumOfferDialogFragment
import melmeno.map.ImageModel
import melmeno.unlostpetreport.UnRalbeViaReportFragment as UnLostReportFragment
import app.backupprefs.NoBackupPreferences
import app.factories.FirmwareManager
import javax.inject.Inject
import javax.inject.Provider
import org.greenrobot.eventbus.ThreadMode

/**
 * Implements the presenter's view contract plus four list, invite and action listener roles; the
 * same instance is handed to BeaconListAdapter for all four roles in initRecyclerView.
 */
class HomeFragment : BaseToolbarFragment(R.layout.home_fragment), SocialFeedView, PetItemViewHolder.PetItemListener, InviteListener, ItemActionListener, ActionListener {
    /**
     * Scoped to the activity, so it is the same MainActivityViewModelImpl instance the host
     * activity uses. NONE skips locking, so it is first read in observeViewModel on the main
     * thread; requireActivity throws if read before attach, and viewModelFactory must already be
     * injected.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity(), viewModelFactory).get(MainActivityViewModelImpl::class.java)
    }

    companion object {
        fun create(): HomeFragment {
            return HomeFragment()
        }
    }

    @Inject
    lateinit var picasso: Picasso
    /**
     * Reading this lateinit before injection throws UninitializedPropertyAccessException, which is
     * why most call sites test hasPresenter() first; the callbacks that read it directly depend on
     * injection having already happened.
     */
    @Inject
    lateinit var presenter: HomePresenter
    @Inject
    lateinit var firmwareManager: FirmwareManager
    @Inject
    lateinit var eventBus: EventBus
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var featureManager: FeatureStore
    @Inject
    lateinit var noBackupPreferencesProvider: Provider<NoBackupPreferences>

    /**
     * Set in onCreateView and cleared at the end of onDestroyView, so every use goes through a
     * safe call and becomes a no-op while no view exists.
     */
    private var binding: HomeFragmentBinding? = null
    /**
     * Created in initRecyclerView; until then list updates and beacon notifications through
     * adapter?. are dropped.
     */
    private var adapter: BeaconListAdapter? = null
    /**
     * Assigned by a hard cast in onViewCreated, which throws ClassCastException if the host
     * activity is not a MainActivity.
     */
    private var mainActivity: MainActivity? = null

    /**
     * Callback for information-only popups where neither button triggers anything; used by
     * hideKeyboard.
     */
    class NoOpInfoActionListener : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {}
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Same no-op behavior as NoOpInfoActionListener; used by showHistory.
     */
    class NoOpInfoActionListenerTwo : InfoActionCallback {
        override fun onInfoActionSelected(extraData: InfoActionExtraData) {}
        override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
    }

    /**
     * Property-reference check on the lateinit, so it reports injection state without touching the
     * value.
     */
    private fun hasPresenter(): Boolean {
        return ::presenter.isInitialized
    }

    /**
     * The presenter is attached before bindClickListeners because that step hands presenter to the
     * state label view without a guard, and would throw if it were still unset.
     */
    private fun setupView() {
        if (hasPresenter()) {
            presenter.attachView(this)
        }
        bindClickListeners()
        initRecyclerView()
        setupSwipeRefresh()
    }

    /**
     * Only the request code reaches the presenter; resultCode and data are not passed on. Launches
     * started with this fragment's startActivityForResult, such as the 9999 battery request,
     * report here.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (hasPresenter()) {
            presenter.handleActivityResult(requestCode)
        }
    }

    /**
     * Whenever the fragment is not added, both branches return, so nothing is shown regardless of
     * the activity's state.
     */
    override fun showPostComments(walk: WalkLocalDto, locations: List<WalkLocation>) {
        if (!isAdded) {
            val activity = activity
            if (activity != null && !activity.isFinishing) {
                return
            }
            return
        }
        // Deduplicated by tag in the child manager: a sheet already showing blocks a second one,
        // and a found but not-added instance is reused, keeping the walk it was created with
        // rather than this call's walk.
        val existingFragment = childFragmentManager.findFragmentByTag("WalkSummaryTag") as? WalkSummaryBottomSheet
        if (existingFragment != null && existingFragment.isAdded) return
        (existingFragment ?: WalkSummaryBottomSheet.newInstance(walk, ArrayList(locations)))
            .show(childFragmentManager, "WalkSummaryTag")
    }

    /**
     * Resolves the live beacon by major and minor through BeaconManager to get its Bluetooth
     * address; the !! throws if that address is null, and a blank address or missing hardware info
     * means nothing is launched.
     */
    private fun showFirmwareUpdate(beacon: Beacon) {
        val activity = activity ?: return
        val findBeacon = BeaconManager.getInstance(activity).findBeacon(beacon.major, beacon.minor)
        val beaconAlias = findBeacon.bluetoothAddress!!
        if (beaconAlias.isBlank()) {
            return
        }
        val updateInfo = firmwareManager.getHardwareInfo(beacon)
        if (updateInfo != null) {
            val hardwareDetails = updateInfo.hardwareDetailsDto
            // Result comes back under request code 1004 together with the revisions, download URL
            // and address the update screen needs.
            FirmwareUpdateActivity.startForResult(activity, beacon.id,
                hardwareDetails.hardwareRevision,
                hardwareDetails.softwareRevision,
                hardwareDetails.downloadUrl,
                beaconAlias,
                beacon.major,
                beacon.minor,
                beacon.name,
                1004
            )
        }
    }

    /**
     * Only makes the loading overlay visible; hideLoading removes it.
     */
    override fun reloadList() {
        showLoadingView()
    }

    /**
     * All observers are bound to viewLifecycleOwner, so they are dropped in onDestroyView and
     * added afresh on the next onViewCreated without piling up.
     */
    private fun observeViewModel() {
        // A Hide effect on tab selection scrolls the pet list back to the first row.
        viewModel.tabSelection.observe(viewLifecycleOwner) { tabCommand ->
            if (tabCommand is MainActivityEffect.Hide && view != null) {
                binding?.recyclerView?.scrollToPosition(0)
            }
        }
        viewModel.getPermissionsCommands().observe(viewLifecycleOwner) {
            if (hasPresenter()) {
                presenter.requestScanningPermissions()
            }
        }
        viewModel.getSyncSignals().observe(viewLifecycleOwner) {
            if (hasPresenter()) {
                presenter.startGoogleAuth()
            }
        }
        viewModel.getRefreshSignals().observe(viewLifecycleOwner) {
            if (hasPresenter()) {
                presenter.reloadPetsDelegate()
            }
        }
        viewModel.toolbarTitle.observe(viewLifecycleOwner) {
            if (hasPresenter()) {
                // The !! throws if the toolbar title LiveData ever emits null.
                presenter.showUnfinishedWalkReminder(it!!)
            }
        }
        // These two observers call the presenter without a hasPresenter check, and the second
        // throws on a null pet id.
        viewModel.getLocationProvidersChanges().observe(viewLifecycleOwner) { presenter.updateViewStateOnPermissionChange() }
        viewModel.getRegisteredPetId().observe(viewLifecycleOwner) { petId -> presenter.petUpdatedEventIncome(petId!!) }
    }

    /**
     * Hides the toolbar indicator; showFilters shows it again.
     */
    override fun showCalendar() {
        if (activity != null && view != null) {
            binding?.toolbar?.hideIndicator()
        }
    }

    /**
     * Google Fit rationale popup; accepting asks the presenter for Bluetooth permissions.
     */
    override fun showTimeline() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_GOOGLE_FIT_RATIONALE_TITLE,
            R.string.PERMISSIONS_POPUP_GOOGLE_FIT_RATIONALE_DESCRIPTION,
            R.string.WALKS_PERMISSION_INFO_POPUP_ACCESS_BUTTON,
            R.string.COMMON_CANCEL, PendingAction.WALK_PERMISSIONS), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                if (hasPresenter()) {
                    presenter.requestBluetoothPermissions()
                }
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * May be called off the main thread, so the update is posted; view is checked before posting
     * and binding?. covers a view destroyed before the post runs.
     */
    override fun showOrder(state: ScanState) {
        if (view != null) {
            activity?.runOnUiThread { binding?.stateLabelView?.setup(state) }
        }
    }

    /**
     * Bluetooth rationale popup; accepting asks the presenter for scanning permissions.
     */
    override fun showProfile() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_TITLE,
            R.string.PERMISSIONS_POPUP_BLUETOOTH_RATIONALE_DESCRIPTION,
            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
            R.string.COMMON_CANCEL, PendingAction.RATIONALE_ASKING_FOR_PERMISSION), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.requestScanningPermissions()
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Opens the system prompt to exempt this package from battery optimization; the package URI
     * comes from DimensionUtils.appPackage() and the outcome arrives in onActivityResult as
     * request code 9999.
     */
    @SuppressLint("BatteryLife")
    private fun requestBatteryOptimizationExemption() {
        val intent = Intent()
        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
        intent.data = Uri.parse("package:${DimensionUtils.appPackage()}")
        startActivityForResult(intent, 9999)
    }

    override fun showFilters() {
        if (activity != null && view != null) {
            binding?.toolbar?.showIndicator()
        }
    }

    /**
     * Popup shown when background location is not granted; accepting calls
     * presenter.showWalkComplete.
     */
    override fun showSettings() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_BACKGROUND_LOCATION_NOT_GRANTED_TITLE,
            R.string.PERMISSIONS_POPUP_BACKGROUND_LOCATION_NOT_GRANTED_DESCRIPTION,
            R.string.PERMISSIONS_BACKGROUND_LOCATION_BUTTON_TITLE,
            R.string.COMMON_CANCEL, PendingAction.RATIONALE_ASKING_FOR_PERMISSION), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.showWalkComplete()
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Weak GPS popup before a walk; accepting calls showWalkStartedFeedback when a presenter
     * exists.
     */
    override fun showProgress() {
        showActionPopup(ActionPopupData(
            R.string.MY_PETS_START_WALK_WEAK_GPS_TITLE,
            R.string.MY_PETS_START_WALK_WEAK_GPS_BODY,
            R.string.MY_PETS_START_WALK_WEAK_GPS_BUTTON1,
            R.string.COMMON_CANCEL,
            PendingAction.WEAK_GPS_SIGNAL
        ), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                if (hasPresenter()) {
                    presenter.showWalkStartedFeedback()
                }
            }
            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Makes the state label visible. When called from code already on the main thread,
     * runOnUiThread runs the block at once rather than queueing it.
     */
    override fun showSaved() {
        if (view != null) {
            activity?.runOnUiThread { showStateLabel() }
        }
    }

    /**
     * Popup for Bluetooth not granted; accepting calls presenter.showPetList.
     */
    override fun showBadge() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_BLUETOOTH_NOT_GRANTED_TITLE,
            R.string.PERMISSIONS_ANDROID_POPUP_BLUETOOTH_NOT_GRANTED_DESCRIPTION,
            R.string.COMMON_OPEN_SETTINGS,
            R.string.COMMON_CANCEL, PendingAction.PERMISSION_NOT_GRANTED), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.showPetList()
            }
            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Starts VirtualLeashService for the pet with the given flag; skipped when detached.
     */
    override fun showFlag(flag: Boolean, petInfo: PetInfo) {
        activity?.let {
            VirtualLeashService.start(it, flag, petInfo)
        }
    }

    /**
     * The command's resId is applied directly as the banner root's visibility value.
     */
    override fun showCommand(visibility: ViewCommand.ResIdCommand) {
        if (view == null) return
        activity?.runOnUiThread { binding?.privilegeBanner?.root?.visibility = visibility.resId }
    }

    /**
     * Replaces the list with a running shimmer placeholder; showWelcome undoes this.
     */
    override fun showSearch() {
        if (view == null) return
        activity?.runOnUiThread {
            binding?.shimmerView?.visibility = View.VISIBLE
            binding?.recyclerView?.visibility = View.GONE
            binding?.shimmerView?.startShimmer()
        }
    }

    /**
     * Information popup about the tag search label; both buttons do nothing further.
     */
    override fun showHistory() {
        val explanationText = R.string.MY_PETS_SEARCHING_LABEL_TAPPED_POPUP_BODY
        val titleText = R.string.MY_PETS_SEARCHING_LABEL_TAPPED_POPUP_TITLE
        showActionPopup(ActionPopupData(
            titleText,
            explanationText,
            R.string.COMMON_OK,
            R.string.COMMON_CANCEL,
            PendingAction.SEARCHING_FOR_TAGS_EXPLANATION), NoOpInfoActionListenerTwo())
    }

    /**
     * Information popup about walks needing an internet connection; no follow-up action.
     */
    override fun hideKeyboard() {
        showActionPopup(ActionPopupData(
            R.string.WALKS_INTERNET_CONNECTION_INFO_POPUP_TITLE,
            R.string.WALKS_INTERNET_CONNECTION_INFO_POPUP_BODY,
            R.string.OKAY_GOT_IT,
            R.string.COMMON_CANCEL,
            PendingAction.WALK_NO_INTERNET_CONNECTION), NoOpInfoActionListener())
    }

    /**
     * Inflates through the binding so binding and the returned root are the same view tree; this
     * overrides the layout id passed to the base constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Hides the add-first-pet panel.
     */
    override fun scrollToTop() {
        if (view == null) return
        activity?.runOnUiThread { binding?.addFirstPet?.root?.visibility = View.GONE }
    }

    /**
     * Opens GarsaRenActivity when a context is available.
     */
    override fun onAddPressed() {
        context?.let { GarsaRenActivity.start(it) }
    }

    /**
     * Order matters: setupView attaches the presenter and builds the adapter, loadPetsAndInit
     * gives the presenter its activity and starts scanning, and only then are ViewModel observers
     * added, since several of them call the presenter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            mainActivity = it as MainActivity
        }
        setupView()
        loadPetsAndInit()
        observeViewModel()
    }

    /**
     * Mutates the caller's list. For a non-empty list, a non-pet entry (isPetItem = false)
     * carrying the guardians banner title is appended, and the title is computed before appending
     * so the count excludes the banner: [Rex] yields the single-pet title with "Rex", then [Rex,
     * banner].
     */
    override fun showFollowingList(beaconList: MutableList<PetInfo>) {
        if (view == null) return
        activity?.runOnUiThread {
            val isListEmpty = beaconList.isEmpty()
            hideRefreshing()
            if (!isListEmpty) {
                val petInfo = PetInfo()
                petInfo.isPetItem = false
                val guardianTitle = getGuardiansBannerTitle(beaconList)
                petInfo.name = guardianTitle
                beaconList.add(petInfo)
                showSaved()
            }
            // For an empty list, showPetList hides the add-first-pet panel first and
            // showEmptyStateView then shows it, so the empty state wins; the state label is also
            // hidden.
            showPetList(beaconList)
            if (isListEmpty) {
                navigateBack()
                showEmptyStateView()
            }
        }
    }

    /**
     * Passes the current grant state of the Bluetooth scan and location-activity permissions with
     * the items so the adapter can render each card accordingly; list visible, empty and error
     * panels hidden.
     */
    private fun showPetList(petInfos: List<PetInfo>) {
        val activity = activity ?: return
        if (view == null) return
        binding?.refreshLayout?.visibility = View.VISIBLE
        binding?.addFirstPet?.root?.visibility = View.GONE
        binding?.errorView?.visibility = View.GONE
        adapter?.setBeacons(petInfos, Permissions.BluetoothScanPermission.INSTANCE.isAllGranted(activity), Permissions.LocationActivityPermission.INSTANCE.isAllGranted(activity))
    }

    /**
     * Routes a pet card action to the presenter or a screen; ignored when detached or no presenter
     * exists, and actions outside these branches do nothing.
     */
    override fun onStateSelected(pet: PetInfo, state: PetAction) {
        val activity = activity
        if (activity == null || !hasPresenter()) return
        when (state) {
            PetAction.START_WALK, PetAction.WALK_INACTIVE -> presenter.selectPetForWalk(pet)
            PetAction.END_WALK -> presenter.endWalkPressed(pet)
            PetAction.ADD_TO_WALK -> presenter.startTracking(pet)
            PetAction.ENABLE_LEASH, PetAction.LEASH_INACTIVE -> presenter.startWalkConfirm(pet)
            PetAction.DISABLE_LEASH -> presenter.toggleLostState(pet)
            PetAction.REPORT_LOST -> presenter.openPetSettings(pet)
            PetAction.END_SEARCH -> {
                // A pet without a lost-post id sends an empty id to the end-search screen, started
                // with request code 8888.
                val postId = pet.getLostPostId() ?: ""
                RalbeViaEndSearchActivity.launchWithIds(activity, 8888, postId, pet.name, pet.imageUrl, pet.id)
            }
            PetAction.CONTACT_OWNER -> presenter.contactWithOwnerClicked(pet)
            PetAction.UNLOST -> presenter.showUpfReport(pet)
            PetAction.SHOW_LOST_PET_POST -> presenter.showRalbeViaPostButtonClicked(pet)
            PetAction.PAIR_DEVICE -> selectDeviceTypeFromScan(pet)
            // The pet object itself is passed where a Beacon is expected, for both firmware update
            // and device pairing.
            PetAction.TAG_UPDATE_FAILED, PetAction.TAG_UPDATE -> showFirmwareUpdate(pet)
            PetAction.CONTACT_GUARDIAN -> {
                val userInRangeDto = pet.userInRangeDto
                presenter.openConversationWithUser(userInRangeDto)
            }
            PetAction.DISMISS -> presenter.openPetDetails(pet)
            else -> {}
        }
    }

    override fun openGallery() {
        if (view != null) {
            // Ends the block, as the base does; the pet list stays (a walk's start and end, a request's end).
            activity?.runOnUiThread { super.openGallery() }
        }
    }

    /**
     * Mirrors onResume with the same subscriber objects and receiver; unregisterReceiver throws if
     * the receiver was not registered, which the resume/pause pairing prevents. Background
     * scanning is switched off here and back on in onResume.
     */
    override fun onPause() {
        super.onPause()
        eventBus.unregister(refreshDataSubscriber)
        eventBus.unregister(petRemovedSubscriber)
        eventBus.unregister(syncBeaconsSubscriber)
        eventBus.unregister(refreshBeaconsSubscriber)
        eventBus.unregister(updatePetLocationSubscriber)
        eventBus.unregister(updatePetStatusSubscriber)
        eventBus.unregister(walkTrackingFinishedEventSubscriber)
        activity?.let {
            it.unregisterReceiver(bluetoothStateReceiver)
            BeaconManager.getInstance(it).setBackgroundScanning(false)
        }
    }

    /**
     * Sets this fragment as the toolbar's callback listener.
     */
    override fun initViews() {
        if (view != null) {
            binding?.toolbar?.setCallbackListener(this)
        }
    }

    /**
     * Shows the toolbar's extra icon; hideToolbarExtraIcon hides it.
     */
    override fun openCamera() {
        if (view != null) {
            binding?.toolbar?.showExtraIcon()
        }
    }

    fun hideToolbarExtraIcon() {
        if (view != null) {
            binding?.toolbar?.hideExtraIcon()
        }
    }

    /**
     * Logs an analytics event for guardian and parent invites only; every type then proceeds to
     * the invite dialog.
     */
    override fun onInviteTypeSelected(type: InviteType) {
        when (type) {
            InviteType.GUARDIAN_INVITE -> AnalyticsTracker.sendEvent("GUARDIANS_INVITE_GUARDIAN_TAP")
            InviteType.PARENT_INVITE -> AnalyticsTracker.sendEvent("PET_PARENTS_INVITE_PARENT_TAP")
            else -> {}
        }
        showInviteDialog(type)
    }

    /**
     * Candidates are the adapter's owned and paired pets. Exactly one goes straight to the invite
     * host with its details; zero or several open the pet picker with that list, e.g. two owned
     * paired pets show the picker with both. Returns if the adapter does not exist yet.
     */
    private fun showInviteDialog(inviteType: InviteType) {
        if (!isAdded) return
        val pets = adapter?.items?.filterNotNull() ?: return
        val selectedPets = ArrayList<PetInfo>()
        for (pet in pets) {
            if (pet.relationType == Beacon.DeviceSubtype.owned && pet.isPaired) {
                selectedPets.add(pet)
            }
        }
        if (selectedPets.size != 1) {
            // Picker is deduplicated by tag in the child manager; a found but not-added instance
            // is reused with its original pets and invite type.
            val existingFragment = childFragmentManager.findFragmentByTag("PetInfoDialog") as? InvitePetPickerFragment
            if (existingFragment?.isAdded == true) return
            (existingFragment ?: InvitePetPickerFragment.newInstance(selectedPets, inviteType))
                .show(childFragmentManager, "PetInfoDialog")
        } else {
            val petDetails = selectedPets.first().petDetailsDto
            showInviteHost(petDetails, inviteType)
        }
    }

    /**
     * Opens the report dialog for this id, replacing any one already shown.
     */
    override fun showMessage(reportId: String) {
        showUnLostReportDialog(reportId)
    }

    /**
     * Opens the direct-message screen for the conversation.
     */
    override fun showContact(conversation: Conversation) {
        val activity = activity
        activity?.let {
            JalleNorActivity.launch(it, conversation)
        }
    }

    override fun showPetProfile(petDetails: PetDetailsDto) {
        val activity = activity
        if (activity != null) {
            // Starts the missing-pet flow with request code 7777.
            TelroNiaFlowActivity.startWithPetDetails(activity, petDetails, 7777)
        }
    }

    /**
     * Resolve button on the privilege banner asks the presenter to update state after a sync.
     */
    private fun onResolveClick() {
        presenter.updateViewStateAfterSync()
    }

    /**
     * Returns an empty string when detached; one pet puts that pet's name into the title, any
     * other count uses the generic multi-pet title.
     */
    private fun getGuardiansBannerTitle(pets: List<PetInfo>): String {
        val context = activity ?: return ""
        return if (pets.size == 1) {
            context.getString(R.string.HOME_BANNER_GUARDIANS_SINGLE_PET_TITLE, pets.first().name)
        } else {
            context.getString(R.string.HOME_BANNER_GUARDIANS_MULTIPLE_PETS_TITLE)
        }
    }

    /**
     * Toast telling the user the walk was removed.
     */
    override fun showMap() {
        activity?.let {
            Toast.makeText(it, R.string.WALK_REMOVED_LABEL, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Retry button on the error panel reloads pets when a presenter exists.
     */
    private fun onRetryClick() {
        if (hasPresenter()) {
            presenter.reloadPets()
        }
    }

    /**
     * Starts scanning and then signals view readiness; also run at the end of loadPetsAndInit.
     */
    fun onShown() {
        if (hasPresenter()) {
            presenter.startScanning()
            presenter.onViewReady()
        }
    }

    /**
     * The state label's listener is the presenter itself, so label taps go straight to it.
     */
    private fun bindClickListeners() {
        if (view == null) return
        binding?.addFirstPet?.addFirstPetButton?.setOnClickListener { openAddPet() }
        binding?.errorRefreshButton?.setOnClickListener { onRetryClick() }
        binding?.stateLabelView?.setListener(presenter)
        binding?.privilegeBanner?.resolveButton?.setOnClickListener { onResolveClick() }
    }

    /**
     * This fragment fills all four listener roles of the adapter.
     */
    private fun initRecyclerView() {
        if (view == null) return
        val context = context ?: return
        adapter = BeaconListAdapter(
            this,
            this,
            this,
            this,
            picasso,
            featureManager
        )
        binding?.recyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.recyclerView?.adapter = adapter
        val itemAnimator = binding?.recyclerView?.itemAnimator
        if (itemAnimator is SimpleItemAnimator) {
            // With change animations off, per-item updates such as onBeaconChanged rebind rows in
            // place instead of cross-fading them.
            itemAnimator.supportsChangeAnimations = false
        }
    }

    /**
     * Rebinds every row of the list.
     */
    @SuppressLint("NotifyDataSetChanged")
    override fun dismissDialog() {
        adapter?.notifyDataSetChanged()
    }

    /**
     * Launches only while the host is at least RESUMED, so requests arriving while the screen is
     * paused are dropped; request code 8.
     */
    fun openPetMap(petInfo: PetInfo?, gestureHintAlreadySeen: Boolean) {
        if (petInfo != null) {
            val activity: ComponentActivity? = activity
            if (activity != null && activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                PetMapActivity.start(activity, petInfo, gestureHintAlreadySeen, 8)
            }
        }
    }

    /**
     * Deduplicated by tag; a found instance keeps the feature it was created with.
     */
    private fun showPremiumOffer(petFeature: PetFeature) {
        if (!isAdded) return
        val fragment = childFragmentManager.findFragmentByTag("PremiumContextOfferBottomSheetFragment") as? PremiumOfferDialogFragment
            ?: PremiumOfferDialogFragment.newInstance(petFeature, PetScreen.MY_PETS)
        if (!fragment.isAdded) {
            fragment.show(childFragmentManager, "PremiumContextOfferBottomSheetFragment")
        }
    }

    /**
     * Nothing happens for a null post; otherwise the post screen starts with request code 5.
     */
    override fun showPostDetails(postDetailsDto: PostDetailsDto?) {
        val activity = activity
        if (activity != null && postDetailsDto != null) {
            RalbeViaPostActivity.startForResult(activity, postDetailsDto, 5)
        }
    }

    /**
     * Reports whether a rationale is needed for the Bluetooth permission.
     */
    override fun isEditable(): Boolean {
        return Permissions.BluetoothPermission.INSTANCE.isRationaleRequired(this)
    }

    /**
     * Location rationale popup; accepting asks the presenter for the location permission.
     */
    override fun refreshFeed() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_TITLE,
            R.string.PERMISSIONS_POPUP_LOCATION_RATIONALE_DESCRIPTION,
            R.string.PERMISSIONS_RATIONALE_GIVE_ACCESS_BUTTON,
            R.string.COMMON_CANCEL, PendingAction.RATIONALE_ASKING_FOR_PERMISSION), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.requestLocationPermission()
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Popup for location not granted; accepting calls presenter.showPetList.
     */
    override fun showEmptyState() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_LOCATION_NOT_GRANTED_TITLE,
            R.string.PERMISSIONS_ANDROID_POPUP_LOCATION_NOT_GRANTED_DESCRIPTION,
            R.string.COMMON_OPEN_SETTINGS,
            R.string.COMMON_CANCEL, PendingAction.PERMISSION_NOT_GRANTED), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.showPetList()
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    /**
     * Requests through the fragment so results arrive in this fragment's
     * onRequestPermissionsResult and reach the presenter.
     */
    fun askPermissions(permissions: Array<String>, requestCode: Int) {
        requestPermissions(permissions, requestCode)
    }

    /**
     * In onDestroyView this runs while the view still exists and before binding is cleared.
     */
    override fun hideLoading() {
        if (view == null) return
        activity?.runOnUiThread { hideLoadingView() }
    }

    private fun showLoadingView() {
        if (view == null) return
        activity?.runOnUiThread { binding?.loadingView?.visibility = View.VISIBLE }
    }

    /**
     * Reports whether a rationale is needed for the activity recognition permission.
     */
    override fun isConnected(): Boolean {
        return Permissions.ActivityRecognitionPermission.INSTANCE.isRationaleRequired(this)
    }

    /**
     * Reports whether a rationale is needed for the location permission; false when detached.
     */
    override fun isLoggedIn(): Boolean {
        val activity = activity
        if (activity != null) {
            return Permissions.LocationPermission.INSTANCE.isRationaleRequired(activity)
        }
        return false
    }

    /**
     * Background location request; the result reaches the presenter as request code 1012.
     */
    override fun showVerify() {
        requestPermissions(arrayOf("android.permission.ACCESS_BACKGROUND_LOCATION"), 1012)
    }

    /**
     * A null message shows nothing.
     */
    override fun showError(message: String?) {
        activity?.runOnUiThread {
            if (message != null) {
                activity?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
            }
        }
    }

    private fun hideLoadingView() {
        binding?.loadingView?.visibility = View.GONE
    }

    /**
     * The add-first-pet panel and the error panel are kept mutually exclusive here and in
     * showErrorState.
     */
    private fun showEmptyStateView() {
        if (view != null) {
            binding?.addFirstPet?.root?.visibility = View.VISIBLE
            binding?.errorView?.visibility = View.GONE
        }
    }

    private fun showStateLabel() {
        binding?.stateLabelView?.visibility = View.VISIBLE
    }

    /**
     * Stops the refresh spinner and shows the error panel.
     */
    override fun showBlock() {
        activity?.runOnUiThread {
            hideRefreshing()
            showErrorState()
        }
    }

    private fun hideStateLabel() {
        binding?.stateLabelView?.visibility = View.GONE
    }

    private fun showErrorState() {
        if (view != null) {
            binding?.addFirstPet?.root?.visibility = View.GONE
            binding?.errorView?.visibility = View.VISIBLE
        }
    }

    /**
     * Not shown when detached or while the activity finishes; deduplicated by tag, and a reused
     * instance keeps its original type and callbacks.
     */
    override fun showMediaPicker(type: DordeVikType, title: String?, logoUrl: String?) {
        if (!isAdded) return
        if (activity?.isFinishing == true) return
        val existingDialog = childFragmentManager.findFragmentByTag("EndWalkConfirmTag") as? WalkActionDialog
        if (existingDialog != null && existingDialog.isAdded) return
        (existingDialog ?: WalkActionDialog(type, {
            presenter.onActionDone(it)
        }, {
            presenter.onDialogConfirmed(it)
        }, title, logoUrl)).show(childFragmentManager, "EndWalkConfirmTag")
    }

    /**
     * Starts the add-pet screen with request code 0, as openAddPet does.
     */
    override fun onRightClicked() {
        activity?.let { AddPetActivity.startForResult(it, 0) }
    }

    private fun showResToast(resId: Int) {
        val activity = activity
        activity?.let { Toast.makeText(it, resId, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Offers premium for the pet sharing feature.
     */
    override fun onActionSelected() {
        showPremiumOffer(PetFeature.SHARING_PET)
    }

    /**
     * Premium screen opens only when the PremiumOffer feature is enabled; showReport behaves the
     * same.
     */
    override fun onLeftClicked() {
        val activity = activity
        if (activity != null && featureManager.isEnabled(EventType.PremiumOffer)) {
            PremiumActivity.start(activity, PremiumEntrySource.MY_PETS)
        }
    }

    override fun showReport() {
        val activity = activity
        if (activity != null && featureManager.isEnabled(EventType.PremiumOffer)) {
            PremiumActivity.start(activity, PremiumEntrySource.MY_PETS)
        }
    }

    /**
     * Popup for Google Fit not granted; accepting calls presenter.showPetList.
     */
    override fun onSubmitted() {
        showActionPopup(ActionPopupData(
            R.string.PERMISSIONS_POPUP_GOOGLE_FIT_NOT_GRANTED_TITLE,
            R.string.PERMISSIONS_POPUP_GOOGLE_FIT_NOT_GRANTED_DESCRIPTION,
            R.string.COMMON_OPEN_SETTINGS,
            R.string.COMMON_CANCEL, PendingAction.PERMISSION_NOT_GRANTED),
            object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    presenter.showPetList()
                }

                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
            })
    }

    /**
     * Opens this app's system settings page.
     */
    override fun showShare() {
        activity?.let { DimensionUtils.openAppSettings(it) }
    }

    /**
     * From API 31 (S) the Bluetooth enable request is made only when the Bluetooth permission
     * reports all granted; on older versions it is always made.
     */
    override fun clearSearch() {
        val activity = activity ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (Permissions.BluetoothPermission.INSTANCE.isAllGranted(activity)) {
                DimensionUtils.enableBluetooth(activity)
            }
        } else {
            DimensionUtils.enableBluetooth(activity)
        }
    }

    /**
     * Opens the system location settings.
     */
    override fun showSuccess() {
        activity?.let { DimensionUtils.openLocationSettings(it) }
    }

    /**
     * Adds nothing to the saved state.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }

    private fun openAddPet() {
        val activity = activity ?: return
        AddPetActivity.startForResult(activity, 0)
    }

    /**
     * Hides the state label.
     */
    override fun navigateBack() {
        if (view == null) return
        activity?.runOnUiThread { hideStateLabel() }
    }

    /**
     * The presenter receives the activity before it updates view state and before onShown starts
     * scanning.
     */
    private fun loadPetsAndInit() {
        if (!hasPresenter()) return
        val activity = activity ?: return
        presenter.setActivity(activity)
        presenter.updateViewStateOnResume()
        onShown()
    }

    /**
     * Shows the leash-enabled snackbar with the given pet name formatted into the message, styled
     * with the virtual leash color and shape. Does nothing without a context or view.
     */
    override fun showLeashEnabled(petName: String?) {
        val context = context ?: return
        val view = view ?: return
        val snackbar = Snackbar.make(view,
            context.getString(R.string.PET_STATUS_LEASH_ENABLED_MESSAGE, petName),
            Snackbar.LENGTH_LONG)
        snackbar.applyBackground(
            ContextCompat.getColor(context, R.color.virtual_leash_color),
            ContextCompat.getDrawable(context, R.drawable.leash_custom_snackbar_shape)).show()
    }

    /**
     * Asks the presenter to send a direct message for the pet id.
     */
    override fun onItemIdSelected(petId: String) {
        if (hasPresenter()) {
            presenter.sendDirectMessage(petId)
        }
    }

    /**
     * Asks the presenter to open the pet layout with the given image model and name.
     */
    override fun onItemAction(layoutState: ImageModel, petName: String) {
        if (hasPresenter()) {
            presenter.openPetLayout(layoutState, petName)
        }
    }

    /**
     * Confirmation popup for dismissing someone else's detected lost pet; accepting calls the
     * presenter with this pet.
     */
    override fun showFollowers(pet: PetInfo) {
        showActionPopup(ActionPopupData(
            R.string.MY_PETS_PET_CARD_DELETE_SOMEONES_LOST_PET_DIALOG_TITLE,
            R.string.MY_PETS_PET_CARD_DELETE_SOMEONES_LOST_PET_DIALOG_BODY,
            R.string.MY_PETS_PET_CARD_DELETE_SOMEONES_LOST_PET_DIALOG_BUTTON,
            R.string.COMMON_CANCEL, PendingAction.DISMISS_DETECTED_LOST_PET), object : InfoActionCallback {
            override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                presenter.dismissDetectedRalbeViaConfirmed(pet)
            }

            override fun onInfoActionDismissed(extraData: InfoActionExtraData) {}
        })
    }

    override fun onItemEdit(pet: PetInfo) {
        activity?.let {
            val reset = pet.isVirtualLeashActive
            pet.isVirtualLeashActive = reset
            // Opens the pet map with request code 8, without openPetMap's RESUMED check.
            PetMapActivity.start(it, pet, false, 8)
        }
    }

    /**
     * Pulling to refresh reloads pets and hides the add-first-pet panel; the spinner stops via
     * hideRefreshing in showFollowingList or showBlock.
     */
    private fun setupSwipeRefresh() {
        if (view == null) return
        val activity = activity ?: return
        binding?.refreshLayout?.setOnRefreshListener {
            if (hasPresenter()) {
                presenter.refreshPetsList()
                binding?.addFirstPet?.root?.visibility = View.GONE
            }
        }
        binding?.refreshLayout?.setColorSchemeColors(
            ContextCompat.getColor(activity, R.color.melmeno_green)
        )
    }

    /**
     * Each subscriber is created once per fragment, so onResume and onPause register and
     * unregister the same object.
     */
    private val refreshDataSubscriber = RefreshDataSubscriber()
    // Named public classes: EventBus calls subscribers by reflection, which an anonymous class does not allow.
    inner class RefreshDataSubscriber {
        // Sticky: on registration the latest event of this type posted meanwhile is delivered.
        // MAIN_ORDERED queues delivery on the main thread, so it runs after onResume returns.
        // Without a presenter the event is left in place for the next registration.
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshDataEvent) {
            if (hasPresenter()) {
                presenter.refreshPetsList()
                // removeStickyEvent with the event removes it only if it is still the stored
                // sticky event, so a newer one of the same type survives.
                eventBus.removeStickyEvent(event)
            }
        }
    }

    private val refreshBeaconsSubscriber = RefreshBeaconsSubscriber()
    /**
     * Handled exactly like RefreshDataEvent: reload the pet list and consume the sticky event.
     */
    inner class RefreshBeaconsSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: RefreshBeaconsEvent) {
            if (hasPresenter()) {
                presenter.refreshPetsList()
                eventBus.removeStickyEvent(event)
            }
        }
    }

    private val petRemovedSubscriber = PetRemovedSubscriber()
    /**
     * Removes the pet with the event's id from the presenter's list, then consumes the event.
     */
    inner class PetRemovedSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetRemovedEvent) {
            if (hasPresenter()) {
                presenter.removePet(event.petId)
                eventBus.removeStickyEvent(event)
            }
        }
    }

    private val syncBeaconsSubscriber = SyncBeaconsSubscriber()
    /**
     * Passes the pet id and selection flag to presenter.updateNewMessages.
     */
    inner class SyncBeaconsSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetSelection) {
            if (hasPresenter()) {
                presenter.updateNewMessages(event.petId, event.isSelected)
                eventBus.removeStickyEvent(event)
            }
        }
    }

    /**
     * Only the final ON and OFF states trigger a refresh; TURNING_ON and TURNING_OFF are ignored,
     * and the default 0 for a missing extra matches neither. Reads the presenter without a guard.
     */
    private val bluetoothStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0)
                if (state == BluetoothAdapter.STATE_OFF || state == BluetoothAdapter.STATE_ON) {
                    presenter.updateViewStateOnPermissionChange()
                }
            }
        }
    }

    private val updatePetLocationSubscriber = UpdatePetLocationSubscriber()
    /**
     * Asks the presenter to clear the report for the event's pet id.
     */
    inner class UpdatePetLocationSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetLookupRequest) {
            if (hasPresenter()) {
                presenter.clearUpfReport(event.petId)
                eventBus.removeStickyEvent(event)
            }
        }
    }

    private val updatePetStatusSubscriber = UpdatePetStatusSubscriber()
    /**
     * Asks the presenter to remove the report for the event's pet id.
     */
    inner class UpdatePetStatusSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: PetRemovalRequest) {
            if (hasPresenter()) {
                presenter.removeUpfReport(event.petId)
                eventBus.removeStickyEvent(event)
            }
        }
    }

    private val walkTrackingFinishedEventSubscriber = WalkTrackingFinishedEventSubscriber()
    /**
     * Tells the presenter a walk has finished, then consumes the event.
     */
    inner class WalkTrackingFinishedEventSubscriber {
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: WalkFinishedEvent) {
            if (hasPresenter()) {
                presenter.onWalkFinished()
                eventBus.removeStickyEvent(event)
            }
        }
    }

    /**
     * The number is used as a string resource id for a short toast.
     */
    override fun setTabIndex(tabIndex: Int) {
        activity?.runOnUiThread { showResToast(tabIndex) }
    }

    /**
     * Opens QR code configuration for the pet.
     */
    override fun showPetDetailsCard(petDetails: PetDetailsDto) {
        activity?.let { QrCodeConfigurationActivity.start(it, petDetails) }
    }

    /**
     * Starts pairing for the pet with request code 6666.
     */
    override fun showPetSummary(petDetails: PetDetailsDto) {
        activity?.let { PairingActivity.start(it, petDetails.id, petDetails, 6666) }
    }

    /**
     * Deduplicated by tag; a found sheet is reused, and its callback still opens the connection
     * for the beacon captured when it was created.
     */
    private fun selectDeviceTypeFromScan(beacon: Beacon) {
        if (!isAdded) return
        val existingFragment = childFragmentManager.findFragmentByTag("SelectDeviceTypeDialog") as? DevicePairingSheet
            ?: DevicePairingSheet.create(object : PairingCallback {
                override fun onDeviceTypeSelected(type: TagKind) {
                    presenter.openDeviceConnection(type, beacon)
                }
            })
        if (!existingFragment.isAdded) {
            existingFragment.show(childFragmentManager, "SelectDeviceTypeDialog")
        }
    }

    /**
     * Scanning stops and loading hides while the binding still exists; binding is cleared last.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (hasPresenter()) {
            presenter.stopScanning()
        }
        hideLoading()
        binding = null
    }

    /**
     * Receivers are registered before updateViewStateFromPets, but sticky events, being
     * main-ordered, are handled only after this method returns.
     */
    override fun onResume() {
        super.onResume()
        eventBus.register(refreshDataSubscriber)
        eventBus.register(petRemovedSubscriber)
        eventBus.register(syncBeaconsSubscriber)
        eventBus.register(refreshBeaconsSubscriber)
        eventBus.register(updatePetLocationSubscriber)
        eventBus.register(updatePetStatusSubscriber)
        eventBus.register(walkTrackingFinishedEventSubscriber)
        activity?.let {
            it.registerReceiver(bluetoothStateReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
            BeaconManager.getInstance(it).setBackgroundScanning(true)
        }
        if (hasPresenter()) {
            presenter.updateViewStateFromPets()
        }
    }

    /**
     * Stops the shimmer and shows the list again.
     */
    override fun showWelcome() {
        if (view == null) return
        activity?.runOnUiThread {
            binding?.shimmerView?.stopShimmer()
            binding?.recyclerView?.visibility = View.VISIBLE
            binding?.shimmerView?.visibility = View.GONE
        }
    }

    /**
     * Opens the QR info sheet for the pet.
     */
    override fun showFollowRequest(petInfo: PetInfo) {
        showMelmenoQrInfo(petInfo)
    }

    /**
     * Opens the pet's profile from its details.
     */
    override fun onItemSelected(pet: PetInfo) {
        context?.let {
            val petDetailsDto = pet.petDetailsDto
            PetProfileActivity.start(it, petDetailsDto)
        }
    }

    /**
     * Only the request code reaches the presenter; permissions and grant results are not passed
     * on.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (hasPresenter()) {
            presenter.onPermissionResult(requestCode)
        }
    }

    /**
     * Stops the swipe refresh spinner.
     */
    private fun hideRefreshing() {
        if (view != null) {
            binding?.refreshLayout?.isRefreshing = false
        }
    }

    /**
     * Uses the activity's fragment manager, so one sheet with this tag exists per activity; if
     * found but not added it is reused with its original pet.
     */
    private fun showMelmenoQrInfo(petInfo: PetInfo) {
        if (!isAdded) return
        val activity = activity ?: return
        val fragment = activity.supportFragmentManager.findFragmentByTag("MelmenoQrInfoHostFragment") as? MelmenoQrInfoSheet
        if (fragment?.isAdded == true) return
        (fragment ?: MelmenoQrInfoSheet.newInstance(petInfo)).show(activity.supportFragmentManager, "MelmenoQrInfoHostFragment")
    }

    /**
     * Activity-level manager and tag, with the same reuse rule as the QR sheet.
     */
    private fun showInviteHost(petDetailsDto: PetDetailsDto, inviteType: InviteType) {
        if (!isAdded) return
        val activity = activity ?: return
        val existingFragment = activity.supportFragmentManager.findFragmentByTag("InviteUserHost") as? InviteUserHostFragment
        if (existingFragment?.isAdded == true) return
        (existingFragment ?: InviteUserHostFragment.newInstance(petDetailsDto, inviteType)).show(activity.supportFragmentManager, "InviteUserHost")
    }

    /**
     * Unlike the other dialogs, an existing report dialog is always dismissed (allowing state
     * loss) and replaced with one for the new id.
     */
    private fun showUnLostReportDialog(reportId: String) {
        if (!isAdded) return
        val activity = activity ?: return
        val fragment = activity.supportFragmentManager.findFragmentByTag("UnLostReportDialog") as? UnLostReportFragment
        fragment?.dismissAllowingStateLoss()
        UnLostReportFragment.newInstance(reportId).show(activity.supportFragmentManager, "UnLostReportDialog")
    }

    /**
     * Forwards a changed beacon to the adapter; the next three methods forward updated, moved and
     * synced beacons the same way.
     */
    override fun showHint(beacon: Beacon) {
        adapter?.onBeaconChanged(beacon)
    }

    override fun showLikes() {
        requestBatteryOptimizationExemption()
    }

    override fun showMenu(beacon: Beacon) {
        adapter?.onBeaconUpdated(beacon)
    }

    override fun showNotice(origBeacon: Beacon) {
        adapter?.onBeaconMoved(origBeacon)
    }

    override fun showDetail(origBeacon: Beacon) {
        adapter?.onBeaconSynced(origBeacon)
    }

    /**
     * Builds contact details from the profile's id, image and name plus the pet id; the remaining
     * fields are fixed null or false. Tagged with the dialog's class name.
     */
    override fun showUserProfile(petId: String?, data: UserProfileDto) {
        val activity = activity ?: return
        ContactOwnerDialog.newInstance(
            petId,
            null,
            UserDetailsDto(data.userId, data.imageUrl, null, data.name,
                petId, false, null, null)
        ).show(activity.supportFragmentManager, ContactOwnerDialog::class.java.simpleName)
    }

    /**
     * The !! throws if the gesture-hint flag is null.
     */
    override fun setFollowState(petInfo: PetInfo?, gestureHintAlreadySeen: Boolean?) {
        openPetMap(petInfo, gestureHintAlreadySeen!!)
    }

    /**
     * The view is already gone by now, so hideLoading returns at its view check.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    /** Nothing left to search for (no pets, or every tagged pet found): the state label goes. */
    override fun showRetry() {
        navigateBack()
    }
}
