/*
 * Coordinates the main container screen by turning launch intents, pending deep-link routes,
 * bottom-navigation clicks, walk callbacks, beacon detections and mapped activity results into
 * values on LiveData and EventLiveData streams that the activity and its tab fragments observe.
 * Several pieces of state are shared across handlers. mainEventLiveData records the effect of the
 * selected tab, and several handlers compare it with Hide to decide the notification icon.
 * activeWalksLiveData holds a list that the walk callbacks mutate in place. beaconListLiveData,
 * qrCodeDtoLiveData and petWithDeviceContextLiveData carry a tag or QR code through the pairing
 * steps. startIntent stores the intent extras that init later reads and clears, so it has to run
 * first for those extras to act.
 */
package com.bralator.melmeno.ui.main

import android.content.Intent
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.EmptyHolder
import app.beacon3.BeaconManager
import app.beacon3.BeaconRecord
import app.safety.sheet.PetTagHolder
import app.safety.sheet.BeaconHolder
import app.config.usecase.ChangeLogUseCase
import app.chat2.Conversation
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.bralator.common.app.beacons.BeaconDetectionManager
import com.bralator.common.models.SmallPet
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.fcm.data.PushDataDto
import com.bralator.melmeno.fcm.data.PushType
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.leash.VirtualLeashService
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.special_offer.ShowSpecialOfferScreenEvent
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.walk.dto.AltaFenDto
import com.bralator.melmeno.zendesk.events.ShowArticleScreenEvent
import app.config.ConfigRepository
import offers.OfferDetailsEvent
import app.core.EventLiveData
import app.core.NotificationBuilders
import app.core.Permissions
import app.core.ApiResult as Result
import app.link.DeepLinkHandler
import app.link.Route
import app.feed3.FeedTab as EntryScreen
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.main.MainActivityView
import app.breeds.toPetModel
import app.chat.ConversationHolder
import app.premium.PremiumDefaults
import app.premium.PremiumEntrySource
import app.pet.data.PetRepository
import app.pet3.PetContext
import app.poi.filter.PoiRepository
import app.event.EventType
import app.event.FeatureStore
import app.invite.model.PetRelation
import app.social2.SocialRepository
import app.tag.type.PetTagType
import app.user.UserRepository
import app.walk.WalkController
import app.walk.WalkDataListener
import app.walk.model.PetWalkItem
import com.bralator.melmeno.ui.main.ActivityResultMapper.mapActivityResult
import android.os.Build
import app.logging.Logger

/**********************************************************************
**                                                                  **
** A common view model for main container activity screen           **
**                                                                  **
**********************************************************************/
class MainActivityViewModelImpl(
    private val application: MelmenoApplication,
    private val userRepo: UserRepository,
    private val socialRepository: SocialRepository,
    private val petRepository: PetRepository,
    private val poiRepository: PoiRepository,
    private val beaconDetectionManager: BeaconDetectionManager,
    private val walkManager: WalkController,
    private val deepLinkingManager: DeepLinkHandler,
    private val premiumFeatureManager: FeatureStore,
    private val getChangeLogUseCase: ChangeLogUseCase,
    private val configRepository: ConfigRepository,
) : BaseViewModel(), MainActivityView, BottomNavigationView.OnNavigationItemSelectedListener, WalkDataListener {

    /**
     * Effect of the currently selected bottom tab: Launch for discover, Sync for feed, Show for my
     * pets, Hide for notifications and Clear for settings. It is also set to Close by openSearch.
     * It stays null until the first selection, and the feed reselect branch treats null as "no tab
     * shown yet".
     */
    private val mainEventLiveData = MutableLiveData<MainActivityEffect>()

    /**
     * The list is mutated in place by the walk callbacks, which never post to this LiveData
     * itself. Observers learn of changes only through the separate walk event streams below.
     */
    private var activeWalksLiveData = MutableLiveData<MutableList<PetWalkItem>>(ArrayList())

    /**
     * Launch-intent values are kept as LiveData values, written by startIntent, so that init and
     * its helpers can read them and set some back to null once they are handled.
     */
    private val pushDataLiveData by lazy { MutableLiveData<PushDataDto>() }
    private val outOfRangePetIdLiveData by lazy { MutableLiveData<String>() }
    private val socialPetIdLiveData by lazy { MutableLiveData<String>() }
    private val notificationIdLiveData by lazy { MutableLiveData<String>() }
    private val infoOpenProfilePetIdLiveData by lazy { MutableLiveData<String>() }
    private val invitationIdLiveData by lazy { MutableLiveData<String>() }

    /**
     * Evaluated on each read, from the repository indicator and the currently selected tab.
     */
    private val hasNewNotifications: Boolean
        get() = socialRepository.hasNewNotificationIndicator() && mainEventLiveData.value != MainActivityEffect.Hide

    /**
     * Detected tags that are waiting to be paired. The list is created on the first detection, and
     * pairing always uses the first entry.
     */
    private val beaconListLiveData by lazy { MutableLiveData<MutableList<BeaconRecord>>() }
    /**
     * QR code waiting for a pet. It is cleared when registerMelmenoQrToThePet starts.
     */
    private val qrCodeDtoLiveData by lazy { MutableLiveData<QrCodeDto>() }
    /**
     * Pet chosen for QR configuration. While it is set, an Idle activity result attaches the
     * pending QR code to this pet instead of opening the add-pet flow.
     */
    private val petWithDeviceContextLiveData by lazy { MutableLiveData<PetContext>() }
    private val petCommandLiveData by lazy { EventLiveData<ViewCommand.SetPageCommand>() }
    /**
     * Same instance as petCommandLiveData, handed out read-only through getSelectedPages.
     */
    private val pageCommandsLiveData: LiveData<ViewCommand.SetPageCommand> by lazy { petCommandLiveData }
    private val tabSelectionLiveData by lazy { EventLiveData<ViewCommand.IdFlag>() }
    private val walkCountLiveData by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val activeWalksListLiveData by lazy { EventLiveData<List<PetWalkItem>>() }
    private val activeWalkUpdateLiveData by lazy { EventLiveData<ViewCommand.SetWalkUpdate>() }
    private val activeWalkLiveData by lazy { EventLiveData<PetWalkItem>() }
    private val activeWalkRemovedLiveData by lazy { EventLiveData<Int>() }
    private val notificationIconLiveData by lazy { EventLiveData<ViewCommand.IconCommand>() }
    private val conversationLiveData by lazy { EventLiveData<Conversation>() }
    /**
     * Set to true by refreshFeed and exposed as getLoadingState.
     */
    private val loadingLiveData by lazy { EventLiveData<Boolean>() }
    /**
     * Exposed as getLeashServiceStarts. It is posted only when no VirtualLeashService instance
     * exists and beacon detection reports pets.
     */
    private val loadingCommandLiveData by lazy { EventLiveData<Boolean>() }
    private val postDetailsLiveData by lazy { EventLiveData<PostDetailsDto>() }
    private val searchTextLiveData by lazy { EventLiveData<String>() }
    private val feedItemLiveData by lazy { EventLiveData<FeedItemDto>() }
    private val refreshSignal by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val closeSignal by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val locationLiveData by lazy { EventLiveData<LocationDto>() }
    private val checkPermissionsLiveData by lazy { EventLiveData<ViewCommand.RequestPermissionsCommand>() }
    /**
     * Carries reselect effects and the Sync effect that follows feed-item results. It is exposed
     * both as first and through getTabSelection.
     */
    private val tabEventLiveData by lazy { EventLiveData<MainActivityEffect>() }

    /** The bottom-navigation effects for the tabs' screens (NotificationsFragment). */
    val first: LiveData<MainActivityEffect> get() = tabEventLiveData
    private val syncSignal by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val beaconsChangedLiveData by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val stockTagDismissalLiveData by lazy { EventLiveData<ViewCommand.DismissAll>() }
    /**
     * Carries a pet id for the unfinished-walk reminder, exposed through getToolbarTitle.
     */
    private val unfinishedPetLiveData by lazy { EventLiveData<String>() }
    private val qrCodeWithPetLiveData by lazy { EventLiveData<MelmenoQrCodeDto>() }
    private val locationProvidersChangedLiveData by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val amberPostLiveData by lazy { EventLiveData<String>() }
    /**
     * Exposed as inviteCommands. It is fed by invite routes, startIntent and showInvite.
     */
    private val mainCommandLiveData by lazy { EventLiveData<FragmentCommand.ShowInviteDetails>() }
    private val pickedPetEventLiveData by lazy { EventLiveData<PickedPetInfoEvent>() }
    private val inviteHandledLiveData by lazy { EventLiveData<String>() }
    private val refreshLiveData by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val registerPetIdLiveData by lazy { EventLiveData<String>() }
    private val snackbarCommandsLiveData by lazy { EventLiveData<ViewCommand.ShowNavItemCommand>() }

    //region WalkDataListener
    override fun openAltaFen(altaFenDto: AltaFenDto) {
        // The walk controller calls these listener methods once init has registered this view
        // model with setStateListener.
        navigate(FragmentCommand.ShowAltaFen(altaFenDto))
    }

    /**
     * The list is searched from the end, so a walk is matched on the last entry with the same
     * petId. If no walks list exists yet, nothing happens at all.
     */
    override fun onWalkPaused(activeWalk: PetWalkItem) {
        activeWalksLiveData.value?.let { walks ->
            var index: Int? = null
            for (i in walks.indices.reversed()) {
                if (walks[i].petId == activeWalk.petId) {
                    index = i
                    break
                }
            }
            if (index != null) {
                // The walk is replaced in place. With two or more walks, observers get the whole
                // list again. With exactly one, only that row is updated, and its index is then
                // always 0. For example, with walks [A, B] and B paused, index is 1 and the size
                // is 2, so the whole list is posted.
                walks[index] = activeWalk
                when {
                    walks.size > 1 -> {
                        activeWalksListLiveData.postValue(walks)
                    }
                    walks.size == 1 -> {
                        activeWalkUpdateLiveData.postValue(ViewCommand.SetWalkUpdate(index, activeWalk))
                    }
                }
            } else {
                // A pause for a pet that has no entry yet is treated like a start: the walk is
                // appended and announced as a new walk.
                walks.add(activeWalk)
                activeWalkLiveData.postValue(activeWalk)
            }
            walkCountLiveData.postValue(ViewCommand.SetProgressCommand(View.VISIBLE))
        }
    }

    /**
     * The walk is appended without a duplicate check, so a repeated start for the same walk adds a
     * second row.
     */
    override fun onWalkStarted(activeWalk: PetWalkItem) {
        activeWalksLiveData.value?.add(activeWalk)
        activeWalkLiveData.postValue(activeWalk)
        walkCountLiveData.postValue(ViewCommand.SetProgressCommand(View.VISIBLE))
    }

    override fun onWalkEnded(activeWalk: PetWalkItem) {
        // The walk is matched with equals and not by petId as in onWalkPaused, and only the first
        // match is removed. The posted index is the position the row had before removal, so the UI
        // can drop the same row.
        activeWalksLiveData.value?.indexOf(activeWalk)?.let {
            if (it != -1) {
                activeWalksLiveData.value?.removeAt(it)
                activeWalkRemovedLiveData.postValue(it)
            }
        }
        // The walk progress indicator is hidden once no walks remain, or when the list does not
        // exist.
        if (activeWalksLiveData.value.isNullOrEmpty()) {
            walkCountLiveData.postValue(ViewCommand.SetProgressCommand(View.GONE))
        }
    }
    // endregion

    private fun checkDownloadPoiCategories() {
        // Categories are fetched only when none are cached. The fetch runs in a new IO
        // CoroutineScope that is not tied to viewModelScope, so it goes on after the view model is
        // cleared.
        if (poiRepository.getPoiCategories().isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                poiRepository.fetchPoiCategories()
            }
        }
    }

    private fun handleFeedArgs() {
        // Nameplate and Url routes both go through the same QR-code creation call, with the id or
        // the URL as its content.
        when (val route = deepLinkingManager.consumePendingDestination()) {
            is Route.Nameplate -> {
                fetchQrCodeData(route.nameplateId)
            }
            is Route.Url -> {
                fetchQrCodeData(route.url)
            }
            is Route.Invite -> {
                // An invite route with an empty id is ignored.
                route.inviteId.takeIf { it.isNotEmpty() }?.let {
                    mainCommandLiveData.postValue(FragmentCommand.ShowInviteDetails(it, null))
                }
            }
            is Route.ProOfferEmail -> {
                // Handler() binds to the calling thread's Looper. The paywall opens DELAY
                // milliseconds later rather than at once.
                Handler().postDelayed({ navigate(FragmentCommand.ShowPaywall(PremiumEntrySource.PRO_OFFER_EMAIL)) }, DELAY)
            }
            is Route.Empty, Route.Unset -> Unit
        }
    }

    private fun updateBeaconsFor(record: BeaconRecord) {
        // A record is accepted only if the last entry in BeaconManager's list with the same beacon
        // belongs to the first UUID family. The record passed in is stored, not the entry that was
        // found.
        BeaconManager.getInstance(application.applicationContext).beacons
            ?.lastOrNull { it.beacon == record.beacon }
            ?.takeIf { it.isFirstUuidFamily }
            ?.run {
                // The value is written with setValue, so this path must run on the main thread.
                if (beaconListLiveData.value == null) {
                    beaconListLiveData.value = ArrayList()
                }
                if (beaconListLiveData.value?.contains(record) == false) {
                    beaconListLiveData.value?.add(record)
                }
                // The change is posted even when the record was already in the list.
                beaconsChangedLiveData.postValue(ViewCommand.DismissAll)
            }
    }

    /**
     * Runs on an Idle activity result. The pending QR code goes to the pet chosen through
     * configurePetDevice if there is one, and otherwise to the add-pet flow. Without a pending QR
     * code it does nothing.
     */
    private fun handleQrCodeSelection() {
        qrCodeDtoLiveData.value?.let { qrCodeDto ->
            petWithDeviceContextLiveData.value?.let {
                registerMelmenoQrToThePet(it.pet.id, qrCodeDto.id)
            } ?: run {
                navigate(FragmentCommand.AddPetTarget(qrCode = qrCodeDto))
            }
        }
    }

    private fun fetchPetsForQrCode(qrCode: QrCodeDto) {
        // The code is stored first so that configurePetDevice, configureDetectedDevice and
        // handleQrCodeSelection can find it later. setValue requires the main thread.
        qrCodeDtoLiveData.value = qrCode
        // The result lambda runs on the IO dispatcher that fetchPets uses. An empty owned-pet list
        // leads to the no-targets screen instead of the pet picker.
        fetchPets {
            when {
                it.isNotEmpty() ->
                    navigate(FragmentCommand.MainTarget(PetTagType.MELMENO_QR_CODE, it))
                else ->
                    navigate(FragmentCommand.NoTargets(PetTagType.MELMENO_QR_CODE))
            }
        }
    }

    private fun updateTabsFromFeed() {
        // The start tab comes from the user's saved entry screen. Any value other than FEED or
        // MY_PETS leaves the tab unchanged.
        when (userRepo.getEntryScreen()) {
            EntryScreen.FEED -> petCommandLiveData.postValue(
                ViewCommand.SetPageCommand(R.id.navigation_feed)
            )
            EntryScreen.MY_PETS -> petCommandLiveData.postValue(
                ViewCommand.SetPageCommand(R.id.navigation_my_pets)
            )
            else -> Unit
        }
    }

    private fun showPetsListFromTab() {
        // The My pets tab opens when the launch intent carried push data, an out-of-range pet id
        // or a social pet id. Only the two ids are cleared. Push data stays, because init still
        // reads it to open an offer.
        if (isMyPetsTabAvailable()) {
            petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_my_pets))
            outOfRangePetIdLiveData.value = null
            socialPetIdLiveData.value = null
        }
    }

    private fun showNotificationsIfNeeded() {
        if (isNotificationIdPresent()) {
            petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_notifications))
            // The id is cleared so that a later init does not switch to notifications again.
            notificationIdLiveData.value = null
        }
    }

    private fun showSocialPetIfNeeded() {
        if (isInfoOpenProfilePetIdPresent()) {
            infoOpenProfilePetIdLiveData.value?.let {
                navigateLiveData().postValue(
                    ViewCommand.NavigateCommand(FragmentCommand.OpenPetProfile(it))
                )
            }
            // The id is cleared whether or not a navigation was posted.
            infoOpenProfilePetIdLiveData.value = null
        }
    }

    private fun findPrimaryBeacon(): BeaconRecord? =
        BeaconManager.getInstance(application.applicationContext).beacons
            ?.lastOrNull { it.isFirstUuidFamily }

    private fun handleBluetoothTag(pet: PetDetailsDto) {
        // The picked pet is paired with the first detected tag. When no tag was detected, nothing
        // happens.
        if (!beaconListLiveData.value.isNullOrEmpty()) {
            beaconListLiveData.value?.firstOrNull()?.let {
                navigate(FragmentCommand.PairTagWithPet(pet.id, pet, it.beacon))
            }
        }
    }

    override fun onInviteHandled(inviteId: String) {
        inviteHandledLiveData.postValue(inviteId)
    }

    override fun showGivingUpSnackbar(event: PetRelation) {
        snackbarLiveData().postValue(
            ViewCommand.ShowNavItemCommand(
                when (event.relationType) {
                    // A SHARED relation gets the guardian text, and every other relation gets the
                    // pet-parent text. The badgeCount argument carries the grey snackbar shape
                    // drawable.
                    RelationType.SHARED -> R.string.PET_PROFILE_POP_UP_GIVING_UP_AS_A_GUARDIAN_SNACKBAR
                    else -> R.string.PET_PROFILE_POP_UP_GIVING_UP_AS_A_PET_PARENT_SNACKBAR
                }, R.color.white, label = event.petName, badgeCount = R.drawable.grey_snack_bar_shape
            )
        )
    }

    override fun configureDetectedDevice(context: PetTagType) {
        // A detected tag takes precedence over a pending QR code. With neither, no navigation
        // happens.
        val found = beaconListLiveData.value
        if (!found.isNullOrEmpty()) {
            beaconListLiveData.value?.firstOrNull()?.let {
                navigate(FragmentCommand.AddPetTarget(it))
            }
        } else {
            qrCodeDtoLiveData.value?.let {
                navigate(FragmentCommand.ConfigureQrCode(it.id))
            }
        }
    }

    override fun onPetPicked(event: PickedPetInfoEvent) {
        pickedPetEventLiveData.postValue(event)
    }

    override fun showPaywall(event: PremiumDefaults) {
        navigateLiveData().postValue(
            ViewCommand.NavigateCommand(FragmentCommand.ShowPaywall(PremiumEntrySource.PUSH))
        )
    }

    override fun showActiveWalk(activeWalk: PetWalkItem) {
        // The pet is loaded from local storage on a new IO scope. If the pet is not stored
        // locally, no navigation is posted.
        CoroutineScope(Dispatchers.IO).launch {
            petRepository.getLocalPetById(activeWalk.petId)
                ?.let { it.toPetModel() }
                ?.let { navigate(FragmentCommand.ShowActiveWalk(it)) }
        }
    }

    override fun dismissStockTag(event: BeaconHolder) {
        // The dismissal is posted even if the beacon was not in the list.
        if (beaconListLiveData.value?.contains(event.appBeacon) == true) {
            beaconListLiveData.value?.remove(event.appBeacon)
        }
        stockTagDismissalLiveData.postValue(ViewCommand.DismissAll)
    }

    override fun onNewMessage(event: ConversationHolder) {
        // The "new" badge icon is set only while the notifications tab is not selected, because
        // Hide marks that tab. The conversation is posted in either case.
        if (mainEventLiveData.value != MainActivityEffect.Hide) {
            notificationIconLiveData.postValue(ViewCommand.IconCommand(R.drawable.ic_notifications_new_menu_selector))
        }
        conversationLiveData.postValue(event.conversation)
    }

    override fun openSpecialOffer(event: ShowSpecialOfferScreenEvent) {
        navigate(FragmentCommand.OpenOffer(event.offerDetailsDto))
    }

    override fun showInvite(inviteId: String, details: InviteDetailsDto?) {
        mainCommandLiveData.postValue(FragmentCommand.ShowInviteDetails(inviteId, details))
    }

    override fun onInviteRejected(inviteId: String) {
        inviteHandledLiveData.postValue(inviteId)
        snackbarLiveData().postValue(
            ViewCommand.ShowNavItemCommand(
                R.string.INVITATION_DETAILS_REJECTED_INVITATION_GENERIC_SNACKBAR,
                R.color.white, badgeCount = R.drawable.grey_snack_bar_shape
            )
        )
    }

    fun openSearch() {
        // Setting Close makes a later reselect of the discover item hide the loading state instead
        // of re-posting Launch to the tab.
        mainEventLiveData.value = MainActivityEffect.Close
        navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.SearchTab))
    }

    override fun openBluetoothPairFeature() {
        // Each of these four entry points opens its premium feature screen only when the core
        // feature is enabled, and only after a DELAY-millisecond Handler delay on the calling
        // thread's Looper.
        if (premiumFeatureManager.isCoreEnabled()) {
            Handler().postDelayed({
                navigate(FragmentCommand.OpenPremiumFeature(PetFeature.BLUETOOTH_TAG, PetScreen.BLUETOOTH_PAIR))
            }, DELAY)
        }
    }

    override fun openQrPetAddFeature() {
        if (premiumFeatureManager.isCoreEnabled()) {
            Handler().postDelayed({
                navigate(FragmentCommand.OpenPremiumFeature(PetFeature.MELMENO_QR, PetScreen.PET_ADD))
            }, DELAY)
        }
    }

    override fun openQrNewAccountFeature() {
        if (premiumFeatureManager.isCoreEnabled()) {
            Handler().postDelayed({
                navigate(FragmentCommand.OpenPremiumFeature(PetFeature.MELMENO_QR, PetScreen.MELMENO_QR_NEW_ACCOUNT))
            }, DELAY)
        }
    }

    override fun navigateBack() {
        // Despite its name, this opens the PET_DOCUMENTS feature on the pet-add screen, gated the
        // same way as the entry points above.
        if (premiumFeatureManager.isCoreEnabled()) {
            Handler().postDelayed({
                navigate(FragmentCommand.OpenPremiumFeature(PetFeature.PET_DOCUMENTS, PetScreen.PET_ADD))
            }, DELAY)
        }
    }

    override fun refreshFeed() {
        // Loading is always signalled. After that, either the pending deep link is handled or the
        // primary beacon is checked, never both.
        loadingLiveData.postValue(true)
        if (VirtualLeashService.getInstance() == null && beaconDetectionManager.hasPets) {
            loadingCommandLiveData.postValue(true)
        }
        if (!deepLinkingManager.hasPendingDestination()) {
            findPrimaryBeacon()?.let { updateBeaconsFor(it) }
        } else {
            handleFeedArgs()
        }
    }

    fun unpairedTagDetectedPopupButtonClicked() {
        // The outer coroutine only starts fetchPets, which launches its own IO coroutine. Owned
        // pets open the tag picker, and none opens the no-targets screen.
        viewModelScope.launch {
            fetchPets {
                when {
                    it.isNotEmpty() ->
                        navigate(FragmentCommand.MainTarget(PetTagType.BLUETOOTH_TAG, it))
                    else ->
                        navigate(FragmentCommand.NoTargets(PetTagType.BLUETOOTH_TAG))
                }
            }
        }
    }

    // Uses owned local pets first and falls back to the backend when there are none
    private fun fetchPets(onResult: (List<PetDetailsDto>) -> Unit) {
        // The work runs on IO, so onResult is invoked off the main thread. Loading is hidden on
        // every path before a result or an error is delivered.
        viewModelScope.launch(Dispatchers.IO) {
            showLoading()
            // Only OWNED pets count here. A cache that holds only shared pets therefore still
            // triggers the backend request.
            val local = petRepository.getCachedPets().filter { it.relationType == RelationType.OWNED }
            if (local.isNotEmpty()) {
                hideLoading()
                onResult(local)
                return@launch
            }
            val remote = petRepository.getPets()
            hideLoading()
            when (remote) {
                is Result.Success -> onResult(remote.data.data.filter { it.relationType == RelationType.OWNED })
                is Result.Failure -> showNetworkError(remote)
            }
        }
    }

    private fun fetchQrCodeData(code: String) {
        viewModelScope.launch {
            // Creates a QR record from the scanned content. A code with no connected pet starts
            // pet selection, and a code already tied to a pet is posted whole for the screen to
            // handle.
            petRepository.createMelmenoQrCode(QrCodeContentDto(code)).let { result ->
                when (result) {
                    is Result.Success -> {
                        if (result.data.connectedPet == null) {
                            fetchPetsForQrCode(result.data.qrCode)
                        } else {
                            qrCodeWithPetLiveData.postValue(result.data)
                        }
                    }
                    is Result.Failure -> showNetworkError(result)
                }
            }
        }
    }

    override fun showFragment(destination: FragmentCommand) {
        // PetDetails and Home switch to the My pets tab, and Settings switches to the settings
        // tab. Every other destination posts nothing.
        if (destination is FragmentCommand.PetDetails || destination == FragmentCommand.HomeDestination) {
            petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_my_pets))
        }
        if (destination == FragmentCommand.SettingsDestination) {
            petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_settings))
        }
    }

    private fun registerMelmenoQrToThePet(petId: String, qrCodeId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The pending code is cleared before the attach call returns. postValue is used here
            // because this coroutine runs on IO.
            qrCodeDtoLiveData.postValue(null)
            petRepository.attachNameplateToPet(petId, qrCodeId, true).apply {
                when (this) {
                    is Result.Success -> {
                        snackbarLiveData().postValue(
                            ViewCommand.ShowNavItemCommand(
                                R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SUCCESSFULLY_PAIRED_SNACKBAR,
                                R.color.white,
                                badgeCount = R.drawable.green_8dp_radius_shape
                            )
                        )
                        // On success the paired pet id is posted, and the QR deep-link feature
                        // opens only when the core feature is enabled.
                        registerPetIdLiveData.postValue(petId)
                        if (premiumFeatureManager.isCoreEnabled()) {
                            navigate(
                                FragmentCommand.OpenPremiumFeature(
                                    PetFeature.MELMENO_QR,
                                    PetScreen.MELMENO_QR_DEEP_LINK
                                )
                            )
                        }
                    }
                    is Result.Failure -> showNetworkError(this)
                }
            }
        }
    }

    private fun isMyPetsTabAvailable() =
        pushDataLiveData.value != null || outOfRangePetIdLiveData.value != null || socialPetIdLiveData.value != null

    private fun isNotificationIdPresent() = notificationIdLiveData.value != null

    private fun isInfoOpenProfilePetIdPresent() = infoOpenProfilePetIdLiveData.value != null

    override fun updateFavorite(petInfo: PetInfo, isFavorite: Boolean) {
        navigate(FragmentCommand.PetSearchTarget(petInfo, isFavorite))
    }

    override fun onLocationProvidersChanged() {
        locationProvidersChangedLiveData.postValue(ViewCommand.DismissAll)
    }

    override fun dismissDialog() {
        closeScreen()
    }

    /**
     * Offer details events lead to no action here.
     */
    override fun showOfferDetails(event: OfferDetailsEvent) {
    }

    // region BottomNavigationView.OnNavigationItemSelectedListener
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Each branch sets the tab effect synchronously before posting the navigation, so anything
        // that reads mainEventLiveData afterwards already sees the new tab. Returning true lets
        // BottomNavigationView show the item as selected.
        when (item.itemId) {
            R.id.navigation_discover -> {
                mainEventLiveData.value = MainActivityEffect.Launch
                navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.DiscoverTab))
                return true
            }
            R.id.navigation_feed -> {
                mainEventLiveData.value = MainActivityEffect.Sync
                navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.FeedTab))
                return true
            }
            R.id.navigation_my_pets -> {
                mainEventLiveData.value = MainActivityEffect.Show
                navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.MyPetsTab))
                return true
            }
            R.id.navigation_notifications -> {
                // Opening notifications clears the stored new-notification flag and restores the
                // plain icon.
                mainEventLiveData.value = MainActivityEffect.Hide
                socialRepository.setNewNotificationIndicator(false)
                notificationIconLiveData.postValue(ViewCommand.IconCommand(R.drawable.ic_notifications_menu_selector))
                navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.NotificationsTab))
                return true
            }
            R.id.navigation_settings -> {
                mainEventLiveData.value = MainActivityEffect.Clear
                navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.SettingsTab))
                return true
            }
        }
        // Unknown item ids return false, so the view does not select them.
        return false
    }
    // endregion

    // region BottomNavigationView.OnNavigationItemReselectedListener
    override fun onNavigationItemReselected(item: MenuItem) {
        // A reselect never navigates, except for the feed item before any tab has been selected.
        // Otherwise it forwards the tab's effect to the tab through tabEventLiveData.
        when (item.itemId) {
            R.id.navigation_discover -> {
                // After openSearch set Close, reselecting discover only hides loading. Any other
                // state except Launch posts nothing.
                if (mainEventLiveData.value == MainActivityEffect.Close) {
                    hideLoading()
                } else if (mainEventLiveData.value == MainActivityEffect.Launch) {
                    tabEventLiveData.postValue(mainEventLiveData.value)
                }
            }
            R.id.navigation_feed -> {
                // Null means no tab has been selected yet, so a feed reselect acts like a first
                // selection.
                if (mainEventLiveData.value == null) {
                    mainEventLiveData.value = MainActivityEffect.Sync
                    navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.MainTab.FeedTab))
                } else {
                    tabEventLiveData.postValue(MainActivityEffect.Sync)
                }
            }
            R.id.navigation_my_pets -> tabEventLiveData.postValue(MainActivityEffect.Show)
            R.id.navigation_notifications -> tabEventLiveData.postValue(MainActivityEffect.Hide)
            R.id.navigation_settings -> tabEventLiveData.postValue(MainActivityEffect.Clear)
        }
    }
    // endregion

    // Maps a fragment tag to its bottom navigation position
    override fun selectTab(tabTag: String?) {
        // SearchFragment and DiscoverFragment share position 1. A null or unknown tag posts
        // nothing. For example, "MyPetsFragment" posts IdFlag(2, true).
        val page: Int? = when (tabTag) {
            "SettingsFragment" -> 4
            "MyPetsFragment" -> 2
            "FeedFragment" -> 0
            "SearchFragment" -> 1
            "NotificationsFragment" -> 3
            "DiscoverFragment" -> 1
            else -> null
        }
        page?.let {
            tabSelectionLiveData.postValue(ViewCommand.IdFlag(it, true))
        }
    }

    fun remindUnfinishedWalk(petId: String) {
        Logger.d(
            "UNFINISHED_WALK_REMINDER_EVENT_INCOME",
            "unfinishedWalkRemindEventIncome for petId = ($petId)"
        )
        // The pet id is delivered DELAY milliseconds later on the calling thread's Looper.
        Handler().postDelayed({ unfinishedPetLiveData.postValue(petId) }, DELAY)
    }

    override fun updateBeacons(event: PetTagHolder) {
        updateBeaconsFor(event.tag)
    }

    // region MainActivityViewModel
    override fun refreshNotificationsIcon(event: EmptyHolder) {
        // The icon depends only on whether the notifications tab is selected. Outside that tab the
        // "new" icon is shown without consulting the repository flag, unlike in init.
        notificationIconLiveData.postValue(
            ViewCommand.IconCommand(
                when (mainEventLiveData.value) {
                    MainActivityEffect.Hide -> R.drawable.ic_notifications_menu_selector
                    else -> R.drawable.ic_notifications_new_menu_selector
                }
            )
        )
        // Also posts the signal exposed as getWalkCommands.
        refreshLiveData.postValue(ViewCommand.DismissAll)
    }

    override fun configurePetDevice(petWithDeviceContext: PetContext) {
        // Other device types are ignored.
        when (petWithDeviceContext.deviceContext) {
            PetTagType.BLUETOOTH_TAG -> handleBluetoothTag(petWithDeviceContext.pet)
            PetTagType.MELMENO_QR_CODE -> {
                // The pet context is stored before the QR configuration opens, so the Idle result
                // that follows attaches the pending code to this pet. Without a pending code, only
                // the context is stored.
                petWithDeviceContextLiveData.value = petWithDeviceContext
                qrCodeDtoLiveData.value?.let {
                    navigate(FragmentCommand.ConfigureQrCode(it.id))
                }
            }
            else -> Unit
        }
    }

    override fun openArticle(event: ShowArticleScreenEvent) {
        navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.ShowArticle(event.articleId)))
    }

    override fun startIntent(intent: Intent) {
        // The extras are written with setValue, so startIntent must run on the main thread.
        pushDataLiveData.value = intent.getParcelableExtra("pushDto")
        outOfRangePetIdLiveData.value = intent.getStringExtra("outOfRangePetId")
        socialPetIdLiveData.value = intent.getStringExtra("socialPetId")
        notificationIdLiveData.value = intent.getStringExtra("notificationId")
        infoOpenProfilePetIdLiveData.value = intent.getStringExtra("infoOpenProfilePetId")
        invitationIdLiveData.value = intent.getStringExtra("invitationId")
        val isPaywallBackPush = intent.action == "push_notification_subscription_expired"
        // Push data, a profile pet id, an invitation id or the subscription-expired action each
        // call configRepository.disable().
        if (pushDataLiveData.value != null || infoOpenProfilePetIdLiveData.value != null || invitationIdLiveData.value != null || isPaywallBackPush) {
            configRepository.disable()
        }
        // A conversation extra cancels its notification before the conversation opens.
        intent.getParcelableExtra<Conversation>("conversation")?.let {
            NotificationBuilders.cancel(it.id, 0)
            configRepository.disable()
            navigateLiveData().postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenConversationAction(it)))
        }
        // Every extra from here down to the invitation id also calls disable, while the
        // subscription-expired and setNordaTroPetData extras navigate without another call.
        intent.getStringExtra("reportId")?.let {
            configRepository.disable()
            Handler().postDelayed({ navigate(FragmentCommand.OpenReport(it)) }, DELAY)
        }
        intent.getStringExtra("unfinishedWalkReminderPetId")?.let {
            configRepository.disable()
            // Only the My pets tab shows the reminder: it opens first, the pet id follows once it observes.
            Handler().postDelayed({ petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_my_pets)) }, DELAY)
            // At twice DELAY, 600 ms, the pet id follows the tab switch that was posted at 300 ms.
            Handler().postDelayed({ unfinishedPetLiveData.postValue(it) }, 2 * DELAY)
        }
        intent.getStringExtra("amberPostId")?.let {
            configRepository.disable()
            Handler().postDelayed({ amberPostLiveData.postValue(it) }, DELAY)
        }
        // -1 is the default used when the extra is absent. 0 opens the help center, and any other
        // id opens that article.
        intent.getLongExtra("articleId", -1).let { articleId ->
            when {
                articleId != -1L -> {
                    if (articleId == 0L) {
                        configRepository.disable()
                        navigate(FragmentCommand.ShowHelpCenter)
                    } else {
                        configRepository.disable()
                        navigate(FragmentCommand.ShowArticle(articleId))
                    }
                }
            }
        }
        intent.getParcelableExtra<QrCodeDto>("loginMelmenoQrData")?.let {
            configRepository.disable()
            fetchPetsForQrCode(it)
        }
        // The invitation id keeps its value after the details are posted.
        invitationIdLiveData.value?.let {
            configRepository.disable()
            mainCommandLiveData.postValue(FragmentCommand.ShowInviteDetails(it, null))
        }
        if (isPaywallBackPush) {
            navigate(FragmentCommand.ShowPaywall(PremiumEntrySource.SUBSCRIPTION_EXPIRED_PUSH))
        }
        intent.getParcelableExtra<SmallPet>("setNordaTroPetData")?.let {
            navigate(FragmentCommand.ShowPetNordaTroFlow(smallPet = it))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // mapActivityResult turns the request code, result code and data into one
        // MainActivityEvent. Results without a case here are ignored.
        when (val result = mapActivityResult(requestCode, resultCode, data)) {
            is MainActivityEvent.PostOpened -> {
                result.postDetails?.let {
                    postDetailsLiveData.postValue(it)
                }
            }
            is MainActivityEvent.TextSubmitted -> {
                result.text?.let {
                    searchTextLiveData.postValue(it)
                }
            }
            is MainActivityEvent.FeedItemOpened -> {
                result.feedItem?.let {
                    // The feed tab is told to sync. A lost-pet post additionally opens the
                    // printable lost-pet premium feature unless the BoostedRalbeViaPost event is
                    // already enabled.
                    feedItemLiveData.postValue(it)
                    tabEventLiveData.postValue(MainActivityEffect.Sync)
                    if (it.post?.postType == PostType.LOST_PET
                        && !premiumFeatureManager.isEnabled(EventType.BoostedRalbeViaPost)
                    ) {
                        navigate(FragmentCommand.OpenPremiumFeature(PetFeature.PRINTABLE_LOST_PET_POST, PetScreen.LOST_PET_POST_CREATE))
                    }
                }
            }
            is MainActivityEvent.FeedItemSelected -> {
                result.feedItem?.let {
                    feedItemLiveData.postValue(it)
                    tabEventLiveData.postValue(MainActivityEffect.Sync)
                    // A missing message text is sent as an empty string. A feed item with no post
                    // gets no navigation.
                    it.post?.let { post ->
                        navigate(
                            FragmentCommand.OpenPostMessage(
                                post.id,
                                post.message?.message.orEmpty()
                            )
                        )
                    }
                }
            }
            is MainActivityEvent.Refreshed -> refreshSignal.postValue(ViewCommand.DismissAll)
            is MainActivityEvent.Cancelled -> closeSignal.postValue(ViewCommand.DismissAll)
            is MainActivityEvent.LocationSelected -> locationLiveData.postValue(result.location)
            is MainActivityEvent.Back -> {
                // Back switches to the My pets tab and also asks the screens to refresh.
                petCommandLiveData.postValue(ViewCommand.SetPageCommand(R.id.navigation_my_pets))
                refreshSignal.postValue(ViewCommand.DismissAll)
            }
            is MainActivityEvent.LoggedOut -> {
                val permissions = ArrayList<String>()
                // On API 31 (S) and later, Bluetooth permissions are requested. On older versions,
                // location permissions are requested instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    permissions.addAll(Permissions.INSTANCE.bluetoothPermissions)
                } else {
                    permissions.addAll(Permissions.INSTANCE.locationPermissions)
                }
                checkPermissionsLiveData.postValue(ViewCommand.RequestPermissionsCommand(permissions.toTypedArray()))
            }
            is MainActivityEvent.Dismissed -> syncSignal.postValue(ViewCommand.DismissAll)
            is MainActivityEvent.Idle -> handleQrCodeSelection()
            else -> Unit
        }
    }

    fun init() {
        // A non-empty list means walks were already recorded before this init, so the list is
        // posted again for the UI to rebuild its rows. Otherwise a fresh empty list is set.
        if (activeWalksLiveData.value.isNullOrEmpty()) {
            activeWalksLiveData.value = ArrayList()
        } else {
            activeWalksListLiveData.postValue(activeWalksLiveData.value)
        }
        // These helpers read the values that startIntent stored and clear some of them.
        updateTabsFromFeed()
        checkDownloadPoiCategories()
        showPetsListFromTab()
        showNotificationsIfNeeded()
        showSocialPetIfNeeded()
        // What's new: the change log the backend serves opens as the change-log sheet.
        getChangeLogUseCase.execute(Unit, viewModelScope) { (it as? Result.Success)?.let { log -> navigate(FragmentCommand.ChangeLogTarget(log.data)) } }
        // hasNewNotifications is false while the notifications tab is selected, so the plain icon
        // is used there.
        notificationIconLiveData.postValue(
            ViewCommand.IconCommand(
                when (hasNewNotifications) {
                    true -> R.drawable.ic_notifications_new_menu_selector
                    else -> R.drawable.ic_notifications_menu_selector
                }
            )
        )
        // From this point on the walk controller can call the WalkDataListener methods above.
        walkManager.setStateListener(this@MainActivityViewModelImpl)
        pushDataLiveData.value?.let {
            // Only OFFER pushes that carry offer details open the offer screen. The push data is
            // cleared after the delayed navigation, not before it.
            if (it.pushType == PushType.OFFER) {
                it.melmeno?.offerDetails?.let { offerDetails ->
                    Handler().postDelayed({
                        navigate(FragmentCommand.OpenOffer(offerDetails))
                        pushDataLiveData.value = null
                    }, DELAY)
                }
            }
        }
    }
    // endregion

    private fun snackbarLiveData() = snackbarCommandsLiveData

    val snackbarCommands: LiveData<ViewCommand.ShowNavItemCommand> get() = snackbarCommandsLiveData

    /** Back navigation the screen performs (true: the base's close). */
    val refreshCommands: LiveData<Boolean> get() = baseCloseEvents

    fun getLocation(): LiveData<LocationDto> = locationLiveData

    /**
     * Carries VISIBLE or GONE for the walk progress indicator.
     */
    override fun getActiveWalksVisibility(): LiveData<ViewCommand.SetProgressCommand> = walkCountLiveData

    fun getPostDetails(): LiveData<PostDetailsDto> = postDetailsLiveData

    fun getFeedItem(): LiveData<FeedItemDto> = feedItemLiveData

    /**
     * Carries amber post ids taken from launch intents.
     */
    override fun getSuggestionEvents(): LiveData<String> = amberPostLiveData

    fun getPermissionsCommands(): LiveData<ViewCommand.RequestPermissionsCommand> = checkPermissionsLiveData

    override fun getActiveWalks(): LiveData<List<PetWalkItem>> = activeWalksListLiveData

    fun getSyncSignals(): LiveData<ViewCommand.DismissAll> = syncSignal

    fun getLocationProvidersChanges(): LiveData<ViewCommand.DismissAll> = locationProvidersChangedLiveData

    override fun getLoadingState(): LiveData<Boolean> = loadingLiveData

    /**
     * Carries the row positions of ended walks.
     */
    override fun getEndedWalkIndexes(): LiveData<Int> = activeWalkRemovedLiveData

    override fun getNotificationsIcon(): LiveData<ViewCommand.IconCommand> = notificationIconLiveData

    override fun getQrCodeWithPet(): LiveData<MelmenoQrCodeDto> = qrCodeWithPetLiveData

    fun getRegisteredPetId(): LiveData<String> = registerPetIdLiveData

    val inviteCommands: LiveData<FragmentCommand.ShowInviteDetails> get() = mainCommandLiveData

    override fun getPickedPetEvents(): LiveData<PickedPetInfoEvent> = pickedPetEventLiveData

    /**
     * Carries the signal posted by refreshNotificationsIcon.
     */
    override fun getWalkCommands(): LiveData<ViewCommand.DismissAll> = refreshLiveData

    override fun getTabChecks(): LiveData<ViewCommand.IdFlag> = tabSelectionLiveData

    fun getRefreshSignals(): LiveData<ViewCommand.DismissAll> = refreshSignal

    override fun getMessageNotifications(): LiveData<Conversation> = conversationLiveData

    fun getCloseSignals(): LiveData<ViewCommand.DismissAll> = closeSignal

    /**
     * Delivers every tab switch posted through petCommandLiveData.
     */
    override fun getSelectedPages(): LiveData<ViewCommand.SetPageCommand> = pageCommandsLiveData

    override fun getStartedWalks(): LiveData<PetWalkItem> = activeWalkLiveData

    /**
     * Posted whenever updateBeaconsFor accepts a record.
     */
    val stockTagDetectedCommands: LiveData<ViewCommand.DismissAll> get() = beaconsChangedLiveData

    fun getSearchText(): LiveData<String> = searchTextLiveData

    override fun getStockTagDismissals(): LiveData<ViewCommand.DismissAll> = stockTagDismissalLiveData

    /**
     * Carries true when refreshFeed finds no leash service instance while pets exist.
     */
    override fun getLeashServiceStarts(): LiveData<Boolean> = loadingCommandLiveData

    override fun getTabSelection(): LiveData<MainActivityEffect> = tabEventLiveData

    /**
     * Carries pet ids for unfinished-walk reminders, not titles.
     */
    override fun getToolbarTitle(): LiveData<String> = unfinishedPetLiveData

    override fun getHandledInvites(): LiveData<String> = inviteHandledLiveData

    override fun getWalkUpdates(): LiveData<ViewCommand.SetWalkUpdate> = activeWalkUpdateLiveData

    companion object {
        /** Hands a destination to the main screen (PetListCommandMapper's pet-list results). */
        fun emitCommand(viewModel: MainActivityViewModelImpl, command: FragmentCommand) = viewModel.navigate(command)
    }
}

/**
 * Delay in milliseconds for the Handler.postDelayed calls. The walk reminder in startIntent uses
 * twice this value.
 */
private const val DELAY = 300L
