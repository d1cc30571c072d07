/*
 * Holds the pet shown on a profile screen and turns it into two lists of tag actions plus
 * visibility commands. It then routes each tapped action to a LiveData the screen observes, or to
 * a confirmation popup. setPet must come first: handleAction, onEditClicked, refresh,
 * openDirectMessage and both confirm handlers read petLiveData and return quietly while it is
 * empty. updateActions is the one place that rebuilds both lists and the empty and owner
 * visibility commands, and it runs again with the reloaded pet after a successful unpair confirm.
 * Removal and unpairing end by posting PetRemovedEvent or RefreshBeaconsEvent on the EventBus.
 */
package com.bralator.melmeno.pet_profile.tag_and_actions

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import org.greenrobot.eventbus.EventBus
import app.chat.PetVisibility
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.event.FeatureStore
import app.messaging.ConversationKey
import app.messaging.GetConversationByKeyUseCase
import app.pet.data.PetRepository
import app.galtavo.TagAction
import app.galtavo.TagActionCallback
import app.galtavo.buildPetActions
import app.galtavo.buildTagActions
import app.user.UserRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.location_history.model.SimplePetDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet_profile.PetRemovedEvent
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements TagActionCallback so the action lists can hand taps back through onTagActionClicked.
 * The FeatureStore goes to both action builders, and UserRepository supplies the account flags and
 * the promo code.
 */
class PetTagAndActionsViewModel(
    private val petRepository: PetRepository,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
    private val getConversationDetailsUseCase: GetConversationByKeyUseCase,
    private val premiumFeatureManager: FeatureStore
) : BaseViewModel(), TagActionCallback {

    /**
     * Current pet and the shared state every handler reads through value. It is written by setPet
     * via postValue and set directly after a successful unpair reload.
     */
    private val petLiveData: MutableLiveData<PetDetailsDto> = MutableLiveData()
    private val detailVisibilityLiveData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val ownerVisibilityLiveData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val emptyVisibilityLiveData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * actionsLiveData and tagActionsLiveData keep the latest built lists but have no public
     * getter. The screen gets the same lists through primaryActions and secondaryActions.
     */
    private val actionsLiveData: MutableLiveData<List<TagAction>> = MutableLiveData()
    private val tagActionsLiveData: MutableLiveData<List<TagAction>> = MutableLiveData()
    private val primaryActionsLiveData by lazy { EventLiveData<List<TagAction>>() }
    private val secondaryActionsLiveData by lazy { EventLiveData<List<TagAction>>() }
    private val qrCodeLiveData by lazy { EventLiveData<PetDetailsDto>() }
    private val medicalDocLiveData by lazy { EventLiveData<PetDetailsDto>() }
    private val pendingDocumentsLiveData = EventLiveData<Boolean>()
    private val selectedDocumentsLiveData = EventLiveData<Boolean>()
    private val pairTagLiveData = EventLiveData<PetDetailsDto>()
    private val buyTagLiveData = EventLiveData<Boolean>()
    private val buyNameplateLiveData = EventLiveData<String>()
    private val editLiveData = EventLiveData<PetDetailsDto>()
    private val popupLiveData = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val promoCodeLiveData = EventLiveData<String>()
    private val melmenoProLiveData = EventLiveData<Boolean>()
    private val welriRiaLiveData = EventLiveData<PetDetailsDto>()
    private val reportLostLiveData = EventLiveData<PetDetailsDto>()
    private val freeBatteriesLiveData = EventLiveData<Boolean>()
    private val scanHistoryLiveData = EventLiveData<SimplePetDto>()
    private val tagSelfCheckLiveData = EventLiveData<Boolean>()
    private val unpairPopupLiveData by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }
    private val petRemovedLiveData = EventLiveData<Boolean>()
    private val lostPostLiveData by lazy { EventLiveData<ViewCommand.ScrollCommand>() }

    val detailVisibility: LiveData<ViewCommand.ResIdCommand> get() = detailVisibilityLiveData
    val ownerVisibility: LiveData<ViewCommand.ResIdCommand> get() = ownerVisibilityLiveData
    val emptyVisibility: LiveData<ViewCommand.ResIdCommand> get() = emptyVisibilityLiveData
    val petRemoved: LiveData<Boolean> get() = petRemovedLiveData
    val primaryActions: LiveData<List<TagAction>> get() = primaryActionsLiveData
    val secondaryActions: LiveData<List<TagAction>> get() = secondaryActionsLiveData
    val qrCode: LiveData<PetDetailsDto> get() = qrCodeLiveData
    val promoCode: LiveData<String> get() = promoCodeLiveData
    val buyNameplate: LiveData<String> get() = buyNameplateLiveData
    val buyTag: LiveData<Boolean> get() = buyTagLiveData
    val pendingDocuments: LiveData<Boolean> get() = pendingDocumentsLiveData
    val selectedDocuments: LiveData<Boolean> get() = selectedDocumentsLiveData
    val freeBatteries: LiveData<Boolean> get() = freeBatteriesLiveData
    val scanHistory: LiveData<SimplePetDto> get() = scanHistoryLiveData
    val medicalDocumentation: LiveData<PetDetailsDto> get() = medicalDocLiveData
    val pairTag: LiveData<PetDetailsDto> get() = pairTagLiveData
    val melmenoPro: LiveData<Boolean> get() = melmenoProLiveData
    val lostPost: LiveData<ViewCommand.ScrollCommand> get() = lostPostLiveData

    val popup: LiveData<ViewCommand.ShowPopupCommand> get() = popupLiveData
    val edit: LiveData<PetDetailsDto> get() = editLiveData
    val reportLost: LiveData<PetDetailsDto> get() = reportLostLiveData
    val tagSelfCheck: LiveData<Boolean> get() = tagSelfCheckLiveData
    val unpairPopup: LiveData<ViewCommand.ShowPopupCommand> get() = unpairPopupLiveData
    val welriRia: LiveData<PetDetailsDto> get() = welriRiaLiveData

    /**
     * Maps each TagAction to one outgoing command, passing the current pet, its name or a true
     * flag. REPLACE_TAG and UN_PAIR_TAG only show a popup carrying a PendingAction, so their real
     * work waits for a later confirm call. Returns at once when no pet is set.
     */
    private fun handleAction(action: TagAction) {
        val pet = petLiveData.value ?: return
        when (action) {
            TagAction.PAIR_TAG -> pairTagLiveData.value = pet
            // The pet's name is the format argument for the popup strings, and
            // PendingAction.REPLACE_TAG identifies which action the popup confirms.
            TagAction.REPLACE_TAG -> popupLiveData.value =
                ViewCommand.ShowPopupCommand(
                    ActionPopupData(
                        R.string.TAG_REPLACE_POPUP_TITLE,
                        R.string.TAG_REPLACE_POPUP_BODY,
                        R.string.PET_PROFILE_TAG_RELATED_REPLACE_A_TAG,
                        R.string.COMMON_CANCEL,
                        PendingAction.REPLACE_TAG,
                        listOf(pet.name)
                    )
                )
            TagAction.BUY_TAG -> buyTagLiveData.value = true
            TagAction.BUY_NAMEPLATE -> buyNameplateLiveData.value = pet.name
            TagAction.WALK_DIARY -> welriRiaLiveData.value = pet
            TagAction.REPORT_LOST -> reportLostLiveData.value = pet
            // Both battery actions share one path: they emit the promo code read from
            // UserRepository at the moment of the tap.
            TagAction.BUY_BATTERIES, TagAction.BUY_BATTERIES_PROMO -> promoCodeLiveData.value =
                userRepository.getPromoCode()
            TagAction.MELMENO_PRO -> melmenoProLiveData.value = true
            TagAction.FREE_BATTERIES -> freeBatteriesLiveData.value = true
            // Only id and name are copied into the lighter SimplePetDto for scan history.
            TagAction.SCAN_HISTORY -> scanHistoryLiveData.value = SimplePetDto(pet.id, pet.name)
            TagAction.TORTEVAN -> tagSelfCheckLiveData.value = true
            TagAction.CHAT -> openDirectMessage()
            TagAction.UN_PAIR_TAG -> {
                // Uses its own unpairPopup LiveData rather than popup. The name falls back to the
                // literal "This pet" when it is null.
                unpairPopupLiveData.value =
                    ViewCommand.ShowPopupCommand(
                        ActionPopupData(
                            R.string.PET_PROFILE_TAG_RELATED_UNPAIR_A_TAG_POP_UP_TITLE,
                            R.string.PET_PROFILE_TAG_RELATED_UNPAIR_A_TAG_POP_UP_BODY,
                            R.string.PET_PROFILE_TAG_RELATED_UNPAIR_A_TAG_POP_UP_BUTTON,
                            R.string.COMMON_CANCEL,
                            PendingAction.UNPAIR_TAG,
                            listOf(petLiveData.value?.name ?: "This pet")
                        )
                    )
            }
            TagAction.PET_QR_CODES -> petLiveData.value?.let { qrCodeLiveData.value = it }
            TagAction.PRINT_LOST_PET_POST -> lostPostLiveData.value =
                ViewCommand.ScrollCommand
            TagAction.MEDICAL_DOCUMENTATION -> medicalDocLiveData.value = pet
        }
    }

    /**
     * Resolves the conversation for a ConversationKey built from PetVisibility.PET and the pet id,
     * in viewModelScope, then navigates to it. Without a pet id nothing is dismissed or tracked.
     */
    private fun openDirectMessage() {
        val petId = petLiveData.value?.id ?: return
        dismissDialog()
        trackEvent(
            "OPENED_FROM_PET_PROFILE",
            "DIRECT_MESSAGING"
        )
        getConversationDetailsUseCase.execute(ConversationKey(PetVisibility.PET, petId), viewModelScope) {
            // Loading is hidden for both outcomes. A failure shows the error and does not
            // navigate, because onSuccess runs only on success.
            hideLoading()
            it.exceptionOrNull()?.let { error -> showThrowableError(error) }
            it.onSuccess { result ->
                navigate(FragmentCommand.OpenConversationAction(result))
            }
        }
    }

    /**
     * Builds both lists from the same pet and pushes each into its stored LiveData and its emitted
     * one. Example: an empty result from buildTagActions gives emptyVisibility View.GONE, and any
     * other result gives View.VISIBLE. ownerVisibility is VISIBLE only when owner is exactly true,
     * so a null owner hides it.
     */
    private fun updateActions(pet: PetDetailsDto) {
        val actions = buildPetActions(
            pet,
            premiumFeatureManager
        )
        actionsLiveData.value = actions
        primaryActionsLiveData.value = actions

        // The two free offers go as "still available" flags. For example, a user who already used
        // the free credit passes false for that offer.
        val tagActions = buildTagActions(
            pet,
            userRepository.hasPremiumAccess(),
            userRepository.isTrialAccount(),
            userRepository.hasFreeBatteries(),
            userRepository.hasPromoCode(),
            premiumFeatureManager
        )
        emptyVisibilityLiveData.value =
            ViewCommand.ResIdCommand(if (tagActions.isEmpty()) View.GONE else View.VISIBLE)
        tagActionsLiveData.value = tagActions
        secondaryActionsLiveData.value = tagActions
        ownerVisibilityLiveData.value =
            ViewCommand.ResIdCommand(if (pet.owner == true) View.VISIBLE else View.GONE)
    }

    /**
     * postValue defers the write to the main thread, so petLiveData.value can still hold the
     * previous pet while updateActions runs. updateActions works only from its argument.
     */
    fun setPet(pet: PetDetailsDto) {
        petLiveData.postValue(pet)
        updateActions(pet)
    }

    fun onEditClicked() {
        petLiveData.value?.let { editLiveData.value = it }
    }

    /**
     * Rebuilds both lists for the stored pet, re-reading the UserRepository flags and
     * FeatureStore. Does nothing before setPet.
     */
    fun refresh() {
        if (petLiveData.value == null) return
        petLiveData.value?.let { updateActions(it) }
    }

    override fun onTagActionClicked(actionType: TagAction) {
        handleAction(actionType)
    }

    /**
     * Confirm step of pet removal, run on a scope built from getScope() plus Dispatchers.IO; the
     * launched Job is the return value. It returns before dismissing the dialog when there is no
     * pet or its id is null. It deletes the remote record first and, only on success, the local
     * pet, then posts PetRemovedEvent with the id and sets petRemoved.
     */
    fun removePetConfirmClicked() = CoroutineScope(getScope() + Dispatchers.IO).launch {
        val pet = petLiveData.value ?: return@launch
        val petId = pet.id ?: return@launch
        dismissDialog()
        val result = petRepository.deletePetRecord(petId)
        hideLoading()
        when (result) {
            is ApiResult.Success -> {
                // Local deletion follows the remote one, so a failed request leaves the stored pet
                // in place.
                petRepository.deletePet(petId)
                eventBus.post(PetRemovedEvent(petId))
                petRemovedLiveData.value = true
            }

            is ApiResult.Failure -> showNetworkError(result)
        }
    }

    /**
     * Confirm step for the UN_PAIR_TAG popup. On success it reloads the pet's details, posts
     * RefreshBeaconsEvent, shows the tag-removed message and rebuilds both lists from the reloaded
     * pet. On failure it shows the network error and keeps the current pet.
     */
    fun unPairTagConfirmClicked() {
        viewModelScope.launch {
            val pet = petLiveData.value ?: return@launch
            dismissDialog()
            val result = petRepository.getPetDetails(pet.id)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    eventBus.post(RefreshBeaconsEvent())
                    showMessage(R.string.PET_PROFILE_TAG_RELATED_UNPAIR_A_TAG_POP_UP_TAG_REMOVED_CONFIRMATION)
                    // The reloaded pet is stored before the rebuild, so later taps act on the
                    // fresh data.
                    petLiveData.value = result.data
                    updateActions(result.data)
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    /**
     * This method and selectDocuments only emit a true flag. They read no pet, so they also work
     * before setPet.
     */
    fun showPendingDocuments() {
        pendingDocumentsLiveData.value = true
    }

    fun selectDocuments() {
        selectedDocumentsLiveData.value = true
    }
}
