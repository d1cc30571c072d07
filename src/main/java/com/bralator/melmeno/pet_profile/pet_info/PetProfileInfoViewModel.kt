/*
 * Turns a loaded pet's details into many one-shot EventLiveData streams, which the view observes
 * through the *Live() accessors. onPetDetailsLoaded stores the PetDetailsDto, posts every profile
 * field, and works out edit and owner rights from the relation type. It then starts IO coroutines
 * that fetch the pet's parents and, for editors, its guardians into the guardians and parents
 * MutableLiveData. Invite actions (promote, downgrade, remove, accept) change those working copies
 * and call GuardiansRepository. Pet deletion, follow toggles and navigation go to the other
 * repositories, the EventBus, or BaseViewModel's navigate. Many actions read petDetails.value and
 * do nothing until a pet has been loaded.
 */
package com.bralator.melmeno.pet_profile.pet_info

import android.annotation.SuppressLint
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.breeds.CatBreed
import app.breeds.DogBreed
import app.breeds.IdCodec
import org.greenrobot.eventbus.EventBus
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.event.EventType
import app.event.FeatureStore
import app.invite.model.PetRelation
import app.invites.data.GuardiansRepository
import app.location2.DimensionUtils
import app.pet.data.PetRepository
import app.pet.enums.PetFeature
import app.pet.enums.PetScreen
import app.social2.SocialRepository
import app.user.UserRepository
import analytics.AnalyticsTracker
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.dto.InviteDetailsDto
import com.bralator.melmeno.invites.dto.InvitePetRelation
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.MilaRoDto
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoDetailsDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.RelationType
import com.bralator.melmeno.pet_profile.PetRemovedEvent
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.user_list.UserProfileScreenOpenData
import com.bralator.melmeno.util.InviteType
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * The logic reads back petDetails, guardians and parents, which are plain MutableLiveData. Each
 * EventLiveData field is private and only posted to from this class, so it is purely an output to
 * the view. The repositories and FeatureStore are read on demand, and no results are cached apart
 * from those three LiveData values.
 */
class PetProfileInfoViewModel(
    private val petRepository: PetRepository,
    private val guardiansRepository: GuardiansRepository,
    private val socialRepository: SocialRepository,
    private val userRepository: UserRepository,
    private val premiumFeatureManager: FeatureStore,
    private val eventBus: EventBus
) : BaseViewModel() {

    /**
     * Set with setValue in onPetDetailsLoaded, so code running right after that call sees the new
     * pet. deletePet, modifyInvite, the navigation handlers and the invite option handlers return
     * without acting while it is null.
     */
    private val petDetails = MutableLiveData<PetDetailsDto?>()
    /**
     * Working copy of the SHARED invites. It is replaced by fetchPetGuardians and edited by
     * removeInviteLocally, changeInviteRelation and onInviteAccepted, and the view receives it
     * through guardiansList.
     */
    private val guardians = MutableLiveData<MutableList<InviteDetailsDto>?>()
    /**
     * Working copy of the OWNED invites, kept in the same way as guardians and sent to the view
     * through parentsList.
     */
    private val parents = MutableLiveData<MutableList<InviteDetailsDto>?>()
    /**
     * Posted by updateEmptyState as true when the guardian list is empty; enabledState always
     * receives the opposite value.
     */
    private val hasNoInvites = EventLiveData<Boolean>()
    /**
     * Posted only when the guardian list becomes empty, and only if the loaded pet has a name.
     */
    private val petName = EventLiveData<String>()
    private val ownerVisibility = EventLiveData<Boolean>()
    private val ownerStatus = EventLiveData<Boolean>()
    private val learnMore = EventLiveData<Boolean>()
    private val closeLearnMore = EventLiveData<Boolean>()
    private val userProfileOpen = EventLiveData<UserProfileScreenOpenData>()
    private val petNavigateCommands = EventLiveData<ViewCommand.NavigateCommand>()
    private val enabledState = EventLiveData<Boolean>()
    private val canEditEvents = EventLiveData<Boolean>()
    private val editorUserId = EventLiveData<String>()
    private val currentUserId = EventLiveData<String>()
    /**
     * The view's copies of parents and guardians. They can be posted as null when the working list
     * was never loaded.
     */
    private val parentsList = EventLiveData<List<InviteDetailsDto>?>()
    private val guardiansList = EventLiveData<List<InviteDetailsDto>?>()
    private val currentUserOption = EventLiveData<InviteClickedOptionData>()
    private val petInviteOption = EventLiveData<InviteClickedOptionData>()
    private val removeOption = EventLiveData<InviteClickedOptionData>()
    private val changeRelationOption = EventLiveData<InviteClickedOptionData>()
    private val description = EventLiveData<String>()
    private val popupText = EventLiveData<String>()
    private val breedResIds = EventLiveData<List<Int>>()
    private val genderText = EventLiveData<String>()
    private val weightText = EventLiveData<String>()
    private val birthday = EventLiveData<Long>()
    private val hasDescription = EventLiveData<Boolean>()
    private val isAdditionalInfo = EventLiveData<Boolean>()
    private val hasPetInfo = EventLiveData<Boolean>()
    private val hasBreeds = EventLiveData<Boolean>()
    private val hasGender = EventLiveData<Boolean>()
    private val hasBirthday = EventLiveData<Boolean>()
    private val hasWeight = EventLiveData<Boolean>()
    private val hasColors = EventLiveData<Boolean>()
    private val hasColorsFlag = EventLiveData<Boolean>()
    private val hasTwoColors = EventLiveData<Boolean>()
    private val hasActivityLevel = EventLiveData<Boolean>()
    private val activityLevelCommand = EventLiveData<ViewCommand.TextCommand>()
    private val hasPreferredStay = EventLiveData<Boolean>()
    private val preferredStayCommand = EventLiveData<ViewCommand.TextCommand>()
    private val hasAstroSign = EventLiveData<Boolean>()
    private val astroSignRes = EventLiveData<Int>()
    private val hasBehaviors = EventLiveData<Boolean>()
    private val behaviorsText = EventLiveData<String>()
    private val isMilaRoVisible = EventLiveData<Boolean>()
    private val canRemove = EventLiveData<Boolean>()
    /**
     * Up to three colours; updateColorState writes only as many of these as the pet has.
     */
    private val color1 = EventLiveData<PetColor>()
    private val color2= EventLiveData<PetColor>()
    private val color3 = EventLiveData<PetColor>()
    private val acceptInviteOption = EventLiveData<InviteClickedOptionData>()
    private val declineInviteOption = EventLiveData<InviteClickedOptionData>()
    private val downgradeOption = EventLiveData<InviteClickedOptionData>()
    private val pendingInviteOption = EventLiveData<InviteClickedOptionData>()
    private val addMoreDetails = EventLiveData<AddMoreDetailsData>()
    private val navigateToPet = EventLiveData<ViewCommand.NavigateCommand>()
    /**
     * Lazy streams are created on first access, whether that access is a post from this class or
     * the view calling the accessor. Both paths get the same instance.
     */
    private val microchipVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val microchipCommands by lazy { EventLiveData<ViewCommand.TextCommand2>() }
    private val licenseVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val licenseCommands by lazy { EventLiveData<ViewCommand.TextCommand2>() }
    /**
     * Posted by fetchPetParents, while scrollToTopCommands is posted by fetchPetGuardians. The two
     * streams are separate, so the view must observe both.
     */
    private  val scrollCommands by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    /**
     * Posted by fetchPetParents after its request returns; hideKeyboardCommands plays the same
     * role for fetchPetGuardians.
     */
    private val hideKeyboardChannel by lazy { EventLiveData<ViewCommand.HideKeyboard>() }
    private val scrollToTopCommands by lazy { EventLiveData<ViewCommand.ScrollToTop>() }
    private val hideKeyboardCommands by lazy { EventLiveData<ViewCommand.HideKeyboard>() }
    private val editVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private  val pictureCommands by lazy { EventLiveData<ViewCommand.SetProgressCommand>() }
    private val colorCommands by lazy { EventLiveData<ViewCommand.ColorCommand>() }
    private val transferVisibility by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val milaRoVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val medicalVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val renlaTorVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val medicationsText = EventLiveData<ViewCommand.TextCommand2>()
    private val medicationsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val medicalConditionsText = EventLiveData<ViewCommand.TextCommand2>()
    private val medicalConditionsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val requirementsText = EventLiveData<ViewCommand.TextCommand2>()
    private val requirementsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    /**
     * True for SHARED or OWNED pets. fetchPetGuardians reads it when its request finishes, so it
     * reflects the latest loaded pet at that moment.
     */
    private var canEdit = false
    /**
     * True only for OWNED pets. It controls the edit and transfer entry points and the
     * ownerVisibility posted after guardians load.
     */
    private var isOwner = false

    /**
     * The accessors hand out the private streams typed as read-only LiveData, so only this class
     * can post to them.
     */
    fun descriptionLive(): LiveData<String> = description
    fun activityLevelCommandLive(): LiveData<ViewCommand.TextCommand> = activityLevelCommand
    fun behaviorsTextLive(): LiveData<String> = behaviorsText
    fun requirementsVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = requirementsVisibility
    fun birthdayLive(): LiveData<Long> = birthday
    fun medicalConditionsTextLive(): LiveData<ViewCommand.TextCommand2> = medicalConditionsText
    fun breedResIdsLive(): LiveData<List<Int>> = breedResIds
    fun medicationsVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = medicationsVisibility
    fun color1Live(): LiveData<PetColor> = color1
    fun renlaTorVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = renlaTorVisibility
    fun genderTextLive(): LiveData<String> = genderText
    fun medicationsTextLive(): LiveData<ViewCommand.TextCommand2> = medicationsText
    fun petNameLive(): LiveData<String> = petName
    fun medicalVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = medicalVisibility
    fun preferredStayCommandLive(): LiveData<ViewCommand.TextCommand> = preferredStayCommand
    fun color2Live(): LiveData<PetColor> = color2
    fun editVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = editVisibility
    fun popupTextLive(): LiveData<String> = popupText
    fun color3Live() : LiveData<PetColor> = color3
    fun transferVisibilityLive(): LiveData<ViewCommand.ResIdCommand> = transferVisibility
    fun weightTextLive():LiveData<String> = weightText
    fun addMoreDetailsLive():LiveData<AddMoreDetailsData> = addMoreDetails
    fun pictureCommandsLive(): LiveData<ViewCommand.SetProgressCommand>  = pictureCommands
    fun pendingInviteOptionLive(): LiveData<InviteClickedOptionData>  = pendingInviteOption
    fun acceptInviteOptionLive(): LiveData<InviteClickedOptionData>  = acceptInviteOption
    fun colorCommandsLive():LiveData<ViewCommand.ColorCommand> = colorCommands
    fun removeOptionLive():LiveData<InviteClickedOptionData> = removeOption
    fun changeRelationOptionLive():LiveData<InviteClickedOptionData> = changeRelationOption
    fun userProfileOpenLive():LiveData<UserProfileScreenOpenData> = userProfileOpen
    fun licenseVisibilityLive():LiveData<ViewCommand.ResIdCommand> = licenseVisibility
    fun navigateCommandsLive():LiveData<ViewCommand.NavigateCommand> = petNavigateCommands
    fun declineInviteOptionLive():LiveData<InviteClickedOptionData> = declineInviteOption
    fun microchipVisibilityLive():LiveData<ViewCommand.ResIdCommand> = microchipVisibility
    fun navigateToPetLive():LiveData<ViewCommand.NavigateCommand> = navigateToPet
    fun hasDescriptionLive():LiveData<Boolean> = hasDescription
    fun hasActivityLevelLive():LiveData<Boolean> =hasActivityLevel
    fun scrollToTopCommandsLive():LiveData<ViewCommand.ScrollToTop> = scrollToTopCommands
    fun requirementsTextLive():LiveData<ViewCommand.TextCommand2> = requirementsText
    fun isMilaRoVisibleLive():LiveData<Boolean> = isMilaRoVisible
    fun learnMoreLive():LiveData<Boolean> = learnMore
    fun hasAstroSignLive():LiveData<Boolean> = hasAstroSign
    fun closeLearnMoreLive():LiveData<Boolean> = closeLearnMore
    fun currentUserOptionLive():LiveData<InviteClickedOptionData> = currentUserOption
    fun medicalConditionsVisibilityLive():LiveData<ViewCommand.ResIdCommand> = medicalConditionsVisibility
    fun hasBehaviorsLive():LiveData<Boolean> = hasBehaviors
    fun hasBirthdayLive():LiveData<Boolean> = hasBirthday
    fun scrollCommandsLive():LiveData<ViewCommand.ScrollToTop> = scrollCommands
    fun hasBreedsLive():LiveData<Boolean> = hasBreeds
    fun petInviteOptionLive():LiveData<InviteClickedOptionData> = petInviteOption
    fun hasColorsLive():LiveData<Boolean> = hasColors
    fun downgradeOptionLive():LiveData<InviteClickedOptionData> = downgradeOption
    fun hasNoInvitesLive():LiveData<Boolean> = hasNoInvites
    fun guardiansListLive():LiveData<List<InviteDetailsDto>?> = guardiansList
    fun microchipCommandsLive():LiveData<ViewCommand.TextCommand2> = microchipCommands
    fun ownerVisibilityLive():LiveData<Boolean> = ownerVisibility
    fun parentsListLive():LiveData<List<InviteDetailsDto>?> = parentsList
    fun enabledStateLive():LiveData<Boolean> = enabledState
    fun canEditEventsLive():LiveData<Boolean> = canEditEvents
    fun hasPetInfoLive():LiveData<Boolean> = hasPetInfo
    fun ownerStatusLive():LiveData<Boolean> = ownerStatus
    fun canRemoveLive():LiveData<Boolean> = canRemove
    fun hasColorsFlagLive():LiveData<Boolean> = hasColorsFlag
    fun hasGenderLive():LiveData<Boolean> = hasGender
    fun astroSignResLive():LiveData<Int> = astroSignRes
    fun isAdditionalInfoLive():LiveData<Boolean> = isAdditionalInfo
    fun hasPreferredStayLive():LiveData<Boolean> = hasPreferredStay
    fun hasTwoColorsLive():LiveData<Boolean> = hasTwoColors
    fun hasWeightLive():LiveData<Boolean> = hasWeight
    fun editorUserIdLive():LiveData<String> = editorUserId
    fun licenseCommandsLive():LiveData<ViewCommand.TextCommand2> = licenseCommands
    fun currentUserIdLive():LiveData<String> = currentUserId
    fun hideKeyboardCommandsLive():LiveData<ViewCommand.HideKeyboard> = hideKeyboardCommands
    fun hideKeyboardLive():LiveData<ViewCommand.HideKeyboard> = hideKeyboardChannel
    fun milaRoVisibilityLive():LiveData<ViewCommand.ResIdCommand> = milaRoVisibility


    /**
     * Removes the invite from whichever list holds it, working on copies made with toMutableList
     * so the lists held in LiveData are not changed in place. If the same id sits in both lists,
     * it is removed from both. A list that was never loaded stays null and is posted as null.
     * Example: guardians [A, B] and removing B posts [A], so hasNoInvites is false.
     */
    private fun removeInviteLocally(inviteId: String) {
        val currentGuardians = guardians.value?.toMutableList()
        val currentParents = parents.value?.toMutableList()

        // Check if found in either list
        val guardian: InviteDetailsDto? = currentGuardians?.findLast { it.id == inviteId }
        val parent: InviteDetailsDto? = currentParents?.findLast { it.id == inviteId }

        // Remove from the right list
        if (guardian != null) {
            // findLast picks the last match, so only one entry is removed when ids repeat within a
            // list.
            currentGuardians.remove(guardian)
        }
        if (parent != null) {
            currentParents.remove(parent)
        }

        // Update livedata
        guardians.postValue(currentGuardians)
        parents.postValue(currentParents)

        // Notify listeners
        parentsList.postValue(currentParents)
        guardiansList.postValue(currentGuardians)

        // The empty state depends only on guardians; removing a parent leaves hasNoInvites
        // unchanged.
        if (currentGuardians != null) {
            updateEmptyState(currentGuardians)
        }
    }


    /**
     * An entry without a category shows just its name; otherwise the category follows in
     * parentheses. Example: Shy (no category) and Barks (category Noise) give "Shy, Barks
     * (Noise)". An empty list posts hasBehaviors false and still posts an empty string.
     */
    private fun updateBehaviorState(details: PetDetailsDto) {
        val behaviors = details.petInfo?.behavior
        hasBehaviors.postValue(!behaviors.isNullOrEmpty())

        details.petInfo?.behavior?.let { behaviorList ->
            val behaviorDisplayText = behaviorList.map { behavior ->
                if (behavior.category == null) behavior.name else "${behavior.name} (${behavior.category})"
            }
            behaviorsText.postValue(if (behaviorDisplayText.size == 1) {
                behaviorDisplayText.single()
            } else {
                behaviorDisplayText.joinToString(", ")
            })

        }

    }

    /**
     * Converts each stored breed string with the DogBreed or CatBreed valueOf lookup, then
     * collects its nameResId in stored order. Any other pet type posts an empty id list, while
     * hasBreeds can still be true.
     */
    private fun updateBreedState(details: PetDetailsDto) {
        hasBreeds.postValue(!details.petInfo?.breeds.isNullOrEmpty())

        details.petInfo?.breeds?.let { breedsList ->
            val resIds = mutableListOf<Int>()
            when (details.petType) {
                PetType.DOG -> {
                    breedsList.forEach {
                        val breed = DogBreed.valueOf(it)
                        resIds.add(breed.nameResId)
                    }
                }

                PetType.CAT -> {
                    breedsList.forEach {
                        val breed = CatBreed.valueOf(it)
                        resIds.add(breed.nameResId)
                    }
                }

                else -> {}
            }
            breedResIds.postValue(resIds)
        }
    }

    /**
     * hasColorsFlag means there is at least a second colour, and hasTwoColors means there is a
     * third. Example: two colours post flag true, hasTwoColors false, color1 and color2. With four
     * or more colours no branch matches, so only hasColors is posted.
     */
    private fun updateColorState(details: PetDetailsDto) {
        hasColors.postValue(!details.petInfo?.colors.isNullOrEmpty())
        details.petInfo?.colors?.let { colors->
            when(colors.size){
                0->{
                    hasColors.postValue(false)
                }
                1 ->{
                    hasColorsFlag.postValue(false)
                    hasTwoColors.postValue(false)
                    color1.postValue(colors[0])
                }
                2->{
                    hasColorsFlag.postValue(true)
                    hasTwoColors.postValue(false)
                    color1.postValue(colors[0])
                    color2.postValue(colors[1])
                }
                3->{
                    hasColorsFlag.postValue(true)
                    hasTwoColors.postValue(true)
                    color1.postValue(colors[0])
                    color2.postValue(colors[1])
                    color3.postValue(colors[2])
                }
            }
        }
    }

    /**
     * A null or empty list posts GONE. A non-null list then posts visibility again and the names
     * joined with ", ", so an empty list posts GONE twice and an empty text.
     */
    private fun updateMedicalConditionState(profile: MilaRoDto) {
        if (profile.medicalConditions.isNullOrEmpty()) {
            medicalConditionsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        }

        profile.medicalConditions?.let { conditions ->
            medicalConditionsVisibility.postValue(
                ViewCommand.ResIdCommand(if (conditions.isEmpty()) View.GONE else View.VISIBLE))

            val text =
                conditions.map { it.name }
                    .let {
                        if (it.size == 1) it.single()
                        else it.joinToString(", ")
                    }

            medicalConditionsText.postValue(ViewCommand.TextCommand2(text))
        }
    }

    /**
     * Unlike conditions and medications, the requirements value is posted as it stands rather than
     * mapped to names. It returns early when empty, so no stale text is posted.
     */
    private fun updateRequirementsState(profile: MilaRoDto) {
        if (profile.requirements.isNullOrEmpty()) {
            requirementsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            return
        }

        profile.requirements?.let { requirements ->
            requirementsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            requirementsText.postValue(ViewCommand.TextCommand2(requirements))
        }
    }

    /**
     * Same pattern as conditions, but it returns early on null or empty. The isEmpty check inside
     * the let can therefore only pick VISIBLE.
     */
    private fun updateMedicationState(profile: MilaRoDto) {
        if (profile.medications.isNullOrEmpty()) {
            medicationsVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            return
        }

        profile.medications?.let { medications ->
            medicationsVisibility.postValue(
                ViewCommand.ResIdCommand(if (medications.isEmpty()) View.GONE else View.VISIBLE))

            val text =
                medications.map { it.name }
                    .let {
                        if (it.size == 1) it.single()
                        else it.joinToString(", ")
                    }
            medicationsText.postValue(ViewCommand.TextCommand2(text))
        }
    }

    /**
     * Without a medical profile, only owners see the entry point. milaRoVisibility is
     * posted only when a profile exists, so observers keep their previous value otherwise.
     */
    private fun updateMilaRoState(details: PetDetailsDto) {
        // Example: a SHARED pet without a medical profile hides medicalVisibility and
        // renlaTorVisibility.
        if (details.milaRoDetails == null) {
            val visibility = if (details.relationType != RelationType.OWNED) View.GONE else View.VISIBLE
            medicalVisibility.postValue(ViewCommand.ResIdCommand(visibility))
            renlaTorVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        } else {
            medicalVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
            renlaTorVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            // VISIBLE when any one of requirements, conditions or medications is missing, so a
            // partly filled profile keeps the prompt visible.
            milaRoVisibility.postValue(ViewCommand.ResIdCommand(
                if (details.milaRoDetails.isMilaRoIncomplete()) View.VISIBLE else View.GONE
            ))

            updateMedicalConditionState(details.milaRoDetails)
            updateMedicationState(details.milaRoDetails)
            updateRequirementsState(details.milaRoDetails)
        }
    }

    /**
     * Called after updatePetDetailsUi on each load. canEdit and isOwner must be set before the
     * fetches are launched, because fetchPetGuardians reads both when it finishes.
     */
    private fun updatePetRelationState(details: PetDetailsDto) {
        canEdit = details.relationType == RelationType.SHARED || details.relationType == RelationType.OWNED
        isOwner = details.relationType == RelationType.OWNED
        currentUserId.postValue(userRepository.getUserId())

        // Parents are fetched for every relation type; guardians only when canEdit is true.
        fetchPetParents(details.id)
        // The edit entry point is VISIBLE only for an owner whose InviteGuardian feature is off.
        // Example: owner with the feature on gives GONE; non-owner gives GONE either way.
        val editVisibility = if (!isOwner || premiumFeatureManager.isEnabled(EventType.InviteGuardian)) View.GONE else View.VISIBLE

        this.editVisibility.postValue(ViewCommand.ResIdCommand(editVisibility))

        if (canEdit) {
            editorUserId.postValue(userRepository.getUserId())
        }
        canEditEvents.postValue(canEdit)
        // Non-owners never receive a transferVisibility post, so their view keeps whatever state
        // it had.
        if(isOwner){
            val visibility = if (!premiumFeatureManager.isEnabled(EventType.InviteGuardian)) View.GONE else View.VISIBLE
            transferVisibility.postValue(ViewCommand.ResIdCommand(visibility))
        }
        if (canEdit) fetchPetGuardians(details.id)
        ownerStatus.postValue(isOwner)

        // The InvitePetParent feature picks both the picture background drawable and the colour
        // posted below, so the two always change together.
        val drawable = if (premiumFeatureManager.isEnabled(EventType.InvitePetParent)) {
            R.drawable.shape_20_dp_rounded_corner_green_light
        } else {
            R.drawable.shape_20_dp_rounded_corner_purple
        }
        pictureCommands.postValue(ViewCommand.SetProgressCommand(drawable))

        val color: Int = if (premiumFeatureManager.isEnabled(EventType.InvitePetParent)) {
            R.color.primary_500
        } else {
            R.color.white
        }
        colorCommands.postValue(ViewCommand.ColorCommand(color))
    }

    /**
     * Maps a confirmed dialog action to its work. Only REMOVE_GUARDIAN and REMOVE_PET_PARENT send
     * analytics before removing; REMOVE_INVITATION removes silently. The two END actions delete
     * the pet with the matching relation and do nothing if no pet is loaded.
     */
    fun onInfoActionSelected(extraData: InfoActionExtraData) {
        when (extraData.actionType) {
            PendingAction.PROMOTE_TO_PET_PARENT -> {
                modifyInvite(extraData.actionId, InvitePetRelation.OWNED)
            }

            PendingAction.DOWNGRADE_TO_GUARDIAN -> {
                modifyInvite(extraData.actionId, InvitePetRelation.SHARED)
            }

            PendingAction.REMOVE_INVITATION -> {
                removeInvite(extraData.actionId)
            }

            PendingAction.REMOVE_GUARDIAN -> {
                AnalyticsTracker.sendEvent("GUARDIANS_REMOVE_GUARDIAN")
                removeInvite(extraData.actionId)
            }

            PendingAction.REMOVE_PET_PARENT -> {
                AnalyticsTracker.sendEvent("PET_PARENTS_REMOVE_PET_PARENT")
                removeInvite(extraData.actionId)
            }

            PendingAction.END_PARENTHOOD -> {
                petDetails.value?.let { deletePet(it.id, RelationType.OWNED) }
            }

            PendingAction.END_GURADIANING -> {
                petDetails.value?.let { deletePet(it.id, RelationType.SHARED) }
            }

            else -> {}
        }
    }

    fun onLearnMoreClicked() {
        AnalyticsTracker.sendEvent("GUARDIANS_LEARN_MORE")
        learnMore.postValue(true)
    }

    fun onLearnMoreDismissed() {
        this.closeLearnMore.postValue(true)
    }

    /**
     * A null id posts nothing; otherwise only the id is sent, without a username.
     */
    fun openUserProfileById(id: String?) {
        id?.let { this.userProfileOpen.postValue(UserProfileScreenOpenData(it)) }
    }

    fun openUserProfile(userId: String, username: String) {
        this.userProfileOpen.postValue(UserProfileScreenOpenData(userId, username))
    }

    /**
     * A null inviteUserId is checked as an empty string. The flag is written into the caller's
     * object before it is posted, so the caller's instance changes as well.
     */
    fun onCurrentUserOptionSelected(optionData: InviteClickedOptionData) {
        optionData.currentUser = userRepository.isCurrentUser(optionData.inviteUserId?:"")
        currentUserOption.postValue(optionData)
    }

    /**
     * Moves an invite between the lists after the server accepted the change. toMutableList copies
     * only the list, so setting invite.relation also changes the same object inside the list still
     * held by the old LiveData value. If the invite is not found, the unchanged copies are posted
     * again. Example: promoting B from guardians [A, B] to parents [C] posts guardians [A] and
     * parents [C, B].
     */
    private fun changeInviteRelation(id: String, relation : InvitePetRelation) {
        val currentGuardians = guardians.value?.toMutableList()
        val currentParents = parents.value?.toMutableList()

        when (relation) {
            InvitePetRelation.OWNED -> {
                val invite = currentGuardians?.findLast { it.id == id }
                if (invite != null) {
                    invite.relation = InvitePetRelation.OWNED
                    // remove from guardians
                    currentGuardians.remove(invite)
                    // add to parents
                    currentParents?.add(invite)
                }
            }
            InvitePetRelation.SHARED -> {
                val invite = currentParents?.findLast { it.id == id }
                if (invite != null) {
                    invite.relation = InvitePetRelation.SHARED

                    // remove from parents
                    currentParents.remove(invite)

                    // add to guardians
                    currentGuardians?.add(invite)
                }
            }

            else -> {

            }
        }

        // Update LiveData so observers call onChanged
        guardians.postValue(currentGuardians)
        parents.postValue(currentParents)

        // Notify listeners
        parentsList.postValue(currentParents)
        guardiansList.postValue(currentGuardians)
        updateEmptyState(currentGuardians?: emptyList())
    }


    /**
     * The on*Option methods below only forward the clicked option to the view. They add nothing to
     * it, except where pet data is filled in.
     */
    fun onRemoveOptionClicked(data: InviteClickedOptionData) {
        removeOption.postValue(data)
    }

    /**
     * Fills in the current pet's name and id before posting. If no pet is loaded, nothing is
     * posted.
     */
    fun onPetInviteOptionSelected(data: InviteClickedOptionData) {
        petDetails.value?.let {
            data.petName = it.name
            data.petId = it.id
            petInviteOption.postValue(data)
        }
    }

    fun prepareInviteOption(data: InviteClickedOptionData) {
        petDetails.value?.let {
            data.petName = it.name
            data.petId = it.id
            changeRelationOption.postValue(data)
        }
    }

    /**
     * Re-posts the held lists after a failure so the view redraws them from the unchanged working
     * copies.
     */
    private fun showErrorAndRefreshLists(it: ApiResult.Failure) {
        showNetworkError(it)
        parents.value?.let { parentsList.postValue(it) }
        guardians.value?.let { guardiansList.postValue(it) }
    }

    /**
     * Runs in its own IO scope, not getScope(), so onCleared does not cancel it. On success it
     * flips the local following flag through toggleFollowState; on failure it shows the error and
     * re-posts both lists.
     */
    private fun followUser(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.lookupUserProfile(id)) {
            is ApiResult.Success -> {
                toggleFollowState(id)
            }

            is ApiResult.Failure -> showErrorAndRefreshLists(result)
        }
    }

    /**
     * Same flow as followUser but calls getUserProfile. The success path is again
     * toggleFollowState, so both methods only flip the current flag.
     */
    private fun unFollowUser(id: String) = CoroutineScope(Dispatchers.IO).launch {
        when (val result = socialRepository.getUserProfile(id)) {
            is ApiResult.Success -> {
                toggleFollowState(id)
            }

            is ApiResult.Failure -> showErrorAndRefreshLists(result)
        }
    }

    /**
     * The server record is deleted first. Only on success, and only if a pet is still loaded, is
     * the local copy removed, PetRemovedEvent and a PetRelation posted on the EventBus, and the
     * screen left. The PetRelation uses "Pet" as its name when the pet name is null. A non-success
     * result that is not a Failure returns without showing anything.
     */
    private fun deletePet(petId: String, relation: RelationType) = CoroutineScope(Dispatchers.IO).launch {
        val response = petRepository.deletePetRecord(petId)
        if (response !is ApiResult.Success) {
            if (response is ApiResult.Failure) {
                showNetworkError(response)
            }
            return@launch
        }
        if (petDetails.value != null) {
            petRepository.deletePet(petId)
            eventBus.post(PetRemovedEvent(petId))
            eventBus.post(PetRelation(relation, (petDetails.value)?.name ?: "Pet"))
            leaveScreen()
        }
    }

    fun onDeclineOptionSelected(data: InviteClickedOptionData) {
        declineInviteOption.postValue(data)
    }

    fun onDowngradeSelected(data: InviteClickedOptionData) {
        this.downgradeOption.postValue(data)
    }

    fun onPendingInviteSelected(data: InviteClickedOptionData) {
        this.pendingInviteOption.postValue(data)
    }

    fun onAcceptOptionSelected(data: InviteClickedOptionData) {
        this.acceptInviteOption.postValue(data)
    }

    /**
     * Tied to getScope(), so onCleared cancels it. It scrolls to the top before the request and
     * hides the keyboard after it, whatever the result. canEditEvents is posted again at the end,
     * even after a failure.
     */
    private fun fetchPetGuardians(id: String) = CoroutineScope(getScope() + Dispatchers.IO).launch {
        scrollToTopCommands.postValue(ViewCommand.ScrollToTop)
        val result = guardiansRepository.fetchGuardians(id)
        hideKeyboardCommands.postValue(ViewCommand.HideKeyboard)
        when (result) {
            is ApiResult.Success -> {
                val guardiansResult = result.value
                // Stores a mutable copy, so later local edits never change the repository's result
                // list.
                guardians.postValue(guardiansResult.toMutableList())
                updateEmptyState(guardiansResult)
                ownerVisibility.postValue(isOwner)
                guardiansList.postValue(guardiansResult)

            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }
        canEditEvents.postValue(canEdit)

    }

    /**
     * Follows the same flow as fetchPetGuardians, but uses scrollCommands and hideKeyboardChannel.
     * It does not touch the empty state, which depends on guardians only.
     */
    private fun fetchPetParents(id: String) = CoroutineScope(getScope() + Dispatchers.IO).launch {
        scrollCommands.postValue(ViewCommand.ScrollToTop)
        val result = guardiansRepository.fetchParents(id)
        hideKeyboardChannel.postValue(ViewCommand.HideKeyboard)
        when (result) {
            is ApiResult.Success -> {
                val parentsResult = (result.value)
                parents.postValue(parentsResult.toMutableList())
                parentsList.postValue(parentsResult)

            }

            is ApiResult.Failure -> {
                showNetworkError(result)
            }
        }

    }

    /**
     * The invite is removed locally before the request is sent, so the view updates at once. A
     * failure only shows the network error.
     */
    private fun removeInvite(inviteId: String) = CoroutineScope(Dispatchers.IO).launch {
        removeInviteLocally(inviteId)

        when (val response = guardiansRepository.deleteInvite(inviteId)) {

            is ApiResult.Success -> {
            }
            is ApiResult.Failure -> {
                showNetworkError(response)
            }
        }
    }

    /**
     * Does nothing until a pet is loaded. Progress is hidden in both branches before any other
     * work. Only on success does changeInviteRelation move the invite between lists.
     */
    private fun modifyInvite(inviteId: String, relation: InvitePetRelation) =
        CoroutineScope(Dispatchers.IO).launch {
            if (petDetails.value == null) {
                return@launch
            }
            showRequestProgress()
            when (val response = guardiansRepository.modifyInvite(inviteId, relation)) {
                is ApiResult.Success -> {
                    hideRequestProgress()
                    changeInviteRelation(inviteId, relation)
                }

                is ApiResult.Failure -> {
                    hideRequestProgress()
                    showNetworkError(response)
                }
            }
        }

    /**
     * Adds to the list held in LiveData in place and posts that same list to the view stream. Only
     * SHARED invites update the empty state. Any other relation, or a list that was never loaded,
     * adds nothing.
     */
    fun onInviteAccepted(inviteDetails: InviteDetailsDto) {

        if (inviteDetails.relation == InvitePetRelation.OWNED) {
            parents.value?.add(inviteDetails)
            parents.value?.let { parentsList.postValue(it) }
        }
        if (inviteDetails.relation == InvitePetRelation.SHARED) {
            guardians.value?.add(inviteDetails)
            guardians.value?.let {
                guardiansList.postValue(it)
                updateEmptyState(it)

            }
        }
    }

    /**
     * Example: an empty list posts the pet name, hasNoInvites true and enabledState false. A
     * non-empty list posts only the last two, with the values reversed.
     */
    private fun updateEmptyState(list: List<InviteDetailsDto>){
        if(list.isEmpty()){
            petDetails.value?.name?.let { petName.postValue(it) }
        }
        hasNoInvites.postValue(list.isEmpty())
        enabledState.postValue(list.isNotEmpty())
    }

    @SuppressLint("DefaultLocale")
    private fun updatePetDetailsUi(details: PetDetailsDto) {
        // Hidden when the value is null, blank or disabled. The text below is posted for any
        // non-null value that is not disabled, so a blank value still sends its text while the row
        // stays hidden.
        val microchipVisibility = if (details.microchip?.value.isNullOrBlank() || details.microchip?.disabled == true) View.GONE else View.VISIBLE
        this.microchipVisibility.postValue(ViewCommand.ResIdCommand(microchipVisibility))

        details.microchip?.value?.let {
            if (details.microchip?.disabled == true) return@let
            val command = ViewCommand.TextCommand2(it)
            microchipCommands.postValue(command)
        }

        val licenseVisibility = if (details.license?.value.isNullOrBlank() || details.license?.disabled == true) View.GONE else View.VISIBLE
        this.licenseVisibility.postValue(ViewCommand.ResIdCommand(licenseVisibility))

        details.license?.value?.let {
            if (details.license?.disabled == true) return@let
            val command =  ViewCommand.TextCommand2(it)
            licenseCommands.postValue(command)
        }

        // The flag uses isNullOrBlank but the text is posted whenever it is non-null. A blank
        // description therefore updates the text while the flag stays false.
        hasDescription.postValue(!details.petInfo?.description.isNullOrBlank())
        details.petInfo?.description?.let{
            description.postValue(it)
        }
        // The pet's additional info is shown in the tab's special requirements section.
        isAdditionalInfo.postValue(!details.petInfo?.info.isNullOrBlank())
        details.petInfo?.info?.let { popupText.postValue(it) }

        // hasPetInfo is the inverse of isPetInfoEmpty, which ignores description and info; a pet
        // with only those fields reports no pet info.
        hasPetInfo.postValue(!details.petInfo.isPetInfoEmpty())

        updateBreedState(details)

        hasGender.postValue(details.petInfo?.gender != null)

        // The gender name is lowercased with the default locale and passed to
        // DimensionUtils.capitalize. The lambda parameter named details here is the gender, not
        // the pet.
        details.petInfo?.gender?.let { details ->
            genderText.postValue(DimensionUtils.capitalize(details.name.lowercase(Locale.getDefault())))
        }

        hasWeight.postValue(details.petInfo?.weight != null)

        // The stored weight is decoded by IdCodec, and " lbs" is appended to the result.
        details.petInfo?.weight?.let { weight ->
            weightText.postValue("${IdCodec.instance.decode(weight)} lbs")
        }

        hasBirthday.postValue(details.petInfo?.birthday != null)

        details.petInfo?.birthday?.let {
            birthday.postValue(it.toLong())
        }

        updateColorState(details)

        hasAstroSign.postValue(details.petInfo?.astroSign !=null)

        details.petInfo?.astroSign?.let {
            astroSignRes.postValue(it.nameResId)
        }

        hasActivityLevel.postValue(details.petInfo?.activityLevel !=null)

        details.petInfo?.activityLevel?.let {
            val text = ViewCommand.TextCommand(it.nameResId)
            activityLevelCommand.postValue(text)
        }

        hasPreferredStay.postValue(details.petInfo?.preferredStay != null)

        details.petInfo?.preferredStay?.let {
            val text = ViewCommand.TextCommand(it.nameResId)
            preferredStayCommand.postValue(text)
        }

        updateBehaviorState(details)

        // isMilaRoVisible and canRemove always receive the same value: true only for an owner
        // whose pet info is empty.
        isMilaRoVisible.postValue(isOwnerWithEmptyInfo(details))

        canRemove.postValue(isOwnerWithEmptyInfo(details))

        // Runs last, so the medical profile visibilities follow all the other detail posts.
        updateMilaRoState(details)
    }

    fun onPetNavigationRequested() {
        petDetails.value?.let {
            navigateToPet.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenPetDetails(it)))
        }
    }

    /**
     * onEditPetRequested and onEditPetNavigation post the same OpenPetSettings command to the same
     * stream.
     */
    fun onEditPetRequested() {
        petDetails.value?.let {
            this.petNavigateCommands.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenPetSettings(it)))
        }
    }

    fun onEditPetNavigation() {
        petDetails.value?.let {
            petNavigateCommands.postValue(ViewCommand.NavigateCommand(FragmentCommand.OpenPetSettings(it)))
        }
    }

    /**
     * Entry point for each load. It uses setValue, so it must be called on the main thread.
     * Storing the pet before updating the UI lets the helpers and later actions read
     * petDetails.value.
     */
    fun onPetDetailsLoaded(pet: PetDetailsDto) {
        petDetails.value = pet
        updatePetDetailsUi(pet)
        updatePetRelationState(pet)
    }

    /**
     * Refetches both lists regardless of canEdit, unlike a pet load, which fetches guardians only
     * for editors. Does nothing before a pet is loaded.
     */
    fun refreshInvites() {
        petDetails.value?.id?.let { id ->
            fetchPetGuardians(id)
            fetchPetParents(id)
        }
    }

    /**
     * Reposts only the detail fields. Relation state and the invite lists are left as they are.
     */
    fun refreshUi() {
        petDetails.value?.let { updatePetDetailsUi(it) }
    }

    fun onSharePetRequested() {
        navigate(FragmentCommand.OpenSubScreen(PetFeature.SHARING_PET, PetScreen.PET_PROFILE))
    }

    /**
     * With InvitePetParent enabled, it starts a parent invite for the loaded pet (or nothing if
     * none is loaded); otherwise it opens the sharing sub-screen. Analytics are sent only on the
     * invite path.
     */
    fun onInviteParentClicked() {
        if (premiumFeatureManager.isEnabled(EventType.InvitePetParent)) {
            petDetails.value?.let {
                AnalyticsTracker.sendEvent("PET_PARENTS_INVITE_USER")
                navigate(FragmentCommand.StartInvite(it, InviteType.PARENT_INVITE))
            }
        } else {
            onSharePetRequested()
        }
    }

    /**
     * The tap is logged before the feature check, so it is counted even when the sharing screen
     * opens instead.
     */
    fun onInviteGuardianTapped() {
        AnalyticsTracker.sendEvent("GUARDIANS_INVITE_GUARDIAN_TAP")
        if (premiumFeatureManager.isEnabled(EventType.InviteGuardian)) {
            petDetails.value?.let {
                navigate(FragmentCommand.StartInvite(it, InviteType.GUARDIAN_INVITE))
            }
        } else {
            onSharePetRequested()
        }
    }

    fun onFollowUser(userId: String) {
        followUser(userId)
    }

    fun onUnfollowUser(userId: String) {
        unFollowUser(userId)
    }


    /**
     * Opens the add-pet flow at the gender step with the current pet. Nothing happens if no pet is
     * loaded.
     */
    fun onAddGenderClicked(){
        petDetails.value?.let { details->
            addMoreDetails.postValue(AddMoreDetailsData(AddPetFlowViewModel.FlowStep.DETAILS_GENDER, details))
        }
    }

    /**
     * Complete only when requirements, conditions and medications are all present and non-empty.
     */
    private fun MilaRoDto.isMilaRoIncomplete(): Boolean {
        return requirements.isNullOrEmpty() || medicalConditions.isNullOrEmpty() || medications.isNullOrEmpty()
    }

    /**
     * A null info object counts as empty. Otherwise every listed field must be null or empty.
     * Description and info are not checked.
     */
    private fun PetInfoDetailsDto?.isPetInfoEmpty(): Boolean {
        if (this == null) return true
        return this.colors.isNullOrEmpty() && this.birthday == null && this.weight == null
                && this.gender == null && this.breeds.isNullOrEmpty() && this.acitivity == null
                && this.astroSign == null && this.favouriteFood == null && this.personality == null && this.size == null && this.behavior.isNullOrEmpty()
    }

    /**
     * Flips the flag in place on the last matching invited user in each list. Nothing is posted,
     * so the view lists are not re-sent from here.
     */
    private fun toggleFollowState(id: String) {
        parents.value?.findLast { it.invitedUser?.id == id }?.invitedUser?.let {
            it.following = !it.following
        }
        guardians.value?.findLast { it.invitedUser?.id == id }?.invitedUser?.let {
            it.following = !it.following
        }
    }

    private fun isOwnerWithEmptyInfo(details: PetDetailsDto): Boolean {
        return details.relationType == RelationType.OWNED && details.petInfo.isPetInfoEmpty()
    }

    /**
     * Cancels only getScope(), which stops pending guardian and parent fetches. Work launched in
     * its own CoroutineScope(Dispatchers.IO) is not cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        getScope().cancel()
    }
}
