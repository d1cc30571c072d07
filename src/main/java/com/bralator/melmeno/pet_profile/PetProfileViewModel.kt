/*
 * Holds the pet profile screen's state and turns one stored PetDetailsDto into the many LiveData
 * values the screen observes. Callers set a name, an id or ready details first, then call
 * loadInitialData, which either shows the stored details or fetches them by id. Every successful
 * fetch, and every applyUpdatedPet call, goes through showPetDetails, which stores the dto and
 * emits name, image, relation, visibility and completion-prompt values. Most actions (follow,
 * report, lost post, edit, refresh) read petDetailsState, so they do nothing until details exist.
 * Follow changes update followingState before the request and set it back if the request fails.
 */
package com.bralator.melmeno.pet_profile

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import org.greenrobot.eventbus.EventBus
import zendesk.ZendeskRepository
import app.logging.Logger
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.pet.data.PetRepository
import app.premium.PremiumEntrySource
import app.social2.SocialRepository
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.social.dto.PetTicket
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.dto.PostType
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.home.PickedPetInfoEvent
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import com.bralator.melmeno.util.InviteType
import com.bralator.melmeno.zendesk.dto.TicketDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * ViewModel for managing and presenting all data and state for the Pet Profile screen.
 *
 * Handles pet details, images, follow logic, lost post actions, shared state, and command routing.
 * This class is designed to be immutable-outwards — all mutable state is private and only exposed
 * through safe getters or commands.
 */
class PetProfileViewModel(
    private val petRepository: PetRepository,
    private val socialRepository: SocialRepository,
    private val userRepository: UserRepository,
    private val zendeskRepository: ZendeskRepository,
    private val eventBus: EventBus,
    private val application: MelmenoApplication
) : BaseViewModel() {

    /**
     * The single stored copy of the pet that later actions read; setPetDetails only stores it,
     * while showPetDetails stores it and also emits all derived values.
     */
    private val petDetailsState = MutableLiveData<PetDetailsDto>()
    /**
     * Read only in loadInitialData, so a name or id set after that call is not shown.
     */
    private val petNameInput = MutableLiveData<String>()
    private val petIdInput = MutableLiveData<String>()

    // === Internal Live Data State ===

    private val petNameData = EventLiveData<String>()
    private val imageUrlData = EventLiveData<String>()
    private val notOwnedFlag = EventLiveData<Boolean>()
    private val ownedFlag = EventLiveData<Boolean>()
    private val guestFlag = EventLiveData<Boolean>()
    private val lostLabelClicked = EventLiveData<Boolean>()
    private val loadingState = EventLiveData<Boolean>()
    private val followingState = EventLiveData<Boolean?>()
    private val lostLabelSignal = EventLiveData<Boolean>()
    private val reportClicked = EventLiveData<Boolean>()
    private val ownerActionVisible = EventLiveData<Boolean>()
    private val sharedActionVisible = EventLiveData<Boolean>()
    private val sharedVisible = EventLiveData<Boolean>()
    private val ownerSharedFlag = EventLiveData<Boolean>()
    private val ralbeViaFlag = EventLiveData<Boolean>()
    private val petNameLive = EventLiveData<String>()
    private val completionShown = EventLiveData<Boolean>()
    private val completionCommand = EventLiveData<ViewCommand.ShowListCommand>()
    private val ownerCommand by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val sharedCommand by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val lostPostData = EventLiveData<PostDetailsDto>()
    private val imageUrlEvent = EventLiveData<String>()
    private val petDetailsEvent = EventLiveData<PetDetailsDto>()
    private val detailsTrigger by lazy { EventLiveData<PetDetailsDto>() }
    private val editTrigger by lazy { EventLiveData<PetDetailsDto>() }
    private val shareTrigger by lazy { EventLiveData<PetDetailsDto>() }

    /**
     * Updates relationship flags between the user and the pet.
     */
    private fun updateRelationFlags(dto: PetDetailsDto) {
        // followingState is set only for pets the user does not own, so owners never get a
        // following value from here.
        if (dto.relationType == RelationType.OWNED) {
            ownedFlag.value = true
        } else {
            notOwnedFlag.value = true
            followingState.value = dto.following
        }
    }

    /**
     * Displays pet details on screen and updates all relevant flags and visibility states.
     */
    private fun showPetDetails(dto: PetDetailsDto) {
        // The dto is stored first so that toggleFollow, reportPet and the refresh methods work on
        // the pet currently shown.
        petDetailsState.value = dto
        petNameData.value = dto.name
        imageUrlData.value = dto.image.url
        ralbeViaFlag.value = dto.lost
        petNameLive.value = dto.name
        // These three are emitted on every show; refreshDetailsTrigger, refreshEditTrigger and
        // refreshShareTrigger emit the stored dto again later without a fetch.
        detailsTrigger.value = dto
        editTrigger.value = dto
        shareTrigger.value = dto
        updateCompletionPrompt(dto)
        updateRelationFlags(dto)

        val isOwned = dto.relationType == RelationType.OWNED
        val isShared = dto.relationType == RelationType.SHARED
        // Both numbers are present, have no value and are not disabled
        val isNordaTroMissing = dto.microchip?.value == null && dto.microchip?.disabled == false
                && dto.license?.value == null && dto.license?.disabled == false

        // Example: microchip present with null value and disabled false, but license object null,
        // makes isNordaTroMissing false, so this stays GONE.
        ownerCommand.value = ViewCommand.ResIdCommand(if (isOwned && isNordaTroMissing) View.VISIBLE else View.GONE)
        // Visible only for owned pets when the user has no premium access; shared and guest
        // relations always get GONE.
        sharedCommand.value = ViewCommand.ResIdCommand(if (isOwned && !userRepository.hasPremiumAccess()) View.VISIBLE else View.GONE)

        // Any relation other than OWNED or SHARED is handled as a guest view.
        if (!isOwned && !isShared) {
            guestFlag.value = true
            sharedActionVisible.value = true
            ownerSharedFlag.value = true
        } else {
            ownerActionVisible.value = true
            sharedVisible.value = true
        }
    }

    /**
     * Returns the latest log file, or null if it doesn't exist or can't be read.
     */
    private fun findLogFile(): File? {
        // Returns null when the directory, the file or read access is missing; reportPet then
        // sends its ticket with a null file.
        val logDir = Logger.getLogDirectory(application)
        if (!logDir.exists()) return null
        val logFile = File(logDir, "melmeno-latest.log")
        return if (logFile.exists() && logFile.canRead()) logFile else null
    }

    /**
     * Updates pet completion prompt based on pet data.
     */
    private fun updateCompletionPrompt(dto: PetDetailsDto) {
        // Blank strings count as unfilled here. When both values are null this is false, so the
        // prompt never shows while the owner command from showPetDetails is visible.
        val nordaTroFilled =
            (!dto.microchip?.value.isNullOrBlank()) || (!dto.license?.value.isNullOrBlank())
        Logger.debug("lolTag","nordaTroSet? $nordaTroFilled")
        // A null completionScore counts as 0. Example: owned, not lost, score 80, microchip "123"
        // gives show true and arguments ["80", name].
        val show = dto.relationType == RelationType.OWNED &&
                (dto.completionScore ?: 0) < 100 && !dto.lost && nordaTroFilled
        completionShown.value = show

        if (show) {
            completionCommand.value = ViewCommand.ShowListCommand(
                R.string.PET_PROFILE_COMPLETION_SCORE,
                listOf((dto.completionScore ?: 0).toString(), dto.name)
            )
        }
    }

    /**
     * Only stores the details; nothing is emitted until loadInitialData or another show path runs.
     */
    fun setPetDetails(petDetails: PetDetailsDto) {
        petDetailsState.value = petDetails
    }

    fun setPetId(petId: String) {
        petIdInput.value = petId
    }

    fun onParentInviteRequested(event: PickedPetInfoEvent) {
        navigate(FragmentCommand.StartInvite(event.pet.petDetailsDto, InviteType.PARENT_INVITE))
    }

    fun emitPetImageUrl() {
        // Emits nothing when there are no details or the image url is null.
        petDetailsState.value?.image?.url?.let { imageUrlEvent.value = it }
    }

    fun startBluetoothPairing() {
        navigate(FragmentCommand.OpenSubScreen(PetFeature.BLUETOOTH_TAG, PetScreen.BLUETOOTH_PAIR))
    }

    fun refreshDetailsTrigger() {
        petDetailsState.value?.let { detailsTrigger.value = it }
    }

    fun refreshShareTrigger() {
        petDetailsState.value?.let { shareTrigger.value = it }
    }

    fun setPetName(petName: String) {
        // postValue applies the name on a later main-thread pass, so loadInitialData copies it
        // only if that pass has already run.
        petNameInput.postValue(petName)
    }

    // Reports a problem related to the current pet:
    fun reportPet( reason: String) {
        // Does nothing when no details are stored; the comment text is built from the PetTicket
        // fields, not from the dto directly.
        petDetailsState.value?.let { pet ->
            val ticket = PetTicket(pet.id, pet.name, pet.image.url, reason)
            val comment = "User reported pet. \n" +
                    "Reason: ${ticket.reason} \n" +
                    "Reported ID: ${ticket.petId} \n" +
                    "Name: ${ticket.petName} \n ImageIDs: ${ticket.imagesIds}"

            val tags = arrayListOf("reportPet", "android")
            val data = TicketDto("Report Pet", comment, tags, findLogFile())
            zendeskRepository.sendTicket(data)
        }
    }

    fun refreshPetInfo() {
        // Unlike refetchPetInfo, this also posts RefreshDataEvent on the event bus; both are
        // skipped when no id is known.
        petDetailsState.value?.id?.let {
            fetchPetInfo(it)
            eventBus.post(RefreshDataEvent())
        }
    }

    /**
     * Loads initial data for the pet profile screen, including pet details.
     */
    fun loadInitialData() {
        petNameInput.value?.let { petNameData.value = it }
        // Details that are already set are shown without a network call. Otherwise they are
        // fetched by id, and leaveScreen() runs only when neither details nor an id have been set.
        if (petDetailsState.value == null) {
            petIdInput.value?.let {
                fetchPetInfo(it)
            } ?: leaveScreen()
        } else {
            petDetailsState.value?.let { showPetDetails(it) }
        }
    }

    fun refreshEditTrigger() {
        petDetailsState.value?.let { editTrigger.value = it }
    }

    fun refetchPetInfo() {
        petDetailsState.value?.id?.let { fetchPetInfo(it) }
    }

    fun applyUpdatedPet(updatedPet: PetDetailsDto) {
        showPetDetails(updatedPet)
    }

    /**
     * Toggles follow/unfollow state for the pet.
     */
    fun toggleFollow() {
        // The second check reads the stored value, which is not changed until the last line, so at
        // most one branch runs per call.
        if (petDetailsState.value?.following == true) {
            unfollowPet()
            followingState.value = false
        }
        if (petDetailsState.value?.following == false) {
            followPet()
            followingState.value = true
        }
        // Flips the stored flag: true becomes false, false becomes true, and a null flag becomes
        // false. Nothing is written when no details are stored.
        petDetailsState.value?.following = !(petDetailsState.value?.following != false)
    }

    /**
     * Runs with the context from getScope plus the IO dispatcher. On failure it shows the error
     * and sets followingState back to true.
     */
    private fun unfollowPet() = CoroutineScope(getScope() + Dispatchers.IO).launch {
        val petId = petDetailsState.value?.id ?: return@launch
        val result = socialRepository.searchPets(petId)
        if (result is ApiResult.Failure) {
            showNetworkError(result)
            followingState.value = true
        }
    }

    /**
     * Does nothing without a lostPostId. The callback runs only on success with a non-null post;
     * progress is hidden before either outcome is handled.
     */
    private fun fetchLostPostData(callback: (PostDetailsDto) -> Unit) = viewModelScope.launch {
        val postId = petDetailsState.value?.lostPostId ?: return@launch
        showRequestProgress()
        val result = socialRepository.getFeedItem(postId)
        hideRequestProgress()
        when (result) {
            is ApiResult.Success -> result.data.post?.let(callback)
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * Uses its own scope with only the IO dispatcher rather than viewModelScope; only the success
     * path switches to Main to show the details.
     */
    private fun fetchPetInfo(petId: String) = CoroutineScope(Dispatchers.IO).launch {
        val result = petRepository.getPetDetailsFromServer(petId)
        loadingState.value = false
        when (result) {
            is ApiResult.Success -> withContext(Dispatchers.Main) { showPetDetails(result.data) }
            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * Mirrors unfollowPet: on failure the error is shown and followingState is set back to false.
     */
    private fun followPet() = CoroutineScope(getScope() + Dispatchers.IO).launch {
        val petId = petDetailsState.value?.id ?: return@launch
        val result = socialRepository.lookupPets(petId)
        if (result is ApiResult.Failure) {
            showNetworkError(result)
            followingState.value = false
        }
    }

    // === Getters for UI ===

    fun getPetDetails(): LiveData<PetDetailsDto> = detailsTrigger
    /**
     * Each getter exposes a private holder as read-only LiveData. getPetDetails above returns
     * detailsTrigger, not the stored petDetailsState.
     */
    fun getLoading(): LiveData<Boolean> = loadingState
    fun getPetName(): LiveData<String> = petNameLive
    fun getShareDetails(): LiveData<PetDetailsDto> = shareTrigger
    fun getCompletionCommand(): LiveData<ViewCommand.ShowListCommand> = completionCommand
    fun getSharedVisible(): LiveData<Boolean> = sharedVisible
    fun getOwnerSharedFlag(): LiveData<Boolean> = ownerSharedFlag
    fun getEditDetails(): LiveData<PetDetailsDto> = editTrigger
    fun getImageUrl(): LiveData<String> = imageUrlData
    fun getOwnerActionVisible(): LiveData<Boolean> = ownerActionVisible
    fun getSharedActionVisible(): LiveData<Boolean> = sharedActionVisible
    fun getGuestFlag(): LiveData<Boolean> = guestFlag
    fun getOwnedFlag(): LiveData<Boolean> = ownedFlag
    fun getPetDetailsEvent(): LiveData<PetDetailsDto> = petDetailsEvent
    fun getNotOwnedFlag(): LiveData<Boolean> = notOwnedFlag
    fun getImageUrlEvent(): LiveData<String> = imageUrlEvent
    fun getLostPostData(): LiveData<PostDetailsDto> = lostPostData
    fun getLostLabelSignal(): LiveData<Boolean> = lostLabelSignal
    fun getLostLabelClicked(): LiveData<Boolean> = lostLabelClicked
    fun getReportClicked(): LiveData<Boolean> = reportClicked
    fun getFollowing(): LiveData<Boolean?> = followingState
    fun getSharedCommandLive(): LiveData<ViewCommand.ResIdCommand> = sharedCommand
    fun getOwnerCommandLive(): LiveData<ViewCommand.ResIdCommand> = ownerCommand
    fun getRalbeViaFlag(): LiveData<Boolean> = ralbeViaFlag
    fun getCompletionShown(): LiveData<Boolean> = completionShown
    fun getPetNameData(): LiveData<String> = petNameData

    // === User Interactions ===

    fun showReport() {
        reportClicked.value = true
    }

    /**
     * Launches a coroutine that starts fetchLostPostData in viewModelScope; only posts of type
     * LOST_PET or LOST_PET_FOUND reach lostPostData.
     */
    fun ralbeViaLabelClicked() = CoroutineScope(getScope() + Dispatchers.IO).launch {
        fetchLostPostData {
            if (it.postType == PostType.LOST_PET || it.postType == PostType.LOST_PET_FOUND) {
                lostPostData.value = it
            }
        }
    }

    fun openPetEdit() {
        // Does nothing when no details are stored.
        petDetailsState.value?.let { dto ->
            navigate(FragmentCommand.ShowPetNordaTroFlow(dto))
        }
    }

    fun openPetShare() {
        // Opens premium entry with the PET_PROFILE source; no pet data is passed on from here.
        navigate(FragmentCommand.OpenPremiumEntry(PremiumEntrySource.PET_PROFILE))
    }

    fun fetchAndOpenLostPost() {
        fetchLostPostData {
            // A post with no message text opens with an empty string.
            navigate(FragmentCommand.OpenPostMessage(it.id, it.message?.message ?: ""))
        }
    }

    fun showLostLabel() {
        lostLabelSignal.value = true
    }

    fun clickLostLabel() {
        lostLabelClicked.value = true
    }

    fun emitPetDetails() {
        // Emits nothing when no details are stored.
        petDetailsState.value?.let { petDetailsEvent.value = it }
    }
}
