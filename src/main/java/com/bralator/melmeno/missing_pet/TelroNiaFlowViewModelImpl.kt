/*
 * Runs a multi-screen flow for posting lost pets, posting or reporting found pets and editing
 * lost-pet posts, where each screen is a FragmentCommand.TelroNiaTargets value. navigate stores
 * the screen in screenState and emits its back-menu event, progress step and progress-bar
 * visibility; finish maps the current screen to an earlier one and emits the same events. flowStep
 * holds the flow type set by the entry methods, and later decides whether contact info submits a
 * report or builds a post, and where a step back lands. Gathered data waits in LiveData fields
 * until showPostPreview merges it into one post. Server calls run in viewModelScope between
 * showRequestProgress and hideRequestProgress.
 */
package com.bralator.melmeno.missing_pet

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.contact.ContactAction
import app.error.ApiException
import api.SessionException
import app.auth.AuthManager
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.lost.data.RalbeViaPostPictureItem
import com.bralator.melmeno.lost.data.UnRalbeViaDetails
import com.bralator.melmeno.missing_pet.take_action.analytics.ClickActionDto
import com.bralator.melmeno.pet.dto.RalbeViaFoundSubmitDto
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetFoundSubmitDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.social.dto.FeedItemDto
import com.bralator.melmeno.social.dto.LocationDto
import com.bralator.melmeno.social.dto.LostFoundPetPostPassData
import com.bralator.melmeno.social.dto.PostDetailsDto
import com.bralator.melmeno.social.ui.activity.LocationActivity
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import contact.ContactInfo
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location2.DimensionUtils
import app.location2.LocationProvider
import app.ralbevia.model.RalbeViaPost
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import app.pet.data.PetRepository

/**
 * authManager decides between Start and Guest as the first screen. locationManager supplies the
 * current location sent with a scanned nameplate. petRepository sends found reports and new pets,
 * and imageRepository uploads the new pet's photo.
 */
class TelroNiaFlowViewModelImpl(
    private val authManager: AuthManager,
    private val petRepository: PetRepository,
    private val locationManager: LocationProvider,
    private val imageRepository: ImageRepository,
) : BaseViewModel(), TelroNiaFlowView {

    /**
     * Emits a location picked on the map screen, after onActivityResult has also stored it in
     * selectedLocation; the view reads it through getSelectedLocation.
     */
    private val locationEvents by lazy { EventLiveData<LocationDto>() }

    /**
     * Flow type. It stays null until startLostPetFlow, startFoundPetFlow, startFoundPetPost,
     * setLostPetDetails, setPostToEdit, showTakeAction or onPetNotListed sets it. While it is
     * null, showContactDetails, onPostPublished and showPostPreview open no screen.
     */
    private val flowStep = MutableLiveData<PetPostType>()
    /**
     * Current screen. navigate sets it with postValue, so it changes only once the main thread
     * runs the posted update; finish sets it at once and may set it to null.
     */
    private val screenState = MutableLiveData<FragmentCommand.TelroNiaTargets>()
    /**
     * Pet type chosen in the add-pet form. Together with the name and photo fields below, it
     * survives state saving through onSaveInstanceState and restoreState.
     */
    private val petTypeData by lazy {
        MutableLiveData<PetType>()
    }
    /**
     * Pet name from setPetName. An empty string still counts as filled in hasRequiredPetFields,
     * and a missing name becomes empty when the pet is created.
     */
    private val petNameData by lazy {
        MutableLiveData<String>()
    }
    /**
     * Photo of the new pet; uploadPetPhotoAndCreate does nothing while it is null.
     */
    private val imageUriData by lazy {
        MutableLiveData<Uri>()
    }
    private val preparedPostData = MutableLiveData<LostFoundPetPostPassData>()

    /**
     * Lost pet being posted, set by setLostPetDetails or showLostPetPost. finish clears it when
     * leaving either form, so a fresh restoreState no longer opens its post.
     */
    private val petDetails = MutableLiveData<PetDetailsDto>()
    /**
     * Result of a scanned nameplate or of setUnRalbeViaDetails. While it is set, restoreState and
     * a step back from PetPost land on the TelroNiaTarget screen, and its qrCode makes finish
     * return from that screen to PairingAction.
     */
    private val unRalbeViaDetails = MutableLiveData<UnRalbeViaDetails>()
    /**
     * Location of the report or post, from showContactDetails, the map result or
     * setLocationDetails; it is sent with the found report and copied into the preview.
     */
    private val selectedLocation = MutableLiveData<LocationDto>()
    /**
     * Contact form from submitContactInfo; showPostPreview copies its label, phone number and
     * country code into the post.
     */
    private val petFoundForm = MutableLiveData<ContactInfo>()
    /**
     * Post being edited, built by setPostToEdit; restoreState opens it ahead of any lost pet.
     */
    private val postData = MutableLiveData<RalbeViaPost>()
    /**
     * Published feed item from onPostPublished. While it is set, dismissDialog and navigateBack
     * post it as the result and closeScreen emits it.
     */
    private val selectedFeedItem = MutableLiveData<FeedItemDto>()
    private val closeResultEvents by lazy { EventLiveData<ViewCommand.ResultCommand>() }


    /**
     * Emits one of two menu events per screen: the cancel text on getMenuTexts for the listed
     * screens, and a clear event on getMenuTextClears for all others. Example: Guest gets the
     * cancel text, while Start and PetPost get the clear event. navigate and finish call it each
     * time they set a screen.
     */
    private fun handleBackNavigation(screen: FragmentCommand.TelroNiaTargets) {
        val shouldCancel = screen == FragmentCommand.TelroNiaTargets.Guest ||
                screen == FragmentCommand.TelroNiaTargets.Feed ||
                screen is FragmentCommand.TelroNiaTargets.TelroNiaTarget ||
                screen is FragmentCommand.TelroNiaTargets.UnlostReport ||
                screen == FragmentCommand.TelroNiaTargets.SelectLocation ||
                screen == FragmentCommand.TelroNiaTargets.NameplateUnlinked ||
                screen == FragmentCommand.TelroNiaTargets.Progress

        if (shouldCancel) {
            cancelMessages.postValue(ViewCommand.TextCommand(R.string.COMMON_CANCEL))
        } else {
            navigateBackEvents.postValue(ViewCommand.ScrollCommand)
        }
    }

    /**
     * Emits the screen's value as the progress step, then whether the progress bar shows. Example:
     * PetPostDetails is neither in the hide list nor a PetFound, so it emits true; Feed emits
     * false.
     */
    private fun applyScreenState(screen: FragmentCommand.TelroNiaTargets) {
        progressEvents.postValue(screen.value)

        // Screens listed here never show the progress bar.
        val hideProgressBar =
            screen == FragmentCommand.TelroNiaTargets.Guest ||
                    screen == FragmentCommand.TelroNiaTargets.Start ||
                    screen == FragmentCommand.TelroNiaTargets.RalbeViaForm ||
                    screen == FragmentCommand.TelroNiaTargets.FoundPetForm ||
                    screen == FragmentCommand.TelroNiaTargets.Feed ||
                    screen == FragmentCommand.TelroNiaTargets.Dismiss ||
                    screen == FragmentCommand.TelroNiaTargets.PickLocation ||
                    screen is FragmentCommand.TelroNiaTargets.UnlostReport ||
                    screen == FragmentCommand.TelroNiaTargets.Progress ||
                    screen == FragmentCommand.TelroNiaTargets.PairingAction ||
                    screen == FragmentCommand.TelroNiaTargets.SelectLocation ||
                    screen == FragmentCommand.TelroNiaTargets.NameplateUnlinked ||
                    screen is FragmentCommand.TelroNiaTargets.TelroNiaTarget

        val isProgressBarVisible =
            if (hideProgressBar) {
                false
            } else {
                // PetFound also hides it, so the progress bar shows only on screens outside both checks.
                screen !is FragmentCommand.TelroNiaTargets.PetFound
            }

        progressBarVisibilityData.postValue(isProgressBarVisible)
    }

    /**
     * Runs only with a photo chosen; a missing name becomes empty and a missing type becomes DOG.
     * The chain continues in uploadPhoto, whose callback runs createPetInfo, whose success opens
     * the new pet's lost post through showLostPetPost.
     */
    private fun uploadPetPhotoAndCreate() {
        val uri = imageUriData.value
        val type = petTypeData.value
        val name = petNameData.value

        if (uri != null) {
            // The pet is created with the id of its uploaded photo
            uploadPhoto(uri) { uploadedImageId ->
                val dto = PetInfoCreateDto(
                    imageId = uploadedImageId, name = name.orEmpty(), type = type ?: PetType.DOG
                )
                createPetInfo(dto)
            }
        }
    }

    /**
     * Progress steps from applyScreenState, read through getProgress.
     */
    private val progressEvents by lazy { EventLiveData<Int>() }
    /**
     * Cancel menu text from handleBackNavigation, read through getMenuTexts.
     */
    private val cancelMessages by lazy { EventLiveData<ViewCommand.TextCommand>() }
    /**
     * Menu-clear events from handleBackNavigation, read through getMenuTextClears.
     */
    private val navigateBackEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val progressBarVisibilityData by lazy { EventLiveData<Boolean>() }
    /**
     * Posted by hideLoading and read through getLocationSettingsChecks.
     */
    private val locationSettingsCheckEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val sessionEvents by lazy { EventLiveData<SessionException>() }
    private val completionEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    /**
     * Carries View.VISIBLE or View.GONE for the toolbar.
     */
    private val toolbarVisibilityData by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    /**
     * Carries View.VISIBLE once the add-pet form has a type, name and photo, and View.GONE
     * otherwise; read through getVisibilityEvents.
     */
    private val visibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }

    /**
     * Opens Progress, a screen that gets the cancel text and no progress bar.
     */
    override fun showRalbeViaList() {
        navigate(FragmentCommand.TelroNiaTargets.Progress)
    }

    /**
     * A null bundle means a fresh start and picks the first screen. A bundle only brings back the
     * add-pet form fields and leaves the screen alone. Example: a logged-in user after
     * setPostToEdit gets PetPost with the post's species, its location details and
     * EDIT_LOST_PET_POST.
     */
    override fun restoreState(bundle: Bundle?) {
        val screen = if (bundle == null) {
            if (authManager.isLoggedIn()) {
                val target = postData.value
                val petData = petDetails.value
                val unlostData = unRalbeViaDetails.value

                // The edited post is checked before the lost pet and the nameplate result, so it
                // wins when several are set.
                if (target != null) {
                    FragmentCommand.TelroNiaTargets.PetPost(
                        target.species,
                        target.location?.details,
                        PetPostType.EDIT_LOST_PET_POST
                    )
                } else if (petData != null) {
                    FragmentCommand.TelroNiaTargets.PetPost(
                        petData.name, petData.tagInfo?.locationDetails, PetPostType.LOST_PET_POST
                    )
                } else if (unlostData != null) {
                    FragmentCommand.TelroNiaTargets.TelroNiaTarget(unlostData)
                } else {
                    FragmentCommand.TelroNiaTargets.Start
                }
            } else {
                // Guests skip the edited post and the lost pet; only a nameplate result changes
                // their first screen.
                val unlostData = unRalbeViaDetails.value

                if (unlostData != null) {
                    FragmentCommand.TelroNiaTargets.TelroNiaTarget(unlostData)
                } else {
                    FragmentCommand.TelroNiaTargets.Guest
                }
            }
        } else {
            (bundle.getSerializable("PetType") as? PetType)?.let {
                petTypeData.value = it
            }

            bundle.getString("PetName")?.let {
                petNameData.value = it
            }

            bundle.getString("PetImageUriData")?.let {
                imageUriData.value = Uri.parse(it)
            }

            // Returning here skips navigate, so no screen or menu event is emitted on restore.
            return
        }

        navigate(screen)
    }

    /**
     * True only when all three form fields are non-null; an empty name passes.
     */
    private fun hasRequiredPetFields(): Boolean {
        return petTypeData.value != null &&
                petNameData.value != null &&
                imageUriData.value != null
    }

    override fun onLocationSettingsSatisfied() {
        if (DimensionUtils.isLocationEnabled()) {
            navigate(FragmentCommand.TelroNiaTargets.LocationPermission)
        } else {
            navigate(FragmentCommand.TelroNiaTargets.PickLocation)
        }
    }

    /**
     * Stops before storing the location when no flow type is set. The details screen gets the
     * nameplate pet's name, plus the edited post's contactName, landmark and reward, with reward
     * defaulting to false.
     */
    override fun showContactDetails(locationDto: LocationDto) {
        val type = flowStep.value ?: return
        selectedLocation.value = locationDto

        val petName = unRalbeViaDetails.value?.petData?.petName
        val address = postData.value?.contactName
        val landmark = postData.value?.landmark
        val compensation = postData.value?.reward ?: false

        navigate(
            FragmentCommand.TelroNiaTargets.PetPostDetails(
                type, petName, address, landmark, compensation
            )
        )
    }

    /**
     * The form is stored first so showPostPreview can read it whatever branch runs. RAPORT sends a
     * found report with the form, the selected location and the nameplate's tagId and qrCode. Any
     * other non-null type opens FoundPetPost, and a null type only stores the form.
     */
    override fun submitContactInfo(data: ContactInfo) {
        petFoundForm.value = data
        val type = flowStep.value

        if (type == PetPostType.RAPORT) {
            val details = unRalbeViaDetails.value
            val tagId = details?.tagId
            val tagRangeId = details?.qrCode

            submitFoundPetReport(
                PetFoundSubmitDto(
                    data.label,
                    selectedLocation.value,
                    data.phoneNumber,
                    tagId,
                    tagRangeId,
                    data.countryCode
                )
            )
        } else {
            if (type != null) {
                val owner = postData.value?.description
                // The list passed to FoundPetPost is a new, empty one.
                val pictures = arrayListOf<RalbeViaPostPictureItem>()

                val unlostPet = petDetails.value
                // The name prefers the edited post's species over the lost pet's name, while the
                // image prefers the lost pet's image over the edited post's first picture.
                val petName = postData.value?.species ?: unlostPet?.name
                val imageUrl = unlostPet?.image?.url ?: postData.value?.pictures?.firstOrNull()?.uri?.toString()
                navigate(FragmentCommand.TelroNiaTargets.FoundPetPost(type, owner, pictures, petName, imageUrl))
            }
        }
    }

    /**
     * Behaves the same as navigateBack.
     */
    override fun dismissDialog() {
        // With no selected feed item, leaveScreen runs instead.
        selectedFeedItem.value?.let { value ->
            postResult(value)
        } ?: leaveScreen()
    }

    override fun onBluetoothStateChanged(state: Int) {
        // Only the off and on states navigate; any other value is ignored.
        if (state == BluetoothAdapter.STATE_OFF) {
            navigate(FragmentCommand.TelroNiaTargets.PickLocation)
        } else if (state == BluetoothAdapter.STATE_ON) {
            navigate(FragmentCommand.TelroNiaTargets.LocationPermission)
        }
    }

    /**
     * Reads screenState, which can still hold the previous screen just after navigate posts a new
     * one.
     */
    override fun onLeftClicked() {
        if (screenState.value is FragmentCommand.TelroNiaTargets.PetFound) {
            leaveScreen()
        } else {
            finish()
        }
    }

    /**
     * Each of the three form setters posts the visibility event again. Example: with type and name
     * set but no photo it was GONE, and this call turns it VISIBLE.
     */
    fun setPetImageUri(uri: Uri) {
        imageUriData.value = uri
        visibilityEvents.postValue(if (hasRequiredPetFields()) ViewCommand.ResIdCommand(View.VISIBLE) else ViewCommand.ResIdCommand(View.GONE))
    }

    /**
     * Same check as setPetImageUri.
     */
    fun setPetName(text: String) {
        petNameData.value = text
        visibilityEvents.postValue(if (hasRequiredPetFields()) ViewCommand.ResIdCommand(View.VISIBLE) else ViewCommand.ResIdCommand(View.GONE))
    }

    override fun setPreparedPostData(preparedPostData: LostFoundPetPostPassData) {
        this.preparedPostData.value = preparedPostData
    }

    override fun showQrCodeScanner() {
        // The toolbar is hidden before the pairing action is shown.
        toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))
        navigate(FragmentCommand.TelroNiaTargets.PairingAction)
    }

    override fun onPetNotListed() {
        // "Not here" on the lost-pets list: the pet found is none of them, so its found-pet post
        // follows; a guest reaches the list with no flow type yet.
        val type = flowStep.value ?: PetPostType.FOUND_PET_POST.also { flowStep.value = it }
        navigate(FragmentCommand.TelroNiaTargets.PetPost(null, null, type))
    }

    /**
     * Setting the type before navigate means a later step back from PetPost lands on FoundPetForm
     * when no nameplate result is stored.
     */
    override fun startFoundPetFlow() {
        flowStep.value = PetPostType.FOUND_PET_POST
        navigate(FragmentCommand.TelroNiaTargets.FoundPetForm)
    }

    /**
     * Only the exception's cause is passed on.
     */
    override fun showIntentError(sie: IntentSender.SendIntentException) {
        showThrowableError(sie.cause)
    }

    /**
     * Emits nothing while no published item is stored.
     */
    override fun closeScreen() {
        selectedFeedItem.value?.let {
            closeResultEvents.postValue(ViewCommand.ResultCommand(it))
        }
    }

    /**
     * Does nothing without a nameplate result. It logs a take-action event with the REPORT action
     * and the pet and lost-post ids, then opens PetPost typed RAPORT; flowStep itself is left as
     * it is.
     */
    override fun reportFoundPet() {
        unRalbeViaDetails.value?.let { valueImpl ->
            trackEvent(
                "LOST_PET",
                "TAKE_AN_ACTION",
                ClickActionDto(
                    ContactAction.REPORT, valueImpl.petData.petId, valueImpl.petData.lostPostId
                )
            )

            navigate(
                FragmentCommand.TelroNiaTargets.PetPost(
                    valueImpl.petData.petName, selectedLocation.value?.details, PetPostType.RAPORT
                )
            )
        }
    }

    /**
     * Steps back: super.finish runs first, then the current screen is mapped to an earlier one.
     * Unlike navigate, it writes screenState at once and skips super.navigate, but emits the same
     * menu, progress and visibility events. Trace for a found post: PostPreview, FoundPetPost,
     * PetPostDetails, PetPost, FoundPetForm, then Start.
     */
    override fun finish() {
        super.finish()

        val currentScreen = screenState.value
        val nextScreen = when {
            currentScreen == FragmentCommand.TelroNiaTargets.LocationPermission -> {
                if (authManager.isLoggedIn()) {
                    FragmentCommand.TelroNiaTargets.Start
                } else {
                    FragmentCommand.TelroNiaTargets.Guest
                }
            }

            currentScreen == FragmentCommand.TelroNiaTargets.PairingAction -> {
                // The toolbar is shown before going back to the feed.
                toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                FragmentCommand.TelroNiaTargets.Feed
            }

            currentScreen == FragmentCommand.TelroNiaTargets.RalbeViaForm -> {
                // Clearing the lost pet keeps a fresh restoreState from reopening its post.
                petDetails.value = null
                FragmentCommand.TelroNiaTargets.Start
            }

            currentScreen == FragmentCommand.TelroNiaTargets.FoundPetForm -> {
                // Cleared for the same reason as on RalbeViaForm.
                petDetails.value = null
                FragmentCommand.TelroNiaTargets.Start
            }

            currentScreen == FragmentCommand.TelroNiaTargets.SelectLocation -> {
                FragmentCommand.TelroNiaTargets.LocationPermission
            }

            currentScreen == FragmentCommand.TelroNiaTargets.Dismiss -> {
                FragmentCommand.TelroNiaTargets.SelectLocation
            }

            currentScreen is FragmentCommand.TelroNiaTargets.TelroNiaTarget -> {
                // onQrCodeScanned stores the nameplate id as qrCode, and that is what sends this back
                // to PairingAction instead of the location permission screen.
                if (unRalbeViaDetails.value?.qrCode != null) {
                    // The toolbar is hidden before showing the pairing action.
                    toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))
                    FragmentCommand.TelroNiaTargets.PairingAction
                } else {
                    FragmentCommand.TelroNiaTargets.LocationPermission
                }
            }

            // With a nameplate result, the step goes back to its target screen. Otherwise only
            // LOST_PET_POST returns to RalbeViaForm, and every other type, null included, returns
            // to FoundPetForm; for example, EDIT_LOST_PET_POST goes to FoundPetForm.
            currentScreen is FragmentCommand.TelroNiaTargets.PetPost -> {
                val unlostChanges = unRalbeViaDetails.value
                if (unlostChanges != null) {
                    FragmentCommand.TelroNiaTargets.TelroNiaTarget(unlostChanges)
                } else {
                    val flow = if (flowStep.value != PetPostType.LOST_PET_POST) {
                        FragmentCommand.TelroNiaTargets.FoundPetForm
                    } else {
                        FragmentCommand.TelroNiaTargets.RalbeViaForm
                    }
                    flow
                }
            }

            else -> {
                // Without a flow type the screen state is cleared
                val flow = flowStep.value
                // Each post step goes back one while keeping the flow type: PostPreview to
                // FoundPetPost, FoundPetPost to PetPostDetails, and PetPostDetails to PetPost.
                when (currentScreen) {
                    is FragmentCommand.TelroNiaTargets.PetPostDetails -> {
                        if (flow != null) {
                            FragmentCommand.TelroNiaTargets.PetPost(type = flow)
                        } else {
                            null
                        }
                    }

                    is FragmentCommand.TelroNiaTargets.FoundPetPost -> {
                        if (flow != null) {
                            FragmentCommand.TelroNiaTargets.PetPostDetails(flow)
                        } else {
                            null
                        }
                    }

                    is FragmentCommand.TelroNiaTargets.PostPreview -> {
                        if (flow != null) {
                            FragmentCommand.TelroNiaTargets.FoundPetPost(flow)
                        } else {
                            null
                        }
                    }

                    is FragmentCommand.TelroNiaTargets.PetTypeSelection -> {
                        // The add-pet steps go back from PetTypeSelection to MapRefresh, then to
                        // RalbeViaForm.
                        FragmentCommand.TelroNiaTargets.MapRefresh
                    }

                    is FragmentCommand.TelroNiaTargets.MapRefresh -> {
                        FragmentCommand.TelroNiaTargets.RalbeViaForm
                    }

                    else -> {
                        // Start, Guest and PetFound stay put and their events are emitted again.
                        // Every other screen, such as NameplateUnlinked, returns here, leaving
                        // screenState and the events untouched after super.finish.
                        if (currentScreen == FragmentCommand.TelroNiaTargets.Start || currentScreen == FragmentCommand.TelroNiaTargets.Guest || currentScreen is FragmentCommand.TelroNiaTargets.PetFound) {
                            currentScreen
                        } else {
                            return
                        }
                    }
                }
            }
        }

        // A null nextScreen clears screenState and emits no events.
        screenState.value = nextScreen
        screenState.value?.let { value ->
            handleBackNavigation(value)
            applyScreenState(value)
        }
    }

    /**
     * Unlike startFoundPetFlow, this skips the form and opens PetPost directly with no name or
     * location.
     */
    override fun startFoundPetPost() {
        flowStep.value = PetPostType.FOUND_PET_POST
        navigate(
            FragmentCommand.TelroNiaTargets.PetPost(
                type = PetPostType.FOUND_PET_POST
            )
        )
    }

    /**
     * Only stores the type and details; no screen opens.
     */
    override fun setLostPetDetails(petDetails: PetDetailsDto) {
        flowStep.value = PetPostType.LOST_PET_POST
        this.petDetails.value = petDetails
    }

    /**
     * Only TelroNiaTargets destinations update screenState and emit events; ShowLocationPicker,
     * DismissAction and ConfirmAction go to super.navigate alone.
     */
    override fun navigate(destination: FragmentCommand) {
        super.navigate(destination)

        if (destination is FragmentCommand.TelroNiaTargets) {
            screenState.postValue(destination)
            handleBackNavigation(destination)
            applyScreenState(destination)
        }
    }

    /**
     * Stores the result before navigating so restoreState and finish can find it.
     */
    override fun showUnlostDetails(data: UnRalbeViaDetails) {
        unRalbeViaDetails.value = data

        navigate(
            FragmentCommand.TelroNiaTargets.TelroNiaTarget(data)
        )
    }

    override fun startLostPetFlow() {
        flowStep.value = PetPostType.LOST_PET_POST
        navigate(FragmentCommand.TelroNiaTargets.RalbeViaForm)
    }

    /**
     * A nameplate without a linked pet goes straight to NameplateUnlinked. Otherwise the current
     * location is requested, then petFound is sent with it and the nameplate's qrCode id. Success
     * shows the returned details with that id kept as qrCode, and failure opens NameplateUnlinked.
     */
    override fun onQrCodeScanned(nameplate: MelmenoQrCodeDto) {
        if (nameplate.connectedPet == null) {
            // The toolbar is shown while the unlinked-nameplate screen is open.
            toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.VISIBLE))

            navigate(FragmentCommand.TelroNiaTargets.NameplateUnlinked)
        } else {
            // The progress shown here is hidden only after the server answers, so it also covers
            // the location request.
            showRequestProgress()

            locationManager.requestLocation { location ->
                viewModelScope.launch {
                    // A missing location is sent as null rather than stopping the report.
                    val locationDto = if (location != null) LocationDetailsDto(location) else null
                    val result = petRepository.petFound(
                        RalbeViaFoundSubmitDto(
                            location = locationDto, qrCode = nameplate.qrCode.id
                        )
                    )

                    hideRequestProgress()
                    // The toolbar comes back on both results.
                    toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.VISIBLE))

                    when (result) {
                        is ApiResult.Success -> {
                            showUnlostDetails(
                                UnRalbeViaDetails(
                                    result.data, qrCode = nameplate.qrCode.id
                                )
                            )
                        }

                        is ApiResult.Failure -> {
                            navigate(FragmentCommand.TelroNiaTargets.NameplateUnlinked)
                        }
                    }
                }
            }
        }
    }

    /**
     * Storing the item first lets dismissDialog, navigateBack and closeScreen return it. PetFound
     * opens with no feed item id, and only when a flow type is set.
     */
    override fun onPostPublished(item: FeedItemDto) {
        selectedFeedItem.value = item

        toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))

        flowStep.value?.let {
            navigate(
                FragmentCommand.TelroNiaTargets.PetFound(
                    feedItemId = null, type = it
                )
            )
        }
    }

    /**
     * Stores without navigating, unlike showUnlostDetails.
     */
    override fun setUnRalbeViaDetails(unRalbeVia: UnRalbeViaDetails) {
        unRalbeViaDetails.value = unRalbeVia
    }

    fun setPetType(petType: PetType) {
        petTypeData.value = petType
        visibilityEvents.postValue(if (hasRequiredPetFields()) ViewCommand.ResIdCommand(View.VISIBLE) else ViewCommand.ResIdCommand(View.GONE))
    }

    /**
     * Needs LocationActivity.RESULT_CODE, request code 7777 and a non-null intent; a missing
     * location extra is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Location chosen on the map screen
        if (resultCode == LocationActivity.RESULT_CODE && requestCode == 7777 && data != null) {
            data.getParcelableExtra<LocationDto>("location")?.let {
                selectedLocation.value = it
                locationEvents.postValue(it)
            }
        }
    }

    /**
     * The keys match the ones restoreState reads. The photo is saved as a string and parsed back,
     * and unset fields are not written, so they stay unset after restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        petTypeData.value?.let { type ->
            outState.putSerializable("PetType", type)
        }
        petNameData.value?.let { name ->
            outState.putString("PetName", name)
        }
        imageUriData.value?.let { uri ->
            outState.putString("PetImageUriData", uri.toString())
        }
    }

    override fun showTakeAction() {
        // The flow type is set before navigating; submitContactInfo then submits a report instead
        // of building a post.
        flowStep.value = PetPostType.RAPORT
        // Without a nameplate result no screen opens, though the type is already RAPORT.
        unRalbeViaDetails.value?.let {
            navigate(FragmentCommand.TelroNiaTargets.UnlostReport(it))
        }
    }

    /**
     * navigate runs at once while petDetails is posted, so the PetPost command can go out before
     * the stored value changes.
     */
    override fun showLostPetPost(petDetails: PetDetailsDto) {
        this.petDetails.postValue(petDetails)
        navigate(
            FragmentCommand.TelroNiaTargets.PetPost(
                petDetails.name, petDetails.tagInfo?.locationDetails, PetPostType.LOST_PET_POST
            )
        )
    }

    override fun navigateBack() {
        selectedFeedItem.value?.let { value ->
            postResult(value)
        } ?: leaveScreen()
    }

    /**
     * Fills the passed post in place, preferring the nameplate result, then the lost pet, then the
     * edited post. address takes a pet id, species a pet name with "Found Pet" as the last choice,
     * and breed an image URL, falling back to the post's own breed. landmark, contactName and area
     * take the contact form's label, phone and country code, and become null without a form.
     * Example: a found flow with none of these set gets species "Found Pet" and a null address.
     */
    override fun showPostPreview(postData: RalbeViaPost) {
        postData.location = selectedLocation.value
        postData.address =
            unRalbeViaDetails.value?.petData?.petId ?: petDetails.value?.id ?: this.postData.value?.address
        val unRalbeVia = unRalbeViaDetails.value?.petData?.petName ?: petDetails.value?.name
        postData.species =
            unRalbeVia ?: (this.postData.value?.species ?: "Found Pet")
        postData.breed =
            unRalbeViaDetails.value?.petData?.petImage?.url ?: petDetails.value?.image?.url ?: postData.breed
        postData.landmark = petFoundForm.value?.label
        postData.contactName = petFoundForm.value?.phoneNumber
        postData.area = petFoundForm.value?.countryCode
        postData.reward = true
        postData.petName = this.postData.value?.petName

        // No preview opens without a flow type.
        flowStep.value?.let { type ->
            navigate(FragmentCommand.TelroNiaTargets.PostPreview(postData, type))
        }
    }

    override fun setLocationDetails(location: LocationDetailsDto) {
        selectedLocation.value = LocationDto(location, "")
    }

    /**
     * Only stores the post and sets EDIT_LOST_PET_POST; no screen opens here. The message text
     * becomes description, and gallery images become picture items with parsed URLs, or an empty
     * list without a gallery. The petTag name and id become petName and contactName, and the
     * ralbeVia phone, country code and email become phone, area and address.
     */
    override fun setPostToEdit(postDetails: PostDetailsDto) {
        flowStep.value = PetPostType.EDIT_LOST_PET_POST

        val id = postDetails.id
        val description = postDetails.message?.message
        val images = postDetails.gallery?.images?.map { image ->
            RalbeViaPostPictureItem(
                Uri.parse(image.url),
                image.id
            )
        } ?: emptyList()
        val location = postDetails.location
        val petName = postDetails.petTag?.petName
        val contactName = postDetails.petTag?.petId
        val phone = postDetails.ralbeVia?.phone
        val area = postDetails.ralbeVia?.countryCode
        val address = postDetails.ralbeVia?.email
        val reward = true

        this.postData.value = RalbeViaPost(
            id = id,
            description = description,
            pictures = images,
            location = location,
            petName = petName,
            contactName = contactName,
            phone = phone,
            area = area,
            address = address,
            reward = reward,
        )
    }

    /**
     * An ApiException with code 6 counts only if it is also a SessionException; otherwise it falls
     * through to showThrowableError. Every path shows the error at most once, and none is shown
     * for sessions or for code 8502.
     */
    override fun showException(exception: Exception) {
        var isHandled = false

        if (exception is ApiException) {
            isHandled = true

            // Code 6 hands the exception to the view, 8502 opens the location permission screen
            when (exception.code) {
                6 -> {
                    (exception as? SessionException)?.let {
                        sessionEvents.postValue(it)
                    } ?: run { isHandled = false }
                }

                8502 -> navigate(FragmentCommand.TelroNiaTargets.LocationPermission)

                else -> {
                    showThrowableError(exception)
                }
            }
        }

        if (!isHandled) {
            showThrowableError(exception)
        }
    }

    /**
     * Runs on viewModelScope's main dispatcher. Success opens PetFound with the nameplate pet's
     * name as feedItemId and the current flow type, but only when both exist; failure shows the
     * network error.
     */
    private fun submitFoundPetReport(dto: PetFoundSubmitDto) {
        viewModelScope.launch {
            showRequestProgress()

            val result = petRepository.submitPetFound(dto)

            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    unRalbeViaDetails.value?.petData?.petName?.let { name ->
                        flowStep.value?.let { step ->
                            toolbarVisibilityData.postValue(ViewCommand.ResIdCommand(View.GONE))

                            navigate(
                                FragmentCommand.TelroNiaTargets.PetFound(
                                    feedItemId = name, type = step
                                )
                            )
                        }
                    }
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Runs on Dispatchers.IO, so the callback also runs there; it receives the uploaded image id
     * only on success.
     */
    private fun uploadPhoto(uri: Uri, callback: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            showRequestProgress()

            val result = imageRepository.uploadUri(uri)

            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    val uploadedImageId = result.data
                    callback(uploadedImageId)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }

                // The picture could not be read: nothing was sent
                null -> showNetworkError()
            }
        }
    }

    /**
     * Adds the pet and, on success, opens its lost post; failure shows the network error.
     */
    private fun createPetInfo(dto: PetInfoCreateDto) {
        viewModelScope.launch(Dispatchers.IO) {
            showRequestProgress()

            val result = petRepository.addPet(dto)

            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    // Runs on the IO dispatcher; showLostPetPost posts its data for that reason.
                    showLostPetPost(result.data)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * Steps back through finish, like onRationaleDismissed and retryScan.
     */
    override fun onPermissionDeniedDismissed() {
        finish()
    }

    /**
     * Emits the published item posted by closeScreen.
     */
    override fun getCloseResults(): LiveData<ViewCommand.ResultCommand> {
        return closeResultEvents
    }

    /**
     * Only emits the location-settings check; the screen does not change.
     */
    override fun hideLoading() {
        locationSettingsCheckEvents.postValue(ViewCommand.ScrollCommand)
    }

    override fun getLocationSettingsChecks(): LiveData<ViewCommand.ScrollCommand> {
        return locationSettingsCheckEvents
    }

    /**
     * Passes the current location, possibly null, to the picker; screenState stays as it is
     * because this is not a TelroNiaTargets value.
     */
    override fun openLocationPicker() {
        navigate(FragmentCommand.ShowLocationPicker(selectedLocation.value))
    }

    override fun onRightClicked() {
        leaveScreen()
    }

    override fun onRationaleDismissed() {
        finish()
    }

    /**
     * Opens Feed, a cancel-text screen with no progress bar.
     */
    override fun resetPage() {
        navigate(FragmentCommand.TelroNiaTargets.Feed)
    }

    /**
     * Opens Dismiss; a step back from it goes to SelectLocation.
     */
    override fun openContactSupport() {
        navigate(FragmentCommand.TelroNiaTargets.Dismiss)
    }

    /**
     * Emits the toolbar progress bar's visibility computed in applyScreenState.
     */
    override fun getProgressBarVisibility(): LiveData<Boolean> {
        return progressBarVisibilityData
    }

    override fun openAppSettings() {
        navigate(FragmentCommand.DismissAction)
    }

    /**
     * Emits the progress step of each new screen.
     */
    override fun getProgress(): LiveData<Int> = progressEvents

    override fun getMenuTexts(): LiveData<ViewCommand.TextCommand> = cancelMessages

    /**
     * Emits the event posted by completeFlow.
     */
    override fun getCompletions(): LiveData<ViewCommand.ScrollCommand> = completionEvents

    /**
     * Opens LocationPermission; a step back from there goes to Start or Guest depending on login
     * state.
     */
    override fun showLoading() {
        navigate(FragmentCommand.TelroNiaTargets.LocationPermission)
    }

    /**
     * Opens Feed, the screen finish returns to from PairingAction.
     */
    override fun showQrCodeCheck() {
        navigate(FragmentCommand.TelroNiaTargets.Feed)
    }

    /**
     * Emits the toolbar visibility changes posted throughout this class.
     */
    override fun getToolbarVisibility(): LiveData<ViewCommand.ResIdCommand> = toolbarVisibilityData

    /**
     * Starts the upload-then-create chain; does nothing without a photo.
     */
    fun submitPetInfo() {
        uploadPetPhotoAndCreate()
    }

    override fun completeFlow() {
        completionEvents.postValue(ViewCommand.ScrollCommand)
    }

    /**
     * A step back from PetTypeSelection goes to MapRefresh.
     */
    fun showPetTypeSelection() {
        navigate(FragmentCommand.TelroNiaTargets.PetTypeSelection)
    }

    fun onPetTypeSelected(petType: PetType) {
    }

    /**
     * Opens MapRefresh, from which a step back goes to RalbeViaForm.
     */
    override fun showAddPet() {
        navigate(FragmentCommand.TelroNiaTargets.MapRefresh)
    }

    /**
     * ConfirmAction leaves screenState unchanged.
     */
    override fun requestBluetooth() {
        navigate(FragmentCommand.ConfirmAction)
    }

    override fun getSelectedLocation(): LiveData<LocationDto> = locationEvents

    override fun getMenuTextClears(): LiveData<ViewCommand.ScrollCommand> = navigateBackEvents

    fun getVisibilityEvents(): LiveData<ViewCommand.ResIdCommand> = visibilityEvents

    /**
     * Leaves the same way onRightClicked does.
     */
    override fun onContactSupportClosed() {
        leaveScreen()
    }

    /**
     * Emits the session exceptions passed on by showException.
     */
    override fun getLocationResolutions(): LiveData<SessionException> = sessionEvents

    /**
     * Opens SelectLocation; a step back goes to LocationPermission.
     */
    override fun showTagNotFound() {
        navigate(FragmentCommand.TelroNiaTargets.SelectLocation)
    }

    /**
     * Steps back through finish; on a screen finish does not map, such as NameplateUnlinked, only
     * super.finish runs.
     */
    override fun retryScan() {
        finish()
    }

}
