package app.social

import android.app.Activity
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.util.Log
import android.view.View
import analytics.AnalyticsRepository
import app.beacon3.BeaconListener
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import app.breeds.PetDetailsMapper
import app.chat.PetVisibility
import app.core.ApiResult
import app.core.Permissions
import app.location2.DimensionUtils
import app.location2.Prefs
import app.logging.Logger
import app.messaging.ConversationKey
import app.messaging.GetConversationByKeyUseCase
import app.pet.data.PetRepository
import app.social2.SocialRepository
import app.sorting.StateRankComparator
import app.user.UserRepository
import app.walk.ActivityPermissionSource
import app.walk.WalkCompleteListener
import app.walk.WalkController
import app.walk.WalkSyncListener
import app.walk.model.WalkLocalDto
import app.walk.model.WalkLocation
import app.factories.FirmwareManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.bralator.common.app.beacons.BeaconDetectionManager
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.UserProfileDto
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.UserInRangeDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.walk.WalkManagerImpl
import com.bralator.melmeno.walk.WalkService
import base.AppContext
import common.BroadcastUtils
import auth.GoogleSignInListener as GoogleAuthListener
import auth.GoogleAuthManager
import home2.ScanState
import home2.ScanStateListener
import org.altbeacon.beacon.Beacon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import pairing.ui.TagKind
import melmeno.map.ImageModel
import beacon.Beacon as Pet
import dordevik.DordeVikType

/**
 * Presenter for the home screen.
 *
 * This class manages the pet list, beacon scanning and walks.
 */
class HomePresenter(
    private val petRepository: PetRepository,
    private val firmwareManager: FirmwareManager,
    private val socialRepository: SocialRepository,
    private val beaconDetectionManager: BeaconDetectionManager,
    private val userRepository: UserRepository,
    private val walkManager: WalkController,
    private val walkPermissionsManager: ActivityPermissionSource,
    private val googleAuthManager: GoogleAuthManager,
    private val getConversationDetailsUseCase: GetConversationByKeyUseCase,
    private val analyticsRepository: AnalyticsRepository,
    private val application: MelmenoApplication,
) : WalkSyncListener,
        GoogleAuthListener,
        WalkCompleteListener,
        ScanStateListener {
    // ==================== Configuration ====================

    private val scope: Job = SupervisorJob()

    // ==================== Reference to View for showing UI ====================
    private lateinit var view: SocialFeedView

    // ==================== Reference to Activity (passed from fragment) ====================
    private var activity: Activity? = null

    // ==================== Internal tracking ====================
    private var selectedPet: Pet? = null
    private var pendingPet: Pet? = null
    private var reminderPetId: String? = null

    // ==================== Caching ====================
    // Track pets by (major, minor) key
    private val petsByBeaconKey = HashMap<String, Pet>()

    // Store the list of pets from API
    private val pets = ArrayList<PetDetailsDto>()

    private var beaconManager: BeaconManager? = null

    // ==================== Beacon scanning ====================

    /** Listener for beacon detected events */
    private val beaconListener =
        object : BeaconListener {
            override fun onBeaconFound(appBeacon: BeaconRecord) {
                // Beacons whose key is not in petsByBeaconKey are ignored. The map is filled only
                // by buildPetList.
                val pet = findPetForBeacon(appBeacon.beacon)
                if (pet != null) {
                    pet.setInRange(true)
                    pet.setDistance(appBeacon.beacon.getDistance())
                    val hasPendingPetTrack = hasPendingBeaconPets()
                    // showRetry is called only when every tracked pet is paired. showHint runs for
                    // any known beacon.
                    if (!hasPendingPetTrack) {
                        view.showRetry()
                    }
                    view.showHint(pet)
                }
            }

            override fun onBeaconUpdated(appBeacon: BeaconRecord) {
                // No-op
            }

            override fun onBeaconDistanceChanged(appBeacon: BeaconRecord) {
                val pet = findPetForBeacon(appBeacon.beacon)
                if (pet != null) {
                    pet.setDistance(appBeacon.beacon.getDistance())
                    view.showMenu(pet)
                }
            }

            override fun onBeaconLost(appBeacon: BeaconRecord) {
                val pet = findPetForBeacon(appBeacon.beacon)
                if (pet != null) {
                    pet.setInRange(false)
                    pet.setTs(System.currentTimeMillis())
                    view.showNotice(pet)
                    view.showSaved()
                    // Same order as updateHomeViewState but without the scan permission step,
                    // since a beacon was already being received.
                    if (!DimensionUtils.isBluetoothEnabled()) {
                        view.showOrder(ScanState.ENABLE_BT)
                        return
                    }
                    if (!DimensionUtils.isLocationEnabled()) {
                        view.showOrder(ScanState.ENABLE_LOCATION)
                        return
                    }
                    if (!DimensionUtils.hasLocationPermission()) {
                        view.showOrder(ScanState.MISSING_LOCATION_PERMISSIONS)
                        return
                    }
                    val isPremiumAccess = userRepository.hasPremiumAccess()

                    if (isPremiumAccess) {
                        view.showOrder(ScanState.SEARCHING)
                    } else {
                        view.showOrder(ScanState.PET_AT_RISK)
                    }
                }
            }

            override fun onScanCompleted() {
                // No-op
            }
        }

    // ==================== Walk receiver ====================

    /** Broadcast receiver for lost-state updates of pets */
    private val walkReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(
                context: Context,
                intent: Intent,
            ) {
                val beaconKey = intent.getStringExtra("beaconKey")
                // Intents without a beaconKey extra, or with a key no pet was mapped to, are
                // dropped. A missing isLost extra counts as not lost.
                if (beaconKey != null && petsByBeaconKey.containsKey(beaconKey)) {
                    val isLost = intent.getBooleanExtra("isLost", false)
                    val pet = petsByBeaconKey[beaconKey]!!
                    pet.setLost(isLost)
                    view.showDetail(pet)
                }
            }
        }

    // ==================== Public API ====================

    /**
     * Attach the view to this presenter.
     *
     * @param view the SocialFeedView implementation
     */
    fun attachView(view: SocialFeedView) {
        this.view = view
    }

    /** Sets the activity used for system services, receivers and the walk service. */
    fun setActivity(activity: Activity) {
        this.activity = activity
    }

    /** Set up beacon scanning and register broadcast receiver. */
    fun startScanning() {
        // Requires setActivity first; attachView must also have run, since later calls use view.
        val context = activity!!
        beaconManager = BeaconManager.getInstance(context)
        beaconManager!!.addListener(beaconListener)

        // Register walk receiver
        BroadcastUtils.registerReceiver(context, walkReceiver)

        // Registers this presenter only when it is not already the step listener, so repeated
        // calls do not reset it.
        if (walkManager.getStepListener() != this) {
            walkManager.setWalkListener(this)
        }

        if (!DimensionUtils.isLocationEnabled()) {
            view.showSuccess()
        }
    }

    /** Stop beacon scanning and unregister receiver. */
    fun stopScanning() {
        beaconManager?.removeListener(beaconListener)
        activity?.unregisterReceiver(walkReceiver)
    }

    /** Prepares the screen: pet list, account controls and listeners. */
    fun onViewReady() {
        // With no pets cached the list is loaded asynchronously. getPets calls updateHomeViewState
        // again when it finishes, so the call below first sees the empty list.
        if (pets.isEmpty()) {
            view.showRetry()
            reloadPets()
        } else {
            view.showSaved()
            refreshPetList()
        }
        if (userRepository.isTrialAccount()) {
            view.showFilters()
            view.reloadList()
        } else {
            view.showCalendar()
            view.openCamera()
        }
        googleAuthManager.setListener(this)
        walkManager.setSyncListener(this)
        updateHomeViewState(buildPetList(pets))
    }

    /** Reloads the pet data from the repository. */
    fun reloadPets() {
        getPets()
    }

    /** Updates the account-dependent controls and refreshes the pet list. */
    fun updateWalkControls() {
        val isTrialAccount: Boolean = userRepository.isTrialAccount()
        if (isTrialAccount) {
            view.showFilters()
            view.reloadList()
        } else {
            view.showCalendar()
            view.openCamera()
        }
        if (pets.isNotEmpty()) {
            view.showFollowingList(buildPetList(pets))
        }
    }

    /** Recomputes the home view state from the current pets. */
    fun updateViewStateFromPets() {
        updateHomeViewState(buildPetList(pets))
    }

    /** Recomputes the home view state from the current pets. */
    fun updateViewStateOnPermissionChange() {
        updateHomeViewState(buildPetList(pets))
    }

    /**
     * Centralized UI state decision logic.
     *
     * This method determines what state the view should show based on:
     * - Whether Bluetooth is enabled
     * - Location permissions
     * - Premium access status
     * - Whether beacons are in range
     */
    private fun updateHomeViewState(pets: List<Pet?>) {
        // The checks run in a fixed order and the first failing one decides the state: scan
        // permission (Android 12 and up only), Bluetooth, location service, location permission,
        // premium access. Reordering them changes which prompt the user sees first.
        if (pets.isEmpty()) {
            view.showRetry()
        } else {
            view.showSaved()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (!DimensionUtils.hasScanPermission()) {
                    view.showOrder(ScanState.MISSING_SCANNING_PERMISSIONS)
                    return
                }
            }
            if (!DimensionUtils.isBluetoothEnabled()) {
                view.showOrder(ScanState.ENABLE_BT)
                return
            }
            if (!DimensionUtils.isLocationEnabled()) {
                view.showOrder(ScanState.ENABLE_LOCATION)
                return
            }
            if (!DimensionUtils.hasLocationPermission()) {
                view.showOrder(ScanState.MISSING_LOCATION_PERMISSIONS)
                return
            }
            val isPremiumAccess = userRepository.hasPremiumAccess()
            if (!isPremiumAccess) {
                view.showOrder(ScanState.PET_AT_RISK)
                return
            }
            // SEARCHING is shown only if at least one pet is unpaired and has a non-blank uuid.
            // Otherwise the retry view is shown even with premium access.
            if (ArrayList(pets).filterNotNull().any { pet -> !pet.isPaired && !pet.uuid.isNullOrBlank() }
            ) {
                view.showSaved()
                view.showOrder(ScanState.SEARCHING)
            } else {
                view.showRetry()
            }
        }
    }

    // ==================== Walk callbacks ====================

    override fun onBatchUploaded(walk: WalkLocalDto, locations: List<WalkLocation>) {
        view.openGallery()
        selectedPet = null
        val dto: PetDetailsDto? = pets.lastOrNull { loc -> loc.id == walk.petId }
        if (dto != null) {
            dto.userOnWalk = null
        }
        // Skipped when no activity is attached. userOnWalk and selectedPet are still reset.
        activity?.runOnUiThread(
            Runnable { showWalkLocations(walk, locations) }
        )
    }

    override fun onUploadFailed(petId: String) {
        view.openGallery()
        refreshPetList()
        val petList: List<PetInfo> = buildPetList(pets)
        val petInfo: PetInfo? = petList.lastOrNull { pet -> pet.id == petId }
        if (petInfo != null) {
            view.setFollowState(petInfo, false)
        }
    }

    override fun onSyncCancelled() {
        view.showProgress()
    }

    override fun onWalkFinished() {
        view.showMediaPicker(DordeVikType.UNFINISHED_WALK_DETECTED, null, null)
    }

    fun onActionDone(actionType: DordeVikType) {
        if (actionType == DordeVikType.UNFINISHED_WALK_DETECTED) {
            walkManager.startWalk()
        }
    }

    /**
     * Handles the confirmed action of a walk dialog.
     *
     * @param actionType the dialog that was confirmed
     */
    fun onDialogConfirmed(actionType: DordeVikType) {
        when (actionType) {
            DordeVikType.END_WALK -> endSelectedWalk()
            DordeVikType.FORCE_START_WALK -> {
                pets.lastOrNull { dto -> dto.id == selectedPet?.id }?.userOnWalk = null
                checkScanPermissions()
            }
            DordeVikType.UNFINISHED_WALK_DETECTED -> {
                // The service is started before resuming so the resumed walk has a running
                // WalkService.
                startWalkServiceIfNotRunning()
                walkManager.resumeUnfinishedWalk(
                    googleAuthManager.getAccount(WalkManagerImpl.instance)
                )
            }
            DordeVikType.WALK_TOO_SHORT -> {
                // Does nothing when no pet is selected.
                selectedPet?.id?.let { petId -> walkManager.discardWalk(petId) }
            }
            DordeVikType.UNFINISHED_WALK_REMINDER -> {
                // Uses the id stored by showUnfinishedWalkReminder, not selectedPet.
                val petId = reminderPetId
                if (petId != null) {
                    view.showBlock()
                    walkManager.endWalk(petId)
                }
            }
            else -> Unit
        }
    }

    override fun onSyncStarted() {
        refreshPetList()
    }

    override fun onSessionRemoved(key: String?) {
        // The session key becomes the error message shown to the user.
        val throwable: Throwable = Throwable(key)
        handleErrorResult(ApiResult.Failure(throwable))
    }

    override fun onPetSynced(petId: String) {
        view.openGallery()
        selectedPet = null
        val dto: PetDetailsDto? = pets.lastOrNull { loc -> loc.id == petId }
        if (dto != null) {
            dto.userOnWalk = null
        }
        // Skipped when no activity is attached. The local walk state is already cleared above.
        activity?.runOnUiThread(Runnable { refreshPetsAfterWalk() })
    }

    override fun onSyncReset() {
        // No-op
    }

    override fun onStateChanged(state: ScanState) {
        when (state) {
            ScanState.ENABLE_BT -> {
                view.clearSearch()
            }
            ScanState.ENABLE_LOCATION -> {
                view.showSuccess()
            }
            ScanState.SEARCHING -> {
                view.showHistory()
            }
            ScanState.PET_AT_RISK -> {
                view.showReport()
            }
            ScanState.MISSING_LOCATION_PERMISSIONS -> {
                requestLocationPermission()
            }
            ScanState.MISSING_SCANNING_PERMISSIONS -> {
                requestScanningPermissions()
            }
            else ->
                // No-op for other states
                Unit
        }
    }

    override fun onGoogleSignIn(account: GoogleSignInAccount) {
        startWalkServiceForPet(false)
    }

    /**
     * Handle the result of a permission request.
     *
     * @param requestCode the permission request code
     */
    fun onPermissionResult(requestCode: Int) {

        val context = activity ?: return
        // The literals match the companion constants: 1010 location, 1011 Bluetooth, 1014
        // location/activity/scan for a walk, 1013 Bluetooth before toggling an alert. They must be
        // changed together with the constants.
        when (requestCode) {

            1010 -> handleBluetoothDisabled(context)

            1011 -> requestLocationPermissions()

            1014 -> checkWalkPermissionsAndShow(context)

            1013 -> checkBeaconPrerequisites()
        }
    }

    /**
     * Handle the result of an activity (e.g., settings screen).
     *
     * @param requestCode the activity request code
     */
    fun handleActivityResult(requestCode: Int) {
        // Only this request code resets the local user state. Other results are ignored.
        if (requestCode == 9999) {
            userRepository.resetLocalState()
            view.showCommand(ViewCommand.ResIdCommand(8))
        }
    }

    // #########################  Components beacon interactions ########################

    /**
     * Finds the pet tracked by the given beacon.
     *
     * @param beacon the detected beacon
     * @return the pet or null when the beacon is unknown
     */
    fun findPetForBeacon(beacon: Beacon): Pet? {
        val beaconKey = formatKey(beacon.getId2().toInt(), beacon.getId3().toInt())
        return petsByBeaconKey[beaconKey]
    }

    /** Whether any tracked pet is not paired yet. */
    private fun hasPendingBeaconPets(): Boolean {
        // Returns false for an empty map. The loop does not stop at the first match.
        var hasUnpairedPet = false
        for ((_, pet) in petsByBeaconKey) {
            if (!pet.isPaired) {
                hasUnpairedPet = true
            }
        }
        return hasUnpairedPet
    }

    // ##################  User interactions with the view and trigger services actions ###


    /**
     * Initiate walk session for a pet.
     *
     * @param pet the pet to track
     */
    fun selectPetForWalk(pet: Pet) {
        this.selectedPet = pet
        val currentPet = pets.lastOrNull { loc: PetDetailsDto -> loc.id == pet.id }

        // When someone else already has this pet on a walk, the user must confirm
        // FORCE_START_WALK. That confirmation clears userOnWalk locally and resumes here at
        // checkScanPermissions.
        if (currentPet?.userOnWalk != null) {
            view.showMediaPicker(
                DordeVikType.FORCE_START_WALK,
                currentPet.name,
                currentPet.userOnWalk?.user?.name
            )
            return
        }

        checkScanPermissions()
    }

    private fun checkScanPermissions() {
        val hasActivityPermission: Boolean = walkPermissionsManager.hasActivityPermission()

        // With the walk permissions and activity recognition granted the walk goes on as after the
        // request (1014). Otherwise the walk permissions are requested with 1014.
        if (hasActivityPermission && DimensionUtils.hasActivityRecognitionPermission()) {
            view.hideLoading()
            onPermissionResult(REQUEST_LOCATION_ACTIVITY_SCAN_PERMISSIONS)
            return
        }
        view.showBlock()
        view.requestPermissions(Permissions.INSTANCE.locationActivityPermissions, REQUEST_LOCATION_ACTIVITY_SCAN_PERMISSIONS)
    }

    /** Ends the walk of the selected pet. */
    private fun endSelectedWalk() {
        val pet = selectedPet
        if (pet != null) {
            view.showBlock()
            walkManager.endWalk(pet.id)
        }
    }

    /**
     * Stores the pet and asks for the permissions needed before its alert is toggled.
     *
     * @param pet the pet whose alert is toggled
     */
    fun startWalkConfirm(pet: Pet) {
        pendingPet = pet
        view.requestPermissions(
            Permissions.INSTANCE.bluetoothPermissions,
            REQUEST_BLUETOOTH_PERMISSIONS_START_WALK
        )
    }

    private fun startWalkServiceIfNotRunning() {
        if (!isWalkServiceRunning()) {
            val context = activity
            if (context != null) {
                WalkService.start(context.application)
            }
        }
    }

    /** Checks the permissions again and toggles the alert of the pending pet. */
    private fun checkBeaconPrerequisites() {
        val context = activity ?: return
        val hasLocation = Permissions.LocationPermission.INSTANCE.isAllGranted(context)
        val hasScan = Permissions.BluetoothPermission.INSTANCE.isGranted(context)

        // ---- Permission check ----
        if (!hasLocation) {
            handleBluetoothDisabled(context)

            return
        }
        if (!hasScan) {

            requestLocationPermissions()

            return
        }
        // ---- Execute action ----
        Handler().postDelayed(
            { applyPendingPet() },
            300,
        )
    }

    private fun applyPendingPet() {
        val pet = pendingPet
        if (pet != null) {
            toggleAlert(pet)
        }
    }

    /**
     * Opens the layout of a pet found by name.
     *
     * @param layoutState the current layout state of the pet
     * @param petName the pet name
     */
    fun openPetLayout(
        layoutState: ImageModel,
        petName: String
    ) {
        // Matched by name, not id. With several pets of the same name the last one is used.
        val petSource: PetDetailsDto =
            pets.lastOrNull { dto: PetDetailsDto -> dto.name == petName } ?: return

        if (layoutState == ImageModel.MELMENO_QR) {
            view.showFollowRequest(PetDetailsMapper.toPetModel(petSource))
            return
        }
        // The fallback view is used only for a pet without a QR tag whose layout is OUT_OF_RANGE.
        val isFallback: Boolean = !petSource.hasTelvoNia() && (layoutState == ImageModel.OUT_OF_RANGE)

        view.setFollowState(PetDetailsMapper.toPetModel(petSource), isFallback)
    }

    /**
     * Open pet details screen.
     *
     * @param pet the pet to open details for
     */
    fun openPetDetails(pet: PetInfo) {
        view.showFollowers(pet)
    }

    /**
     * Open the screen of the pet's device.
     *
     * @param deviceType the kind of the device
     * @param pet the pet
     */
    fun openDeviceConnection(
        deviceType: TagKind,
        pet: Pet
    ) {
        val petSource: PetDetailsDto =
            pets.lastOrNull { petDetails: PetDetailsDto -> (petDetails.id == pet.id) } ?: return
        val isBle = (deviceType == TagKind.BLUETOOTH_TAG)
        if (isBle) {
            view.showPetSummary(petSource)
            return
        }
        view.showPetDetailsCard(petSource)
    }

    /**
     * Opens the conversation with a user in range.
     *
     * @param userInRangeDto the user to talk to
     */
    fun openConversationWithUser(userInRangeDto: UserInRangeDto) {
        getConversationDetailsUseCase.execute(
            params = ConversationKey(
                PetVisibility.PRIVATE,
                userInRangeDto.user.id,
            ),
            scope = CoroutineScope(Dispatchers.Main),
            callback = { result ->
                view.openGallery()
                result.onSuccess { conversation ->
                    view.showContact(conversation)
                }
                result.onFailure {
                    showErrorMessage(it)
                }
            },
        )
    }

    /**
     * Opens the conversation about a pet.
     *
     * @param petId the pet id
     */
    fun sendDirectMessage(petId: String) {
        view.showBlock()
        analyticsRepository.logAction("OPENED_FROM_MY_PETS", "DIRECT_MESSAGING")

        getConversationDetailsUseCase.execute(
            params = ConversationKey(
                PetVisibility.PET,
                petId,
            ),
            scope = CoroutineScope(Dispatchers.Main),
            callback = { result ->
                view.openGallery()
                result.onSuccess { conversation ->
                    changeNewMessageValueForPetById(petId, false)
                    view.showContact(conversation)
                }
                result.onFailure {
                    showErrorMessage(it)
                }
            },
        )
    }

    /**
     * Sets whether a pet has new messages.
     *
     * @param petId the pet id
     * @param hasNewMessages the new flag
     */
    fun updateNewMessages(petId: String, hasNewMessages: Boolean) {
        changeNewMessageValueForPetById(petId, hasNewMessages)
    }

    /**
     * Toggles the alert for a pet.
     *
     * @param pet
     */
    fun toggleLostState(pet: Pet) {
        toggleAlert(pet)
    }

    /**
     * Hands the pet to the walk manager.
     *
     * @param pet
     */
    fun startTracking(pet: Pet) {
        // The pet must be a PetInfo, or the cast throws.
        walkManager.addRecord(pet as PetInfo)
    }

    /**
     * Asks the user to confirm ending the walk of a pet.
     *
     * @param pet
     */
    fun endWalkPressed(pet: Pet) {
        selectedPet = pet
        // A walk still tracked by walkManager gets the WALK_TOO_SHORT dialog, and confirming it
        // discards the walk. Otherwise END_WALK is offered.
        if (walkManager.isTracked(pet.id)) {
            view.showMediaPicker(DordeVikType.WALK_TOO_SHORT, null, null)
        } else {
            view.showMediaPicker(DordeVikType.END_WALK, null, null)
        }
    }

    /**
     * Contact the current user of this pet.
     *
     * @param pet the pet to contact owner for
     */
    fun contactWithOwnerClicked(pet: Pet): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            view.showBlock()
            val result = petRepository.getUserInfo(pet.ownerId)
            view.openGallery()
            if (result is ApiResult.Success) {
                val data: UserProfileDto = result.data
                view.showUserProfile(data.phoneNumber, data)
                return@launch
            }
            if (result is ApiResult.Failure) {
                handleErrorResult(result)
            }
        }
    }

    /**
     * Open post details for a lost pet.
     *
     * @param pet the pet that's lost
     */
    fun showRalbeViaPostButtonClicked(pet: Pet): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            val postId = (pet as PetInfo).lostPostId

            if (postId == null) {
                return@launch
            }

            view.showBlock()
            val result = socialRepository.getFeedItem(postId)
            view.openGallery()

            if (result is ApiResult.Success) {
                view.showPostDetails(result.data.post)
            } else if (result is ApiResult.Failure) {
                handleErrorResult(result)
            }
        }
    }

    /**
     * Show upf report.
     *
     * @param pet
     */
    fun showUpfReport(pet: Pet) {
        val currentPet: PetDetailsDto =
            pets.lastOrNull { dto: PetDetailsDto -> dto.id == pet.id } ?: return
        val upfReport = currentPet.upfReport
        upfReport?.reportId?.let { view.showMessage(it)
        }
    }

    /**
     * Clear upf report.
     *
     * @param petId
     */
    fun clearUpfReport(petId: String) {
        removeReportFromPetById(petId)
    }

    /**
     * Remove upf report.
     *
     * @param petId
     */
    fun removeUpfReport(petId: String) {
        removeReportFromPetById(petId)
    }

    /**
     * Reloads a single pet and puts it into the list.
     *
     * @param petId the updated pet
     */
    fun petUpdatedEventIncome(petId: String) {
        // Single-pet updates are ignored until a full list has been loaded. A pet not yet in the
        // list is appended.
        if (pets.isNotEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                val dto = (petRepository.getPetDetails(petId) as? ApiResult.Success)?.data
                if (dto != null) {
                    // Like the other lookups, this uses the last entry with that id, so duplicates
                    // resolve the same way everywhere.
                    val index = pets.indexOfLast { p -> p.id == petId }
                    if (index != -1) {
                        pets[index] = dto
                    } else {
                        pets.add(dto)
                    }
                    view.showFollowingList(buildPetList(pets))
                }
            }
        }
    }

    /**
     * Removes a pet from the list.
     *
     * @param petId the removed pet
     */
    fun removePet(petId: String) {
        val dto = pets.lastOrNull { p -> p.id == petId }
        if (dto != null) {
            pets.remove(dto)
        }
        view.showFollowingList(buildPetList(pets))
    }

    fun showPetList() {
        view.showShare()
    }

    fun dismissDetectedRalbeViaConfirmed(pet: PetInfo) {
        CoroutineScope(Dispatchers.Main).launch {
            view.showBlock()
            val r = petRepository.deletePetRecord(pet.id)
            view.openGallery()
            // A Failure shows its error. Any other non-success result returns silently, and the
            // local pet is kept.
            if (r !is ApiResult.Success) {
                if (r is ApiResult.Failure) handleErrorResult(r)
                return@launch
            }

            // The local copy is removed only after the remote delete succeeded.
            petRepository.deletePet(pet.id)
            pets.lastOrNull { it -> it.id == pet.id }?.let { pets.remove(it) }
            view.showFollowingList(buildPetList(pets))
        }
    }

    /**
     * Asks the user about an unfinished walk.
     *
     * @param petId - pet id for unfinished walk
     */
    fun showUnfinishedWalkReminder(petId: String) {
        reminderPetId = petId
        view.showMediaPicker(DordeVikType.UNFINISHED_WALK_REMINDER, null, null)
    }

    /**
     * Open pet settings.
     *
     * @param pet the pet to open settings for
     */
    fun openPetSettings(pet: Pet) {
        val synced: PetDetailsDto? = pets.lastOrNull { p -> p.id == pet.id }
        if (synced != null) view.showPetProfile(synced)
    }

    fun requestBluetoothPermissions() {
        view.requestPermissions(Permissions.INSTANCE.locationActivityPermissions, REQUEST_LOCATION_ACTIVITY_SCAN_PERMISSIONS)
    }

    /**
     * Request location permissions.
     *
     * This is called when the user needs to grant location permissions.
     *
     */
    fun requestLocationPermission() {
        view.requestPermissions(
            Permissions.INSTANCE.locationPermissions,
            REQUEST_LOCATION_PERMISSIONS
        )
    }

    /** Request scanning permissions. */
    fun requestScanningPermissions() {
        view.requestPermissions(Permissions.INSTANCE.bluetoothPermissions, REQUEST_BLUETOOTH_PERMISSIONS)
    }

    fun startGoogleAuth() {
        startGoogleSignIn()
    }

    /** Starts the walk service for the selected pet. */
    fun startWalkServiceForPet(isQrCode: Boolean) {
        val context = activity ?: return
        val pet = selectedPet ?: return
        // selectedPet must be a PetInfo, or the cast throws. Nothing happens without an activity
        // or a selected pet.
        WalkService.startWalk(context.application, pet as PetInfo, isQrCode)
    }

    /**
     * Building pet list model.
     */
    private fun buildPetList(pets: List<PetDetailsDto>): MutableList<PetInfo> {
        val beaconPair = HashMap<String, Pet>()
        val beaconList: MutableList<PetInfo> = ArrayList()

        for (pet in pets) {
            val beacon = PetDetailsMapper.toPetModel(pet)
            beaconList.add(beacon)
        }
        for (beacon in beaconList) {

            // Only owned devices go into the beacon cache and get the report flag. The pending
            // flag (a walk is on that the pet can join) is set for every pet.
            if (Pet.DeviceSubtype.owned == beacon.subtype) {
                beaconPair[beacon.simpleDBItemName] = beacon
                val pd = pets.lastOrNull { p -> p.id == beacon.id }
                val upfReport = pd?.upfReport
                beacon.setHasUpfReport(upfReport != null)
            }
            beacon.setPending(walkManager.isActive && !walkManager.isPending(beacon.id))
        }

        updateOwnedPetFlags(beaconList)
        BroadcastUtils.cacheBeacons(beaconPair)

        // drop pets without a name
        beaconList.removeIf { obj -> obj.name == null }
        // check each pet state
        petsByBeaconKey.clear()
        for (pet in beaconList.asReversed()) {
            // Walks the list back to front. When two pets share a major.minor key, the one earlier
            // in the list is put last and wins in petsByBeaconKey. The map is rebuilt from this
            // list on every call.
            pet.setClyngDomainId(clyngDomainId)
            // beaconManager is set only in startScanning, so every caller of buildPetList
            // (onViewReady, the refresh paths, toggleAlert) must run after startScanning or this
            // throws.
            pet.setInRange(beaconManager!!.hasBeacon(pet.major, pet.minor))
            val distance = beaconManager!!.getDistance(pet.major, pet.minor)
            pet.setDistance(distance.toDouble())
            pet.setAlertEnabled(beaconDetectionManager.hasPet(pet))
            pet.setOnWalk(isPetWalkActive(pet.id))
            val beaconKey = formatKey(pet.major, pet.minor)
            petsByBeaconKey.put(beaconKey, pet)
        }
        // order pets by state rank
        beaconList.sortWith(StateRankComparator.getInstance())

        Logger.log(Log.DEBUG, TAG, "prepareBeaconList beacons = " + beaconList)
        return beaconList
    }

    private fun updateOwnedPetFlags(pets: List<Pet>) {
        for (pet in pets) {
            pet.setFirmwareUpdateAvailable(
                Pet.DeviceSubtype.owned == pet.subtype &&
                        firmwareManager.isFirmwareUpdateAvailable(pet)
            )
        }
    }

    private fun updateWalkButtonVisibility(hasTaggedPets: Boolean) {
        val isLocalUser = userRepository.hasLocalUser()
        val isDeactivated: Boolean = Permissions.BatteryOptimization.INSTANCE.isExempt(application)
        // Visible only with tagged pets, a local user, and when the battery optimization exemption
        // check returns false.
        val visible = hasTaggedPets && !isDeactivated && isLocalUser
        view.showCommand(ViewCommand.ResIdCommand(if (visible) View.VISIBLE else View.GONE))
    }

    /**
     * Refreshes the list and shows the uploaded walk.
     *
     * @param walk the finished walk
     * @param walkLocations the walk's locations
     */
    private fun showWalkLocations(
        walk: WalkLocalDto,
        walkLocations: List<WalkLocation>
    ) {
        refreshPetList()
        view.showPostComments(walk, walkLocations)
    }

    private fun handleBluetoothDisabled(activity: Context) {
        val hasLocation = Permissions.LocationPermission.INSTANCE.isAllGranted(activity)
        if (hasLocation) {
            // The walk flow continues only when a pet was selected. The dialog is dismissed either
            // way.
            if (selectedPet != null) {
                checkWalkPermissionsAndShow(activity)
            }
            view.dismissDialog()
            // Stale local user data is cleared only when background location is also granted.
            if (Permissions.BackgroundLocationPermission.INSTANCE.isGranted(activity)) {
                val isStale = userRepository.isLocalUserStale()
                if (isStale) {
                    view.showSettings()
                    // Clear stale user data
                    userRepository.clearLocalUser()
                }
            }
        } else {
            if (view.isLoggedIn()) {
                view.refreshFeed()
            } else {
                view.showEmptyState()
            }
        }
    }

    /** Checks the scan permission and the stale local user after a permission request. */
    private fun requestLocationPermissions() {
        val context = activity ?: return

        // Without Bluetooth permission the method returns before the dialog is dismissed.
        if (!Permissions.BluetoothPermission.INSTANCE.isGranted(context)) {
            if (view.isEditable()) {
                view.showProfile()
            } else {
                view.showBadge()
            }
            return
        }

        // If user has local data but is stale  → clear
        if (Permissions.BackgroundLocationPermission.INSTANCE.isGranted(context) && userRepository.isLocalUserStale()) {
            view.showSettings()
            userRepository.clearLocalUser()
        }
        view.dismissDialog()
    }

    private fun checkWalkPermissionsAndShow(context: Context) {
        val hasActivityPermission = walkPermissionsManager.hasActivityPermission()
        // With activity permission the flow goes on to Google sign-in. onGoogleSignIn then starts
        // the walk service for the selected pet.
        if (hasActivityPermission) {
            startGoogleSignIn()
        } else {
            view.openGallery()
            if (!Permissions.LocationPermission.INSTANCE.isAllGranted(context)) {
                handleBluetoothDisabled(context)
            } else {
                if (view.isConnected()) {
                    view.showTimeline()
                } else {
                    view.onSubmitted()
                }
            }
        }
    }

    /**
     * Toggles the alert of a pet and refreshes the list.
     *
     * @param pet the pet whose alert is toggled
     */
    private fun toggleAlert(pet: Pet) {
        pet.setAlertEnabled(!pet.isAlertEnabled)

        val shouldShowWarning = pet.isAlertEnabled
        val petInfo = pet as PetInfo
        petInfo.setVirtualLeashActive(shouldShowWarning)
        view.showFlag(shouldShowWarning, petInfo)

        val updatedPets = buildPetList(pets)

        val targetPet: PetInfo? = updatedPets.lastOrNull { p -> p.id == petInfo.id }
        // buildPetList resets each alert flag from beaconDetectionManager.hasPet. This inverts
        // that rebuilt value on the new copy of the pet before the list is shown.
        targetPet?.let { p -> p.setAlertEnabled(!p.isAlertEnabled) }

        view.showFollowingList(updatedPets)

        if (shouldShowWarning) {
            view.showLeashEnabled(petInfo.name)
        }
        // Cleared on every toggle, so a delayed applyPendingPet that fires after this finds
        // nothing to do.
        pendingPet = null
    }

    /** Load pets from API and update the view. */
    private fun getPets(): Job {
        return CoroutineScope(Dispatchers.Main).launch {
            view.showSearch()
            view.scrollToTop()
            view.navigateBack()

            val result = petRepository.getPets()
            view.showWelcome()

            if (result is ApiResult.Success) {
                // A successful load replaces the whole list. A failure keeps the previous pets
                // untouched.
                pets.clear()
                Logger.log(
                    Log.DEBUG,
                    TAG,
                    "getPets result = " + result.data.data,
                )
                val data = result.data.data
                pets.addAll(data)
                val petList: List<PetInfo> = buildPetList(data)
                // A pet counts as tagged when its uuid is not blank. One tagged pet is enough to
                // allow the walk button.
                val hasTaggedPets = petList.any { pet -> !pet.uuid.isNullOrBlank() }
                view.showFollowingList(petList)
                updateHomeViewState(petList)
                updateWalkButtonVisibility(hasTaggedPets)
            } else if (result is ApiResult.Failure) {
                Logger.log(Log.DEBUG, TAG, "getPets ERROR = " + result.throwable)
                view.hideKeyboard()
            }
        }
    }

    /** Refresh the existing pets list (only refresh the current list state) */
    private fun refreshPetList() {
        view.showFollowingList(buildPetList(pets))
    }

    /** Refreshes the list and shows the map after a walk was synced. */
    private fun refreshPetsAfterWalk() {
        refreshPetList()
        view.showMap()
    }

    /** Remove upf report flag from pets. */
    private fun removeReportFromPetById(petId: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val synced = pets.lastOrNull { p -> p.id == petId }
            if (synced != null) {
                synced.upfReport = null
                // update UI
                val updatedPets = buildPetList(pets)
                view.showFollowingList(updatedPets)
            }
        }
    }

    /**
     * Sets the new-messages flag of a pet and refreshes the list.
     *
     * @param petId the pet id
     * @param newMessageFlag the new flag
     */
    private fun changeNewMessageValueForPetById(
        petId: String,
        newMessageFlag: Boolean
    ) {
        CoroutineScope(Dispatchers.Main).launch {
            val synced = pets.lastOrNull { it -> it.id == petId }

            if (synced != null) {
                synced.newMessages = newMessageFlag
                val petList: List<PetInfo> = buildPetList(pets)
                view.showFollowingList(petList)
            }
        }
    }

    /**
     * Check if a specific pet's walk is active.
     *
     * @param petId the pet ID
     * @return true if the walk is active
     */
    private fun isPetWalkActive(petId: String): Boolean {
        // True while walkManager holds a walk of this pet.
        return walkManager.isPending(petId)
    }

    /**
     * Check if a walking service running
     *
     * @return
     */
    private fun isWalkServiceRunning(): Boolean {
        val context = activity
        val manager =
            context
                ?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
                ?: return false

        // Matched by class name. From Android 8 on this list only holds the caller's own services,
        // which is enough to find WalkService.
        for (service in manager.getRunningServices(Int.MAX_VALUE)) {
            if (WalkService::class.java.name == service.service.className) {
                return true
            }
        }
        return false
    }

    /** Start Google Sign-In for walk tracking. */
    private fun startGoogleSignIn() {
        val context = activity ?: return
        googleAuthManager.signIn(context, WalkManagerImpl.instance)
    }

    /** Shows the error message of a failed API result. */
    private fun handleErrorResult(result: ApiResult.Failure) {
        // Falls back to the generic server error string when the throwable has no message.
        // onSessionRemoved with a null key lands there.
        if (result.throwable.message != null) {

            val message = result.throwable.message ?: return
            view.showError(message)
            return
        }
        view.setTabIndex(R.string.SUPPORT_SERVER_ERROR)
    }

    /** Show the message of the exception's cause. */
    private fun showErrorMessage(e: Throwable) {
        // Uses the message of the cause, not of the throwable itself, and falls back to the server
        // error string when the cause or its message is null.
        if (e.cause?.message != null) {
            val message = e.cause?.message ?: return
            view.showError(message)
            return
        }
        view.setTabIndex(R.string.SUPPORT_SERVER_ERROR)
    }

    /** Reloads the pet data from the repository. */
    fun refreshPetsList() {
        getPets()
    }

    /** Recomputes the home view state from the current pets. */
    fun updateViewStateAfterSync() {
        updateHomeViewState(buildPetList(pets))
    }

    fun showWalkComplete() {
        view.showVerify()
    }

    fun reloadPetsDelegate() {
        refreshPetsList()
    }

    fun showWalkStartedFeedback() {
        startWalkServiceForPet(true)
    }

    fun updateViewStateOnResume() {
        updateHomeViewState(buildPetList(pets))
    }

    fun hideProgress() {
        view.showLikes()
    }

    companion object {
        private const val TAG = "HomePresenter"

        // Global identifier
        private val clyngDomainId: String? =
            Prefs.getString(AppContext.get(), "clyngDomainId", null)

        // Permission request codes
        private const val REQUEST_LOCATION_PERMISSIONS = 1010
        private const val REQUEST_BLUETOOTH_PERMISSIONS = 1011
        private const val REQUEST_LOCATION_ACTIVITY_SCAN_PERMISSIONS = 1014
        private const val REQUEST_BLUETOOTH_PERMISSIONS_START_WALK = 1013

        /** Format a beacon key from major and minor values. */
        private fun formatKey(major: Int, minor: Int): String {
            // Keys in petsByBeaconKey have the form "major.minor", e.g. major 12 and minor 345
            // give "12.345". findPetForBeacon and buildPetList must both build keys here or
            // lookups miss.
            return "$major.$minor"
        }
    }
}
