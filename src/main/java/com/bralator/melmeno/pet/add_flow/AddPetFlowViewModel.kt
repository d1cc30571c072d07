/*
 * Holds the state of a multi-step add-pet flow and turns UI input into flow-step events that the
 * screens observe. Setters such as setPetPhoto and setPetName update model LiveData and then
 * re-derive the current step, while stepBack and stepForward move along a fixed pairing of
 * FlowStep values. Once the uploaded image id, name, type and nordaTro numbers are all set,
 * onNordaTroEntered or onConfirm builds a PetInfoCreateDto and sends it to petRepository on the
 * main dispatcher. A success posts petDetails, may link the held QR id and navigates to the
 * pet-added screen; a failure goes to errorEvents or the generic network error. Pet type, name and
 * photo URI survive through a Bundle.
 */
package com.bralator.melmeno.pet.add_flow

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import addpet.AddPetNoOpAnalytics
import addpet.AddPetNoOpBinding
import app.config.ConfigRepository
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.DialogCallback
import app.dialog.InfoActionCallback
import app.error.ApiException
import app.pet.data.PetRepository
import app.safety.model.SafetyNumberData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel.FlowStep.*
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.pet.dto.ActivityLevel
import com.bralator.melmeno.pet.dto.BehavioralIssueDto
import com.bralator.melmeno.pet.dto.Gender
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.PreferredStay
import com.bralator.melmeno.pet.dto.Size
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import org.greenrobot.eventbus.EventBus
import tag.BeaconDevice

/**
 * Implements InfoActionCallback and DialogCallback so dialogs can report back: confirming a dialog
 * resubmits the pet with force set, and selecting an info action navigates to a beacon timeout
 * command.
 */
class AddPetFlowViewModel(
    private val eventBus: EventBus,
    private val petRepository: PetRepository,
    private val configRepository: ConfigRepository,
    private val melmenoApplication: MelmenoApplication
): BaseViewModel(), InfoActionCallback, DialogCallback {

    /**
     * QR id supplied through setMelmenoQrId before submission; it is sent as qrUrl and, after a
     * success, is used to find the matching tag among the returned pet details.
     */
    private val melmenoQrIdHolder by lazy { MutableLiveData<String?>() }

    /**
     * Steps of the flow; stepBack and stepForward use explicit when branches rather than ordinals,
     * so a new constant needs a branch in both to be reachable.
     */
    enum class FlowStep{
        PET_TYPE,
        PET_TYPE_SELECTED,
        PET_PHOTO_ADDED,
        NAME_TYPED,
        PET_BASE_INFO,
        SAFETY_NUMBERS,
        PET_ADDED,
        DETAILS_GENDER,
        DETAILS_SIZE,
        DETAILS_WEIGHT,
        DETAILS_BIRTHDAY,
        DETAILS_COLOR,
        DETAILS_BREED,
        DETAILS_SELECTED_BREED,
        DETAILS_ACTIVITY_LEVEL,
        DETAILS_PREFERRED_STAY,
        BEHAVIOURAL_ISSUES,
        DETAILS_SELECTED_BEHAVIORAL_ISSUES,
        DETAILS_INFO,
        DETAILS_ADDED,
    }

    val macAddress = MutableLiveData<String>()
    val flowStep = EventLiveData<FlowStep>()
    val stepIndex = EventLiveData<Int>()
    val message = EventLiveData<String?>()
    val titleRes = EventLiveData<Int?>()
    val subtitleRes = EventLiveData<Int>()
    val typeSelected = EventLiveData<Boolean>()
    val completed = EventLiveData<Boolean>()
    val commands = EventLiveData<ViewCommand.ScrollCommand>()

    /**
     * Receives only ApiException failures with code 34; every other failure goes through
     * showNetworkError.
     */
    private val errorEvents: EventLiveData<ApiException> by lazy { EventLiveData() }
    fun getErrorLiveData(): LiveData<ApiException> = errorEvents

    // Model part
    val photoUri = MutableLiveData<Uri?>()
    val petType = MutableLiveData<PetType>()
    val uploadedImageId = MutableLiveData<String>()
    val nordaTro = MutableLiveData<SafetyNumberData>()
    val petName = MutableLiveData<String>()
    val petDetails = MutableLiveData<PetDetailsDto>()
    val gender = MutableLiveData<Gender>()
    val size = MutableLiveData<Size>()
    val weight = MutableLiveData<Int>()
    val birthday = MutableLiveData<Long>()
    val colors = MutableLiveData<List<PetColor>>()
    val breeds = MutableLiveData<List<String>>()
    val activityLevel = MutableLiveData<ActivityLevel>()
    val preferredStay = MutableLiveData<PreferredStay>()
    val behavioralIssues = MutableLiveData<List<BehavioralIssueDto>>()
    val detailsInfo = MutableLiveData<String>()

    val editMode = MutableLiveData<Boolean>()

    /**
     * Returns null as soon as the image id, name, type, microchip or license is missing, so
     * nothing is sent; for example, with everything set but nordaTro null, the microchip line
     * returns null. qrUrl may stay null. completed becomes force: false on the first attempt from
     * onNordaTroEntered and true when the user confirms the dialog.
     */
    private fun buildPetInfo(completed: Boolean = false): PetInfoCreateDto? {
        return PetInfoCreateDto(
            imageId = uploadedImageId.value ?: return null,
            name = petName.value ?: return null,
            type = petType.value ?: return null,
            microchip = SafetyNumberDto(nordaTro.value?.microChipNumber ?: return null),
            license = SafetyNumberDto(nordaTro.value?.license ?: return null),
            qrUrl = melmenoQrIdHolder.value,
            force = completed
        )
    }

    /**
     * Dismisses any open dialog before the request and hides loading once a result of either kind
     * arrives.
     */
    private fun addPet(petInfo: PetInfoCreateDto) =
        CoroutineScope(Dispatchers.Main).launch {
            dismissDialog()
            petRepository.addPet(petInfo).apply {
                hideLoading()
                when (this) {
                    is ApiResult.Success -> {
                        onPetAdded(petDetails = value)
                    }
                    is ApiResult.Failure -> {
                        (this.throwable as? ApiException)?.let { ex ->
                            ex.setMessage(melmenoApplication.getString(R.string.SAME_PET_NAME_ERROR_TITLE, petInfo.name))
                            // Error code 34 goes to the dedicated error event, other codes to the generic network error
                            if (ex.code == 34) {
                                errorEvents.postValue(ex)
                            } else {
                                showNetworkError(this)
                            }
                        } ?: run {
                            showNetworkError(this)
                        }
                    }
                }
            }
        }

    /**
     * Posts the details, then, if a QR id is held and qrTags contain a tag with that id (the last
     * match wins), publishes that tag, scrolls, disables config, posts the binding event and shows
     * a success snackbar. The elvis branch posts AddPetNoOpAnalytics both when no id is held and
     * when no tag matches, because the inner let then yields null. Navigation to the pet-added
     * screen happens in every case.
     */
    private fun onPetAdded(petDetails: PetDetailsDto) {
        this.petDetails.postValue(petDetails)
        melmenoQrIdHolder.value?.let { melmenoQrId ->
            petDetails.qrTags.findLast { it.id == melmenoQrId }?.let { tag ->
                telvoNiaSource.postValue(tag)
                commands.postValue(ViewCommand.ScrollCommand)
                configRepository.disable()
                eventBus.post(AddPetNoOpBinding.INSTANCE)
                resourceSnackbarEvents.postValue(ViewCommand.ShowNavItemCommand(
                    R.string.WEB_SCANNED_PAWSCOUTQR_NOT_CONFIGURED_READY_TO_CONFIGURE_CONFIGURED_SUCCESSFULLY_SNACKBAR,
                    R.color.white,
                    backgroundRes = R.drawable.green_8dp_radius_shape
                ))
            }
        } ?: eventBus.post(AddPetNoOpAnalytics.INSTANCE)
        navigate(FragmentCommand.OpenPetAddedScreen)
    }

    // Model part
    // View part
    fun setFlowStep(flowStep: FlowStep) = this.flowStep.postValue(flowStep)

    /**
     * Each photo or name change re-derives the step through validateStep.
     */
    fun setPetPhoto(uri: Uri) {
        photoUri.value = uri
        validateStep()
    }

    fun setPetName(text: String) {
        this.petName.value = text
        validateStep()
    }
    fun setMacAddress(macAddress: String) {
        this.macAddress.value = macAddress
    }

    /**
     * Picking a different type clears the name and photo chosen for the previous one; picking the
     * same type again keeps them.
     */
    fun selectPetType(type: PetType) {
        if (type != petType.value) {
            clearPetType()
        }
        petType.value = type
        typeSelected.postValue(true)
        setFlowStep(PET_TYPE_SELECTED)
    }

    /**
     * Only the currently selected type can be deselected; a tap on any other type is ignored.
     */
    fun deselectPetType(type: PetType) {
        if (type == petType.value) {
            petType.value = null
            typeSelected.postValue(false)
            setFlowStep(PET_TYPE)
        }
    }

    fun setSubtitleRes(subtitleRes: Int?) {
        this.subtitleRes.value = subtitleRes
    }

    fun setTitleRes(titleRes: Int?) {
        this.titleRes.value = titleRes
    }

    fun setMessage(message: String?) {
        this.message.value = message
    }

    fun setStepIndex(stepIndex: Int) {
        this.stepIndex.value = stepIndex
    }

    // Picks the base-info step from whether a photo and a name are present
    private fun validateStep() {
        // The four conditions cover every photo/name combination exactly once, so each call posts
        // one step: photo and name "Rex" give NAME_TYPED, neither gives PET_TYPE_SELECTED, and
        // only a photo or only a name give PET_PHOTO_ADDED. A blank name such as "  " counts as
        // missing.
        if (photoUri.value != null && !petName.value.isNullOrBlank()) {
            setFlowStep(NAME_TYPED)
        }

        if (photoUri.value == null && petName.value.isNullOrBlank()) {
            setFlowStep(PET_TYPE_SELECTED)
        }

        if (photoUri.value != null && petName.value.isNullOrBlank()) {
            setFlowStep(PET_PHOTO_ADDED)
        }

        if (photoUri.value == null && !petName.value.isNullOrBlank()) {
            setFlowStep(PET_PHOTO_ADDED)
        }
    }

    private fun clearPetType() {
        petType.value = null
        petName.value = null
        photoUri.value = null
    }

    /**
     * Passes the current details, which stay null until a pet has been added or editing has
     * started.
     */
    fun navigateToSummary() {
        navigate(FragmentCommand.ShowPetNordaTroFlow(petDetails.value, text = petName.value))
    }

    /**
     * Maps each step to its successor in this pairing, for example PET_TYPE to PET_BASE_INFO and
     * DETAILS_INFO to DETAILS_ADDED; DETAILS_ADDED and a null step fall into the empty else and
     * leave the step unchanged. Weight leads to breed and then birthday, so this order differs
     * from the enum's declaration order.
     */
    fun stepBack() {
        when (flowStep.value) {
            PET_TYPE, PET_TYPE_SELECTED -> flowStep.value = PET_BASE_INFO
            PET_BASE_INFO, PET_PHOTO_ADDED, NAME_TYPED -> flowStep.value = SAFETY_NUMBERS
            SAFETY_NUMBERS -> flowStep.value = PET_ADDED
            PET_ADDED -> flowStep.value = DETAILS_GENDER
            DETAILS_GENDER -> flowStep.value = DETAILS_SIZE
            DETAILS_SIZE -> flowStep.value = DETAILS_WEIGHT
            DETAILS_WEIGHT -> flowStep.value = DETAILS_BREED
            DETAILS_BREED, DETAILS_SELECTED_BREED -> flowStep.value = DETAILS_BIRTHDAY
            DETAILS_BIRTHDAY -> flowStep.value = DETAILS_COLOR
            DETAILS_COLOR -> flowStep.value = DETAILS_ACTIVITY_LEVEL
            DETAILS_ACTIVITY_LEVEL -> flowStep.value = DETAILS_PREFERRED_STAY
            DETAILS_PREFERRED_STAY -> flowStep.value = BEHAVIOURAL_ISSUES
            BEHAVIOURAL_ISSUES, DETAILS_SELECTED_BEHAVIORAL_ISSUES -> flowStep.value = DETAILS_INFO
            DETAILS_INFO -> flowStep.value = DETAILS_ADDED
            else -> {
            }
        }
    }

    /**
     * Reverses each pair of stepBack; PET_TYPE and PET_TYPE_SELECTED have no branch here, so the
     * first step stays where it is.
     */
    fun stepForward() {
        when (flowStep.value) {
            PET_BASE_INFO, PET_PHOTO_ADDED, NAME_TYPED -> flowStep.value = PET_TYPE
            SAFETY_NUMBERS -> flowStep.value = PET_BASE_INFO
            PET_ADDED -> flowStep.value = SAFETY_NUMBERS
            DETAILS_GENDER -> flowStep.value = PET_ADDED
            DETAILS_SIZE -> flowStep.value = DETAILS_GENDER
            DETAILS_WEIGHT -> flowStep.value = DETAILS_SIZE
            DETAILS_BREED, DETAILS_SELECTED_BREED -> flowStep.value = DETAILS_WEIGHT
            DETAILS_BIRTHDAY -> flowStep.value = DETAILS_BREED
            DETAILS_COLOR -> flowStep.value = DETAILS_BIRTHDAY
            DETAILS_ACTIVITY_LEVEL -> flowStep.value = DETAILS_COLOR
            DETAILS_PREFERRED_STAY -> flowStep.value = DETAILS_ACTIVITY_LEVEL
            BEHAVIOURAL_ISSUES, DETAILS_SELECTED_BEHAVIORAL_ISSUES -> flowStep.value = DETAILS_PREFERRED_STAY
            DETAILS_INFO -> flowStep.value = BEHAVIOURAL_ISSUES
            DETAILS_ADDED -> flowStep.value = DETAILS_INFO
            else -> {
            }
        }
    }

    /**
     * All ten detail fields must be set, and an empty colors, breeds or behavioralIssues list
     * blocks saving just as null does. detailsInfo only needs to be non-null, so an empty string
     * passes.
     */
    fun isReadyToSave() =
        gender.value != null &&
        size.value != null &&
        weight.value != null &&
        birthday.value != null &&
        colors.value?.isNotEmpty() == true &&
        breeds.value?.isNotEmpty() == true &&
        activityLevel.value != null &&
        preferredStay.value != null &&
        behavioralIssues.value?.isNotEmpty() == true &&
        detailsInfo.value != null

    /**
     * Posts completion, then moves one step on through stepBack; for example, DETAILS_INFO moves
     * on to DETAILS_ADDED.
     */
    fun markCompleted() {
        completed.postValue(true)
        stepBack()
    }
    // View part

    // Fragment part
    val telraRoSource: MutableLiveData<BeaconDevice> by lazy { MutableLiveData() }
    /**
     * Set from onPetAdded when the returned tags include the held QR id, or from
     * updatePetTelvoNia.
     */
    val telvoNiaSource: MutableLiveData<QrCodeDto> by lazy { MutableLiveData() }

    /**
     * Sets the starting step; touching telraRoSource here also creates its lazy holder with a null
     * value.
     */
    init {
        flowStep.value = PET_TYPE
        telraRoSource.value = null
    }

    /**
     * The update is ignored unless petId matches the pet in petDetails, so events for other pets,
     * or events before any pet exists, change nothing.
     */
    fun updateTelraRo(telraRo: BeaconDevice, petId: String) {
        if (petDetails.value?.id == petId) {
            telraRoSource.value = telraRo
            commands.postValue(ViewCommand.ScrollCommand)
        }
    }

    fun updatePetTelvoNia(telvoNia: QrCodeDto, petId: String) {
        if (petDetails.value?.id == petId) {
            telvoNiaSource.value = telvoNia
            commands.postValue(ViewCommand.ScrollCommand)
        }
    }

    fun setMelmenoQrId(melmenoQrId: String) {
        melmenoQrIdHolder.value = melmenoQrId
    }

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        // Any info action, whatever its extra data, opens the beacon timeout command with the same
        // fixed value.
        navigate(FragmentCommand.BeaconTimeoutAction(6912375030939L))
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }
    // Fragment part

    // Fragments navigation part
    override fun onConfirm() {
        // Resubmits with force set; nothing is sent if a required field has been cleared since the
        // first attempt.
        buildPetInfo(completed = true)?.let {
            addPet(it)
        }
    }
    fun setUploadedImageId(uploadedImageId: String) {
        this.uploadedImageId.value = uploadedImageId
    }

    /**
     * Storing the numbers triggers the first submission with force false; if another required
     * field is missing, the numbers are only stored.
     */
    fun onNordaTroEntered(safetyNumberData: SafetyNumberData) {
        nordaTro.value = safetyNumberData
        buildPetInfo(completed = false)?.let {
            addPet(it)
        }
    }
    // Fragments navigation part

    // State part
    fun restoreState(savedInstanceState: Bundle?) {
        // The type is applied only if the stored value is a PetType, and missing keys leave the
        // current values. Restoring does not call validateStep, so the step is not re-derived.
        savedInstanceState?.getSerializable("PetType")
            ?.let { if (it is PetType) it else null }
            ?.let { petType.value = it }
        savedInstanceState?.getString("PetName")?.let { petName.value = it }
        savedInstanceState?.getString("PetImageUriData")?.let { photoUri.value = Uri.parse(it) }
    }

    /**
     * Only type, name and photo URI (as its string form) are saved; the image id, nordaTro numbers
     * and details are not kept.
     */
    fun onSaveInstanceState(outState: Bundle) {
        petType.value?.let { outState.putSerializable("PetType", it) }
        petName.value?.let { outState.putString("PetName", it) }
        photoUri.value?.let { outState.putString("PetImageUriData", it.toString()) }
    }
    // State part

    fun startEditing(step: FlowStep, petData: PetDetailsDto) {
        // Loads type, name and details from an existing pet and jumps straight to the given step
        // without passing through validateStep.
        editMode.value = true
        petType.value = petData.petType
        petName.value = petData.name
        petDetails.value = petData
        setFlowStep(step)
    }

    fun trackTelraRoClicked() {
        // Both tracking calls report under the "ADD_PET" screen name.
        trackEvent("MORE_INFO_SCREEN_COMPLETED_PAIR_MELMENO_TAG_CLICKED", "ADD_PET")
    }

    fun trackMilaRoClicked() {
        trackEvent("MORE_INFO_SCREEN_COMPLETED_FILL_MEDICAL_PROFILE_CLICKED", "ADD_PET")
    }
}
