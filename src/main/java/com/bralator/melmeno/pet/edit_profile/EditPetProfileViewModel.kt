/*
 * Backs the pet profile edit screen: it keeps a server-side copy and an edited copy of a
 * PetDetailsDto, turns the edited copy into display commands on many one-shot EventLiveData
 * streams, and sends changes back through PetRepository and PetDetailsLoader. populatePetForm must
 * fill both copies before onViewReady, which publishes every field. Text and safety-number
 * callbacks then change the edited copy in place, while most sheet callbacks navigate with it and
 * hand results back through onPetDataUpdated. Saving walks name, description, requirements and
 * safety numbers one request at a time, refreshing the server-side copy after each success, until
 * nothing differs and the edited copy is posted as the result. A picked photo follows its own
 * upload, gallery-replace and profile-photo chain on the IO dispatcher.
 */
package com.bralator.melmeno.pet.edit_profile

import android.app.Application
import android.net.Uri
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.breeds.CatBreed
import app.breeds.DogBreed
import app.breeds.IdCodec

import app.core.ApiResult
import app.core.EventLiveData

import app.dialog.PendingAction

import app.di.provider.ImageRepository

import utils.StringFormatter
import app.location2.TimeFormatter

import app.pet.data.PetRepository

import app.safety.model.SafetyNumber
import app.safety.model.SafetyNumberEventData
import app.safety.model.UpdateSafetyNumberRequestData

import app.nordatro.PetIdentifierType

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.UpdateSafetyNumberDto
import com.bralator.melmeno.pet.dto.GalleryReplaceDto
import com.bralator.melmeno.pet.dto.MilaRoDto
import com.bralator.melmeno.pet.dto.PetColor
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.dto.UpdateStringValueDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData

import editpet.EditPetProfileView

import imaging.ImageTransformation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import petdata.PetDetailsLoader


import java.util.Locale

/**
 * Implements EditPetProfileView: each observe method hands out one private stream that only this
 * class posts into, and the view answers through the interface callbacks below.
 */
class EditPetProfileViewModel(
    private val app: Application,
    private val petRepository: PetRepository,
    private val imageRepository: ImageRepository,
    private val updateNordaTroUseCase: PetDetailsLoader
) : BaseViewModel(), EditPetProfileView {

    /**
     * Last state the server is known to hold. populatePetForm sets it, and each successful save
     * response replaces it, so saveChanges always compares against what was already stored.
     */
    private val originalPet = MutableLiveData<PetDetailsDto>()
    /**
     * Working copy that the setters and number callbacks change in place without posting, so
     * observers of this LiveData are not notified of those edits. onPetDataUpdated and the save
     * and photo responses replace it as a whole.
     */
    private val editedPet = MutableLiveData<PetDetailsDto>()
    /**
     * True from navigate until finish. onRightClicked reads it to choose between confirming an
     * open step and saving the form. Both writers use setValue, so they must run on the main
     * thread.
     */
    private val navigationActive = MutableLiveData(false)
    /** True from a step's check (the marker asks the step to save) until its save's finish: the host stays on the step meanwhile. */
    var stepSaving = false
        private set
    /**
     * Stream behind observeToolbarTitle: the sheet openers post COMMON_EMPTY here, and finish
     * posts PROFILE_EDIT.
     */
    private val operationMessages = EventLiveData<ViewCommand.ShowListCommand>()
    private val avatarEvents = EventLiveData<ViewCommand.LoadImageCommand>()
    private val title = EventLiveData<ViewCommand.ShowTextCommand>()
    private val microchipInput by lazy { EventLiveData<SafetyNumber>() }
    private val licenseInput by lazy { EventLiveData<SafetyNumber>() }
    private val descriptionEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val additionalInfoEvents = EventLiveData<ViewCommand.ShowListCommand>()
    private val genderEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val genderVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val sizeEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val sizeVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val weightEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val weightVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val breedsEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val breedsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val birthdayEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val birthdayVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val astroSignEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val astroSignVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val colorsEvents = EventLiveData<List<PetColor>>()
    private val colorsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val activityLevelEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val activityLevelVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val preferredStayEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val preferredStayVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val behaviorEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val behaviorVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val requirementsEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val medicalConditionsEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val medicalConditionsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val medicationsEvents = EventLiveData<ViewCommand.ShowTextCommand>()
    private val medicationsVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val extraVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    private val actionPopupEvents = EventLiveData<ViewCommand.ShowPopupCommand>()
    private val dialogVisibility = EventLiveData<ViewCommand.ResIdCommand>()
    /**
     * navigate hides this stream and finish shows it again.
     */
    private val operationProgress by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val messageEvents by lazy { EventLiveData<ViewCommand.MessageCommand>() }
    private val leaveConfirmations = EventLiveData<ViewCommand.EmptyMarker>()
    /**
     * Exposed through observeLoading. Only setLoading posts here.
     */
    private val requirementsBackgroundEvents = EventLiveData<ViewCommand.SetProgressCommand>()
    private val saveEnabledEvents = EventLiveData<ViewCommand.SetProgressCommand>()
    /**
     * Receives the identifier type whose input was cleared, from onNumberCleared.
     */
    private val inputTypeEvents by lazy { EventLiveData<PetIdentifierType>() }

    /**
     * Lets the host drive dialogVisibility directly. restoreState and openCalendar post VISIBLE on
     * the same stream, and finish posts GONE.
     */
    fun postVisibility(visibility: ViewCommand.ResIdCommand) {
        dialogVisibility.postValue(visibility)
    }

    /**
     * true maps to the green corner-shape drawable and false to the plain one. setSaveEnabled uses
     * the same mapping on its own stream, so the two never overwrite each other.
     */
    override fun setLoading(loading: Boolean) {
        val res = if (loading) R.drawable.edit_text_corner_shape_green
        else R.drawable.edit_text_corner_shape
        val command = ViewCommand.SetProgressCommand(res)
        requirementsBackgroundEvents.postValue(command)
    }

    override fun setSaveEnabled(enabled: Boolean) {
        val res = if (enabled) R.drawable.edit_text_corner_shape_green
        else R.drawable.edit_text_corner_shape
        val command = ViewCommand.SetProgressCommand(res)
        saveEnabledEvents.postValue(command)
    }

    private fun showMessage(message: Int) {
        operationMessages.postValue(
            ViewCommand.ShowListCommand(message)
        )
    }

    /**
     * Pattern shared by every SheetEvent opener: without an edited copy nothing happens. Otherwise
     * the current edited object travels in the command, so the sheet sees the in-place edits made
     * so far. This one opens the weight sheet.
     */
    override fun onBackClicked() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.WeightEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun finishScreen() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.BehaviorEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun resetForm() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.ActivityEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun openPhotoPicker() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.BreedsEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * Opens the same BirthdateEvent sheet as scrollToTop.
     */
    override fun clearForm() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.BirthdateEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * Does nothing: navigationActive and both copies stay as they are.
     */
    override fun onDismissed() {
    }

    override fun showConfirmDialog() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.SizeEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun dismissKeyboard() {
        val details = editedPet.value ?: return
        navigate(FragmentCommand.SheetEvent.StayEvent(details))
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun onSaveClicked() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.ColorEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    override fun scrollToTop() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.BirthdateEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * Unlike the sheet openers, this also posts VISIBLE to dialogVisibility. finish posts GONE
     * there when the step closes.
     */
    override fun restoreState() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.PetDetailsScreen(details)
        navigate(command)
        dialogVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * Same as restoreState, but sends the PetDetailsEventZ command.
     */
    override fun openCalendar() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.PetDetailsEventZ(details)
        navigate(command)
        dialogVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * The picked URI is shown at once as a preview. The upload then needs originalPet for the pet
     * id and the current image id, so without it only the preview changes.
     */
    override fun showPhoto(photoUri: Uri) {
        avatarEvents.postValue(
            ViewCommand.LoadImageCommand(
                photoUri.toString(),
                R.drawable.user_profile_edit_avatar,
                R.dimen.account_avatar_size,
                transformation = ImageTransformation()
            )
        )
        val details = originalPet.value ?: return
        // The photo chain is separate from the save chain: originalPet is not updated, and
        // hasChanges does not compare the image.
        uploadPhoto(photoUri, details.id, details.image.id)
    }

    /**
     * Decides how to leave. With either copy missing it leaves directly. With no difference in the
     * five groups that hasChanges checks, it posts the edited copy as the result. Otherwise it
     * asks whether to discard, tagged PendingAction.EDIT_PET. Edits to fields outside those
     * groups, such as gender or colors, never trigger the question.
     */
    override fun hideKeyboard() {
        val original = originalPet.value
        val edited = editedPet.value
        if (original == null || edited == null) {
            leaveScreen()
            return
        }
        val hasChanges = hasChanges(original, edited)
        if (!hasChanges) {
            val result = editedPet.value
            if (result != null) postResult(result)
        } else {
            val data = ActionPopupData(
                R.string.DISCARD_CHANGES,
                R.string.DISCARD_CHANGED_DESC,
                R.string.COMMON_KEEP,
                R.string.COMMON_DISCARD,
                PendingAction.EDIT_PET
            )
            actionPopupEvents.postValue(ViewCommand.ShowPopupCommand(data))
        }
    }

    /**
     * Sets the name on the edited copy in place. Nothing is posted, so the title keeps the old
     * text until publishPetDetails runs again.
     */
    override fun showBreedName(text: String) {
        val details = editedPet.value ?: return
        details.name = text
    }

    /**
     * Writes into milaRoDetails.requirements. When milaRoDetails is null, the text is dropped.
     */
    override fun setPetName(text: String) {
        val details = editedPet.value ?: return
        details.milaRoDetails?.requirements = text
    }

    /**
     * Writes into petInfo.description. A null petInfo drops the text.
     */
    override fun setPetNameError(text: String) {
        val details = editedPet.value ?: return
        details.petInfo?.description = text
    }

    /**
     * Routes an incoming identifier value only to the microchip or license display stream.
     * editedPet is not changed here, and other PetIdentifierType values are ignored.
     */
    override fun setPetType(event: SafetyNumberEventData) {
        when (event.type) {
            PetIdentifierType.MICRO_CHIP_NUMBER -> {
                microchipInput.postValue(SafetyNumber(event.value))
            }

            PetIdentifierType.LICENSE_NUMBER -> {
                licenseInput.postValue(SafetyNumber(event.value))
            }

            else -> {}
        }
    }

    /**
     * Opens the gender sheet, following the same pattern as onBackClicked.
     */
    override fun onBackPressed() {
        val details = editedPet.value ?: return
        val command = FragmentCommand.SheetEvent.GenderEvent(details)
        navigate(command)
        showMessage(R.string.COMMON_EMPTY)
    }

    /**
     * Runs the save chain from its first differing group.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        saveChanges()
    }

    /**
     * Leaves without saving anything.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        leaveScreen()
    }

    /**
     * Updates the value in place. If the edited copy has no microchip or license object, the input
     * is dropped; otherwise hasMicrochipChanged or hasLicenseChanged pick up the change at save
     * time.
     */
    override fun onNumberSelected(text: String, type: PetIdentifierType) {
        when (type) {
            PetIdentifierType.MICRO_CHIP_NUMBER -> editedPet.value?.microchip?.value = text
            PetIdentifierType.LICENSE_NUMBER -> editedPet.value?.license?.value = text
            else -> {}
        }
    }

    /**
     * Stores the toggle as the identifier's disabled flag. A flip alone counts as a change when
     * saving.
     */
    override fun onNumberToggled(isToggled: Boolean, type: PetIdentifierType) {
        when (type) {
            PetIdentifierType.MICRO_CHIP_NUMBER -> editedPet.value?.microchip?.disabled = isToggled
            PetIdentifierType.LICENSE_NUMBER -> editedPet.value?.license?.disabled = isToggled
            else -> {}
        }
    }

    override fun onNumberCleared(type: PetIdentifierType) {
        inputTypeEvents.postValue(type)
    }

    /**
     * While a step is open, the press confirms that step: stepSaving is raised and the leave
     * marker asks the host to save it. With no step open, the whole form is saved.
     */
    override fun onRightClicked() {
        val isNavigationActive = navigationActive.value ?: false
        if (isNavigationActive) {
            stepSaving = true
            leaveConfirmations.postValue(ViewCommand.EmptyMarker)
        } else {
            saveChanges()
        }
    }

    override fun onLeftClicked() {
        finish()
    }

    /**
     * A step's result replaces the edited copy as a whole, and finish then closes the step. The
     * display streams are not republished here.
     */
    override fun onPetDataUpdated(petData: PetDetailsDto) {
        editedPet.value = petData
        finish()
    }

    /**
     * Publishing reads editedPet, so populatePetForm has to run first or nothing is shown.
     */
    override fun onViewReady() {
        super.onViewReady()
        publishPetDetails()
    }

    override fun finish() {
        // Steps back: the host pops the open step, or leaves the form (observeLeaveConfirmation).
        stepSaving = false
        leaveConfirmations.postValue(ViewCommand.EmptyMarker)
        showMessage(R.string.PROFILE_EDIT)
        // setValue, so finish must be called on the main thread. Clearing the flag makes the next
        // right click save instead of confirming a step.
        navigationActive.value = false
        dialogVisibility.postValue(ViewCommand.ResIdCommand(View.GONE))
        operationProgress.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Builds two separate PetDetailsDto objects from the input, so in-place edits to the edited
     * one leave originalPet as the comparison base.
     */
    override fun populatePetForm(petDetailsDto: PetDetailsDto) {
        originalPet.value = PetDetailsDto(petDetailsDto)
        editedPet.value = PetDetailsDto(petDetailsDto)
    }

    /**
     * Marks a step as open. operationProgress stays hidden until finish shows it again.
     */
    override fun navigate(destination: FragmentCommand) {
        super.navigate(destination)
        operationProgress.postValue(ViewCommand.ResIdCommand(View.GONE))
        navigationActive.value = true
    }

    /**
     * Checks the same five groups that saveChanges saves, in a different order. Only hideKeyboard
     * uses it.
     */
    private fun hasChanges(original: PetDetailsDto, edited: PetDetailsDto): Boolean {
        return hasNameChanged(original, edited) ||
                hasDescriptionChanged(original, edited) ||
                hasRequirementsChanged(original, edited) ||
                hasMicrochipChanged(original, edited) ||
                hasLicenseChanged(original, edited)
    }

    /**
     * A null microchip posts nothing, so the input keeps whatever it showed before. publishLicense
     * behaves the same way.
     */
    private fun publishMicrochip(microchip: SafetyNumberDto?) {
        microchip?.let {
            microchipInput.postValue(SafetyNumber(it))
        }
    }

    private fun publishLicense(license: SafetyNumberDto?) {
        license?.let {
            licenseInput.postValue(SafetyNumber(it))
        }
    }

    /**
     * The description is posted only when present. The additional-info command is always posted,
     * with the name as its argument, or an empty string when the name is missing.
     */
    private fun publishDescriptionAndAbout(data: PetDetailsDto?) {
        data?.petInfo?.description?.let { description ->
            descriptionEvents.postValue(ViewCommand.ShowTextCommand(description))
        }
        val name = data?.name.orEmpty()
        additionalInfoEvents.postValue(
            ViewCommand.ShowListCommand(
                R.string.ADD_PET_ADDITIONAL_INFO_ABOUT_PLACEHOLDER,
                listOf(name)
            )
        )
    }

    /**
     * The let block ends in postValue, which returns Unit, so the elvis branch runs only when the
     * chain to gender is null; the gender visibility stream then gets VISIBLE. In all these
     * publishers, visibility streams only ever receive VISIBLE, never GONE. The enum name is
     * lowercased with the default locale before StringFormatter.capitalize.
     */
    private fun publishGender(data: PetDetailsDto?) {
        data?.petInfo?.gender?.let { gender ->
            val genderName = StringFormatter.capitalize(gender.name.lowercase(Locale.getDefault()))
            genderEvents.postValue(ViewCommand.ShowTextCommand(genderName))
        } ?: genderVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Same shape as publishGender, using the size enum name.
     */
    private fun publishSize(data: PetDetailsDto?) {
        data?.petInfo?.size?.let { size ->
            val sizeName = StringFormatter.capitalize(size.name.lowercase(Locale.getDefault()))
            sizeEvents.postValue(ViewCommand.ShowTextCommand(sizeName))
        } ?: sizeVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * The weight is converted with toInt() before IdCodec.instance.decode, and " lbs" is appended
     * to the decoded value.
     */
    private fun publishWeight(data: PetDetailsDto?) {
        data?.petInfo?.weight?.let { weight ->
            val weightName = "${IdCodec.instance.decode(weight.toInt())} lbs"
            weightEvents.postValue(ViewCommand.ShowTextCommand(weightName))
        } ?: weightVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Each stored breed string must match a DogBreed or CatBreed constant name exactly, since enum
     * valueOf throws IllegalArgumentException otherwise. For any other pet type the name list is
     * empty, so an empty string is posted. One name is shown alone, and several are joined with ",
     * ".
     */
    private fun publishBreeds(data: PetDetailsDto?) {
        val breeds = data?.petInfo?.breeds
        if (breeds.isNullOrEmpty()) {
            breedsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            return
        }
        data?.petInfo?.breeds?.let { breeds ->
            val breedNames = when (data?.petType) {
                PetType.DOG -> breeds.map { DogBreed.valueOf(it).nameResId }
                PetType.CAT -> breeds.map { CatBreed.valueOf(it).nameResId }
                else -> emptyList()
            }
            val breedsString = when (breedNames.size) {
                1 -> app.getString(breedNames.first())
                else -> breedNames.map { app.getString(it) }.joinToString(", ")
            }
            breedsEvents.postValue(ViewCommand.ShowTextCommand(breedsString))
        }
    }

    /**
     * birthday.toLong() is passed to TimeFormatter.formatDateTime along with the application
     * context. A null birthday shows the birthday visibility stream instead.
     */
    private fun publishBirthday(data: PetDetailsDto?) {
        data?.petInfo?.birthday?.let { birthday ->
            val dateTime = TimeFormatter.formatDateTime(app.applicationContext, birthday.toLong())
            birthdayEvents.postValue(ViewCommand.ShowTextCommand(dateTime))
        } ?: birthdayVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    private fun publishAstroSign(data: PetDetailsDto?) {
        data?.petInfo?.astroSign?.let { astroSign ->
            val astroSignString = app.getString(astroSign.nameResId)
            astroSignEvents.postValue(ViewCommand.ShowTextCommand(astroSignString))
        } ?: astroSignVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Colors go out as the raw list for the view to render. A null or empty list shows the colors
     * visibility stream.
     */
    private fun publishColors(data: PetDetailsDto?) {
        val colors = data?.petInfo?.colors
        if (colors.isNullOrEmpty()) {
            colorsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            return
        }
        data?.petInfo?.colors?.let { colors ->
            colorsEvents.postValue(colors)
        }
    }

    private fun publishActivityLevel(data: PetDetailsDto?) {
        data?.petInfo?.activityLevel?.let { activityLevel ->
            val activityLevelName = app.getString(activityLevel.nameResId)
            activityLevelEvents.postValue(ViewCommand.ShowTextCommand(activityLevelName))
        } ?: activityLevelVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    private fun publishPreferredStay(data: PetDetailsDto?) {
        data?.petInfo?.preferredStay?.let { preferredStay ->
            val preferredStayName = app.getString(preferredStay.nameResId)
            preferredStayEvents.postValue(ViewCommand.ShowTextCommand(preferredStayName))
        } ?: preferredStayVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
    }

    /**
     * Each issue becomes its name, or its name with the category in parentheses; for example, name
     * Barking with category Night gives "Barking (Night)". The entries are then combined by
     * joinNames.
     */
    private fun publishBehavior(data: PetDetailsDto?) {
        val behavior = data?.petInfo?.behavior
        if (behavior.isNullOrEmpty()) {
            behaviorVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            return
        }
        data?.petInfo?.behavior?.let { issues ->
            val collection = mutableListOf<String>()
            issues.map {
                val issueString = if (it.category == null) it.name
                else "${it.name} (${it.category})"
                collection.add(issueString)
            }
            val behaviorString = joinNames(collection)
            behaviorEvents.postValue(ViewCommand.ShowTextCommand(behaviorString))
        }
    }

    /**
     * Requirements are posted only when present and have no visibility stream. The medication and
     * condition publishers handle a null milaRoDetails themselves, each showing its own visibility
     * stream.
     */
    private fun publishMilaRo(data: PetDetailsDto) {
        data.milaRoDetails?.requirements?.let { requirements ->
            requirementsEvents.postValue(ViewCommand.ShowTextCommand(requirements))
        }
        publishMedications(data.milaRoDetails)
        publishMedicalConditions(data.milaRoDetails)
    }

    /**
     * Lists medication names. A null or empty list shows the medications visibility stream
     * instead.
     */
    private fun publishMedications(data: MilaRoDto?) {
        val collection = mutableListOf<String>()
        val medications = data?.medications
        if (medications.isNullOrEmpty()) {
            medicationsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            return
        }
        data?.medications?.forEach { issue ->
            collection.add(issue.name)
        }
        val medicationsString = joinNames(collection)
        medicationsEvents.postValue(ViewCommand.ShowTextCommand(medicationsString))
    }

    private fun publishMedicalConditions(data: MilaRoDto?) {
        val collection = mutableListOf<String>()
        val conditions = data?.medicalConditions
        if (conditions.isNullOrEmpty()) {
            medicalConditionsVisibility.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            return
        }
        data?.medicalConditions?.forEach { issue ->
            collection.add(issue.name)
        }
        val conditionsString = joinNames(collection)
        medicalConditionsEvents.postValue(ViewCommand.ShowTextCommand(conditionsString))
    }

    /**
     * ["A", "B", "C"] gives "A, B, C". A single name is returned unchanged, and an empty list
     * gives an empty string, though the callers return before that case.
     */
    private fun joinNames(names: List<String>): String = when (names.size) {
        1 -> names.first()
        else -> names.joinToString(", ")
    }

    private fun publishAvatar(avatarUrl: String) {
        avatarEvents.postValue(
            ViewCommand.LoadImageCommand(
                avatarUrl,
                R.drawable.user_profile_edit_avatar,
                R.dimen.account_avatar_size,
                transformation = ImageTransformation()
            )
        )
    }

    /**
     * Pushes every field of the edited copy once. The image URL feeds the avatar, and the name
     * goes to the stream behind observePetName.
     */
    private fun publishPetDetails() {
        val data = editedPet.value ?: return
        publishAvatar(data.image.url)
        title.postValue(ViewCommand.ShowTextCommand(data.name))
        publishMicrochip(data.microchip)
        publishLicense(data.license)
        publishDescriptionAndAbout(data)
        publishGender(data)
        publishSize(data)
        publishWeight(data)
        publishBreeds(data)
        publishBirthday(data)
        publishAstroSign(data)
        publishColors(data)
        publishActivityLevel(data)
        publishPreferredStay(data)
        publishBehavior(data)
        publishMilaRo(data)
    }

    // Saves one changed group at a time; each successful request calls this again for the next one.
    private fun saveChanges() {
        val original = originalPet.value ?: return
        val edited = editedPet.value ?: return
        val petId = edited.id
        // dismissDialog runs on every pass, including the last one, which posts the result.
        dismissDialog()
        // Worked run: with name and description edited, pass one sends the name. Its response
        // becomes originalPet, so pass two finds only the description differing and sends it. Pass
        // three finds nothing and posts the edited copy.
        when {
            hasNameChanged(original, edited) -> {
                val newName = UpdateStringValueDto(edited.name)
                updatePetName(petId, newName)
                return
            }

            hasDescriptionChanged(original, edited) -> {
                val description = edited.petInfo?.description.orEmpty()
                val newDescription = UpdateStringValueDto(description)
                updateDescription(petId, newDescription)
                return
            }

            hasRequirementsChanged(original, edited) -> {
                val requirements = edited.milaRoDetails?.requirements.orEmpty()
                val newRequirements = UpdateStringValueDto(requirements)
                updateSpecialRequirements(petId, newRequirements)
                return
            }

            // Microchip and license are sent together in one request, whichever of them changed.
            hasMicrochipChanged(original, edited) || hasLicenseChanged(original, edited) -> {
                val microchip = edited.microchip
                val license = edited.license
                val request = UpdateSafetyNumberDto(microchip, license)
                updateSafetyNumber(petId, request)
                return
            }
        }
        // Reached only when no group differs. A missing edited copy returns after hideLoading
        // without posting a result.
        hideLoading()
        postResult(editedPet.value ?: return)
    }

    /**
     * A different value or a different disabled flag both count as a change. With the microchip
     * object null on both sides, both reads are null and nothing has changed.
     */
    private fun hasMicrochipChanged(
        original: PetDetailsDto,
        edited: PetDetailsDto
    ): Boolean {
        val originalMicrochip = original.microchip?.value
        val editedMicrochip = edited.microchip?.value
        val originalDisabled = original.microchip?.disabled
        val editedDisabled = edited.microchip?.disabled
        return editedMicrochip != originalMicrochip || editedDisabled != originalDisabled
    }

    private fun hasLicenseChanged(
        original: PetDetailsDto,
        edited: PetDetailsDto
    ): Boolean {
        val originalLicense = original.license?.value
        val editedLicense = edited.license?.value
        val originalDisabled = original.license?.disabled
        val editedDisabled = edited.license?.disabled
        return editedLicense != originalLicense || editedDisabled != originalDisabled
    }

    /**
     * null and an empty string count as different here. For example, original null and edited ""
     * is a change, and saveChanges then sends "" through orEmpty().
     */
    private fun hasRequirementsChanged(
        original: PetDetailsDto,
        edited: PetDetailsDto
    ): Boolean {
        val originalRequirements = original.milaRoDetails?.requirements
        val editedRequirements = edited.milaRoDetails?.requirements
        return editedRequirements != originalRequirements
    }

    private fun hasNameChanged(
        original: PetDetailsDto,
        edited: PetDetailsDto
    ): Boolean {
        return edited.name != original.name
    }

    private fun hasDescriptionChanged(
        original: PetDetailsDto,
        edited: PetDetailsDto
    ): Boolean {
        val originalDescription = original.petInfo?.description
        val editedDescription = edited.petInfo?.description
        return editedDescription != originalDescription
    }

    /**
     * On success, the response becomes originalPet and saveChanges picks the next differing group.
     * On failure, loading is hidden, the error is shown and the chain stops. originalPet keeps the
     * groups already saved, so a later save resumes from the first group that still differs.
     */
    private fun updatePetName(petId: String, name: UpdateStringValueDto) {
        viewModelScope.launch {
            val result = petRepository.updateName(petId, name)
            when (result) {
                is ApiResult.Success -> {
                    originalPet.value = result.data
                    saveChanges()
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Same success and failure handling as updatePetName, through updatePetNote.
     */
    private fun updateDescription(
        petId: String,
        description: UpdateStringValueDto
    ) {
        viewModelScope.launch {
            val result = petRepository.updatePetNote(petId, description)
            when (result) {
                is ApiResult.Success -> {
                    originalPet.value = result.data
                    saveChanges()
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Same success and failure handling as updatePetName, through updatePetStringValue.
     */
    private fun updateSpecialRequirements(
        petId: String,
        requirements: UpdateStringValueDto
    ) {
        viewModelScope.launch {
            val result = petRepository.updatePetStringValue(petId, requirements)
            when (result) {
                is ApiResult.Success -> {
                    originalPet.value = result.data
                    saveChanges()
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Unlike the other three updates, success here also replaces editedPet with the response. The
     * next pass therefore compares two identical objects and goes straight to postResult with the
     * server's copy.
     */
    private fun updateSafetyNumber(
        petId: String,
        request: UpdateSafetyNumberDto
    ) {
        val safetyNumberRequest = UpdateSafetyNumberRequestData(petId, request)
        updateNordaTroUseCase.execute(safetyNumberRequest, viewModelScope) {
            when (it) {
                is ApiResult.Success -> {
                    originalPet.value = it.data
                    editedPet.value = it.data
                    saveChanges()
                }

                is ApiResult.Failure -> {
                    hideLoading()
                    showNetworkError(it)
                }
            }
        }
    }

    /**
     * Last step of the photo chain. It runs in its own CoroutineScope on Dispatchers.IO rather
     * than viewModelScope, so clearing the view model does not cancel it, and it uses postValue
     * because it runs off the main thread. On success only the image of the edited copy is
     * replaced, or the whole response is used when there is no edited copy. originalPet keeps its
     * old image.
     */
    private fun updateProfilePhoto(uuid: String, petId: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            dismissDialog()
            val result = petRepository.setProfilePhoto(petId, UpdateStringValueDto(uuid))
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    editedPet.postValue(editedPet.value?.copy(image = result.data.image) ?: result.data)
                }

                is ApiResult.Failure -> {
                    val imageUrl = editedPet.value?.image?.url
                    if (imageUrl != null) publishAvatar(imageUrl)
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * uploadPhoto passes the upload result as the first argument and the pet's current image id as
     * the third, and GalleryReplaceDto receives them in that order. The id in the response is then
     * set as the profile photo.
     */
    private fun replaceGalleryImage(imageId: String, petId: String, imageUrl: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            dismissDialog()
            val result = petRepository.storeGalleryImage(petId, GalleryReplaceDto(imageId, imageUrl))
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    updateProfilePhoto(result.data.id, petId)
                }

                is ApiResult.Failure -> {
                    val imageUrl = editedPet.value?.image?.url
                    if (imageUrl != null) publishAvatar(imageUrl)
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * First step of the photo chain. At each step a failure resets the avatar to the edited copy's
     * image URL, replacing the preview from showPhoto. A null result only hides loading and leaves
     * the preview in place.
     */
    private fun uploadPhoto(uri: Uri, petId: String, imageId: String): Job {
        return CoroutineScope(Dispatchers.IO).launch {
            dismissDialog()
            val result = imageRepository.uploadUri(uri)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    replaceGalleryImage(result.data, petId, imageId)
                }

                is ApiResult.Failure -> {
                    val imageUrl = editedPet.value?.image?.url
                    if (imageUrl != null) publishAvatar(imageUrl)
                    showNetworkError(result)
                }
                null -> {}
            }
        }
    }

    override fun observeActionPopup(): LiveData<ViewCommand.ShowPopupCommand> = actionPopupEvents

    override fun observeMedicalConditionsVisibility(): LiveData<ViewCommand.ResIdCommand> =
        medicalConditionsVisibility

    override fun observeInputType(): LiveData<PetIdentifierType> = inputTypeEvents

    override fun observeMedicalConditions(): LiveData<ViewCommand.ShowTextCommand> = medicalConditionsEvents

    override fun observeActivityLevel(): LiveData<ViewCommand.ShowTextCommand> = activityLevelEvents

    override fun observeMedications(): LiveData<ViewCommand.ShowTextCommand> = medicationsEvents

    override fun observeColors(): LiveData<List<PetColor>> = colorsEvents

    override fun observePreferredStayVisibility(): LiveData<ViewCommand.ResIdCommand> = preferredStayVisibility

    override fun observeColorsVisibility(): LiveData<ViewCommand.ResIdCommand> = colorsVisibility

    override fun observeDialogVisibility(): LiveData<ViewCommand.ResIdCommand> = dialogVisibility

    override fun observeOperationProgress(): LiveData<ViewCommand.ResIdCommand> = operationProgress

    override fun observeAdditionalInfo(): LiveData<ViewCommand.ShowListCommand> = additionalInfoEvents

    override fun observeSize(): LiveData<ViewCommand.ShowTextCommand> = sizeEvents

    override fun observeDescription(): LiveData<ViewCommand.ShowTextCommand> = descriptionEvents

    /**
     * Carries the name title that publishPetDetails posts.
     */
    override fun observePetName(): LiveData<ViewCommand.ShowTextCommand> = title

    override fun observeBirthday(): LiveData<ViewCommand.ShowTextCommand> = birthdayEvents

    override fun observeBreeds(): LiveData<ViewCommand.ShowTextCommand> = breedsEvents

    override fun observePreferredStay(): LiveData<ViewCommand.ShowTextCommand> = preferredStayEvents

    override fun observeGender(): LiveData<ViewCommand.ShowTextCommand> = genderEvents

    override fun observeBirthdayVisibility(): LiveData<ViewCommand.ResIdCommand> = birthdayVisibility

    override fun observeWeightVisibility(): LiveData<ViewCommand.ResIdCommand> = weightVisibility

    override fun observeBreedsVisibility(): LiveData<ViewCommand.ResIdCommand> = breedsVisibility

    override fun observeMicrochip(): LiveData<SafetyNumber> = microchipInput

    override fun observeRequirements(): LiveData<ViewCommand.ShowTextCommand> = requirementsEvents

    override fun observeWeight(): LiveData<ViewCommand.ShowTextCommand> = weightEvents

    override fun observeSizeVisibility(): LiveData<ViewCommand.ResIdCommand> = sizeVisibility

    override fun observeActivityLevelVisibility(): LiveData<ViewCommand.ResIdCommand> = activityLevelVisibility

    override fun observeSaveEnabled(): LiveData<ViewCommand.SetProgressCommand> = saveEnabledEvents

    /**
     * Carries the title commands from operationMessages, not the pet name.
     */
    override fun observeToolbarTitle(): LiveData<ViewCommand.ShowListCommand> = operationMessages

    override fun observeBehaviorVisibility(): LiveData<ViewCommand.ResIdCommand> = behaviorVisibility

    /**
     * Delivers the drawable commands from setLoading.
     */
    override fun observeLoading(): LiveData<ViewCommand.SetProgressCommand> = requirementsBackgroundEvents

    override fun observeGenderVisibility(): LiveData<ViewCommand.ResIdCommand> = genderVisibility

    override fun observeAstroSign(): LiveData<ViewCommand.ShowTextCommand> = astroSignEvents

    override fun observeAvatar(): LiveData<ViewCommand.LoadImageCommand> = avatarEvents

    override fun observeMedicationsVisibility(): LiveData<ViewCommand.ResIdCommand> = medicationsVisibility

    /**
     * Receives the marker posted by finish, and by onRightClicked while navigationActive is true.
     */
    fun observeLeaveConfirmation(): LiveData<ViewCommand.EmptyMarker> = leaveConfirmations

    override fun observeBehavior(): LiveData<ViewCommand.ShowTextCommand> = behaviorEvents

    override fun observeLicense(): LiveData<SafetyNumber> = licenseInput

    override fun observeAstroSignVisibility(): LiveData<ViewCommand.ResIdCommand> = astroSignVisibility
}
