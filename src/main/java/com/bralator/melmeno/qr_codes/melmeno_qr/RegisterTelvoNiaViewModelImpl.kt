/*
 * Drives a multi-step pet tag registration screen, where an incoming QR code payload decides
 * whether the user leaves at once (the tag already has a pet) or goes through the pet form, store
 * and sign-up steps. Form input builds up in one PetFormState in formState, and the scanned code
 * is kept in qrCodeState; both are read again when the pet is submitted. Submission uploads the
 * photo first, then sends a PetInfoCreateDto with the returned image id and the code id, and on
 * success routes to the email, phone or login step. Every call to navigate also emits a toolbar
 * visibility and a progress percentage, while the screen's other streams are mediators mapped from
 * base-class event sources.
 */
package com.bralator.melmeno.qr_codes.melmeno_qr

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import chat.ChatSessionReset
import app.config.ConfigRepository
import app.core.ApiResult
import app.core.EventLiveData
import app.di.provider.ImageRepository
import app.feed3.FeedTab
import app.pet.data.PetRepository
import app.safety.model.SafetyNumberData
import app.user.UserRepository
import kotlinx.coroutines.Dispatchers
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto
import com.bralator.melmeno.pet.dto.PetInfoCreateDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import pet.RegisterTelvoNiaView
import pet.qrtag.MelmenoQrCodeWrapper
import pet.qrtag.PetFormState
import telvonia.PetRegisteredEvent
import qrcode.config.QrCodeType
import org.greenrobot.eventbus.EventBus

class RegisterTelvoNiaViewModelImpl(
    private val userRepository: UserRepository,
    private val petRepository: PetRepository,
    private val imageRepository: ImageRepository,
    private val eventBus: EventBus,
    private val configRepository: ConfigRepository
) : BaseViewModel(), RegisterTelvoNiaView {

    /**
     * Created on the first form input by setPetName, setPhotoUri or showPetType; later edits
     * change its fields in place, so observers of formState are not notified by them.
     */
    private val formState by lazy { MutableLiveData<PetFormState>() }
    /**
     * Filled from the intent extra or showQrCodeConfig; its qrCode id is later sent as qrUrl and
     * as the SelectStore argument.
     */
    private val qrCodeState by lazy { MutableLiveData<MelmenoQrCodeDto>() }

    /**
     * Gets VISIBLE after a name or photo change once the form's isComplete holds, GONE otherwise.
     */
    private val primaryCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    val primaryCommandLiveData: LiveData<ViewCommand.ResIdCommand>
        get() = primaryCommands

    /**
     * Percentages sent by navigate: 20, 40, 60 and 80 along the flow, then 100 for both PetDetails
     * and Loading.
     */
    private val progressState by lazy { EventLiveData<Int>() }
    val progressLiveData: LiveData<Int>
        get() = progressState

    /**
     * Gets GONE for the Intro, Login and MyPets destinations and VISIBLE for every other
     * destination passed to navigate.
     */
    private val secondaryCommands by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    val secondaryCommandLiveData: LiveData<ViewCommand.ResIdCommand>
        get() = secondaryCommands

    /** The screen's streams under the names RegisterTelvoNiaActivity observes. */
    val commandLiveData: LiveData<ViewCommand.NavigateCommand>
        get() = navigateCommands
    val resultLiveData: LiveData<ViewCommand.ResultCommand>
        get() = resultCommands
    /**
     * A failure with no exception message is shown as an empty string.
     */
    val firstToastLiveData: LiveData<ViewCommand.ShowMessageCommand> =
        commandsOf(baseFailureEvents) { ViewCommand.ShowMessageCommand(it?.exception?.message.orEmpty()) }
    val secondToastLiveData: LiveData<ViewCommand.SetCountCommand> =
        commandsOf(baseMessageEvents) { ViewCommand.SetCountCommand(it.resId) }
    /** A request starts (the dialog is dismissed first) or loading is shown. */
    val showProgressBarLiveData: LiveData<ViewCommand.ScrollToTop> =
        commandsOf(baseDialogEvents) { ViewCommand.ScrollToTop }.also { shown ->
            shown.addSource(baseLoadingEvents) { if (it) shown.value = ViewCommand.ScrollToTop }
        }
    /**
     * A true loading value maps to null and is dropped, so only false emits HideKeyboard.
     */
    val hideProgressBarLiveData: LiveData<ViewCommand.HideKeyboard> =
        commandsOf(baseLoadingEvents) { if (it) null else ViewCommand.HideKeyboard }
    val finishLiveData: LiveData<ViewCommand.NavigateBack> =
        commandsOf(baseCloseEvents) { ViewCommand.NavigateBack }

    /**
     * Mirrors source into a new MediatorLiveData through the mapping; a null result is skipped
     * instead of being set, which is how hideProgressBarLiveData filters.
     */
    private fun <T, R> commandsOf(source: LiveData<T>, command: (T) -> R?) =
        MediatorLiveData<R>().apply { addSource(source) { value -> command(value)?.let { this.value = it } } }

    private fun navigateByUserState() {
        if (userRepository.hasPhoneNumber()) {
            navigate(FragmentCommand.Login)
        } else {
            navigate(FragmentCommand.AddPhone)
        }
    }

    /**
     * Returns silently with no form or no photo, so nothing is uploaded and no error is shown.
     */
    private fun submitPetWithPhoto() {
        val data = formState.value ?: return
        val photoUri = data.photoUri ?: return

        uploadPhoto(photoUri) { imageGuid ->
            val name = data.name.orEmpty()
            // A missing name is sent as an empty string, and a missing type as DOG.
            val type = data.petType ?: PetType.DOG
            // With no category, both SafetyNumberDto values get null numbers.
            val safety = data.category

            val request = PetInfoCreateDto(
                imageId = imageGuid,
                name = name,
                type = type,
                microchip = SafetyNumberDto(safety?.microChipNumber),
                license = SafetyNumberDto(safety?.license),
                qrUrl = qrCodeState.value?.qrCode?.id
            )
            // Reached only from the upload success branch, so a failed upload never creates the
            // pet.
            callAddPetRequest(request)
        }
    }

    private fun updateViewVisibility(command: FragmentCommand) {
        val isFullScreen = command == FragmentCommand.Intro || command == FragmentCommand.Login || command == FragmentCommand.MyPets

        secondaryCommands.send(
            ViewCommand.ResIdCommand(
                if (isFullScreen) View.GONE else View.VISIBLE
            )
        )
    }

    /**
     * Base navigation runs first, then visibility and progress; for example,
     * navigate(TagRegistered) sends VISIBLE to secondaryCommands and 60 to progressState.
     */
    override fun navigate(destination: FragmentCommand) {
        super.navigate(destination)
        updateViewVisibility(destination)
        when (destination) {
            is FragmentCommand.PetNotConnected -> progressState.send(20)
            is FragmentCommand.StartScreen -> progressState.send(40)
            is FragmentCommand.TagRegistered -> progressState.send(60)
            is FragmentCommand.ShowPetNordaTroFlow -> progressState.send(80)
            is FragmentCommand.PetDetails -> progressState.send(100)
            is FragmentCommand.Loading -> progressState.send(100)
            else -> Unit
        }
    }

    /**
     * An email is required first; the phone check follows only when one exists. ChatSessionReset
     * is posted on either branch.
     */
    private fun finishRegistration() {
        if (userRepository.hasEmail()) {
            navigateByUserState()
        } else {
            navigate(FragmentCommand.AddEmail)
        }
        // Posted as sticky, so an EventBus subscriber registering later still receives it.
        eventBus.postSticky(ChatSessionReset)
    }

    override fun showTagRegistered() {
        navigate(FragmentCommand.TagRegistered)
    }

    override fun showTagDetails(data: SafetyNumberData) {
        // The category is stored only when a form exists, and the screen moves to PetDetails only
        // if the form also has a name.
        formState.value?.let {
            it.category = data
            it.name?.let { name ->
                navigate(FragmentCommand.PetDetails(name))
            }
        }
    }

    /** Signed in (an account made on the way), the pet is submitted instead of the sign-up form. */
    override fun showLoading() {
        if (userRepository.getUserId().isEmpty()) navigate(FragmentCommand.Loading) else showRegistrationError()
    }

    /**
     * Only a QR_TAG code leads to store selection with its id; any other type, or no code, goes to
     * StartScreen.
     */
    fun continueWithQrCode() {
        val code = qrCodeState.value?.qrCode

        if (code != null && code.type == QrCodeType.QR_TAG) {
            navigate(FragmentCommand.SelectStore(code.id))
        } else {
            navigate(FragmentCommand.StartScreen)
        }
    }

    /**
     * The dto is stored before branching, so the later submission can read its code id even after
     * the screen is left.
     */
    private fun handleQrData(dto: MelmenoQrCodeDto) {
        qrCodeState.value = dto

        // A tag with a connected pet is handed to EventBus subscribers as a wrapper and the screen
        // closes; otherwise the flow starts at PetNotConnected, at 20 percent progress.
        if (dto.connectedPet != null) {
            eventBus.post(MelmenoQrCodeWrapper(dto))
            leaveScreen()
        } else {
            navigate(FragmentCommand.PetNotConnected)
        }
    }

    override fun showQrCodeConfig(nameplateDto: MelmenoQrCodeDto) {
        handleQrData(nameplateDto)
    }

    fun setPetName(petName: String) {
        if (formState.value == null) {
            formState.value = PetFormState()
        }

        // For example, setting a name on a form that already has a photo may make isComplete true
        // and show the primary control.
        formState.value?.let {
            it.name = petName
            val isComplete = it.isComplete
            primaryCommands.send(
                ViewCommand.ResIdCommand(
                    if (isComplete) View.VISIBLE else View.GONE
                )
            )
        }
    }

    /**
     * Does nothing until a name has been set.
     */
    fun openPetDetails() {
        formState.value?.name?.let {
            navigate(FragmentCommand.ShowPetNordaTroFlow(text = it))
        }
    }

    fun setPhotoUri(photoUri: Uri) {
        if (formState.value == null) {
            formState.value = PetFormState()
        }

        formState.value?.let {
            it.photoUri = photoUri

            val isComplete = it.isComplete
            primaryCommands.send(
                ViewCommand.ResIdCommand(
                    if (isComplete) View.VISIBLE else View.GONE
                )
            )
        }
    }

    fun openMyPets() {
        // Stores MY_PETS as the entry screen before navigating.
        userRepository.setEntryScreen(FeedTab.MY_PETS)
        navigate(FragmentCommand.MyPets)
    }

    override fun showPetType(petType: PetType) {
        if (formState.value == null) {
            formState.value = PetFormState()
        }

        // Unlike name and photo, a type change sends no visibility command.
        formState.value?.petType = petType
    }

    override fun showAppleConfirmation(confirmAppleDataDto: ConfirmAppleDataDto) {
        // Sends to navigationEvents directly, skipping navigate, so no visibility or progress
        // update follows.
        navigationEvents.send(
            ViewCommand.NavigateCommand(
                FragmentCommand.AppleConfirmation(
                    confirmAppleDataDto
                )
            )
        )
    }

    override fun navigateBack() {
        navigate(FragmentCommand.BeaconTimeoutAction(6912373286427))
    }

    fun handleIncomingIntent(intent: Intent) {
        // An extra in the intent replaces any code already held; without one, an earlier code is
        // processed again, and Intro is shown only if no code exists.
        intent.getParcelableExtra<MelmenoQrCodeDto>("QR_DATA")?.let {
            qrCodeState.value = it
        }

        qrCodeState.value?.let {
            handleQrData(it)
        } ?: navigate(FragmentCommand.Intro)
    }

    /**
     * Both user-info callbacks lead to the same pet submission.
     */
    override fun showUserProfile(user: UserInfoDto) {
        submitPetWithPhoto()
    }

    override fun showUserInfo(user: UserInfoDto) {
        submitPetWithPhoto()
    }

    override fun hideScanner() {
        val code = qrCodeState.value?.qrCode

        // Acts only when a code exists: it disables the config and posts the code as the screen
        // result.
        code?.let {
            configRepository.disable()
            postResult(it)
        }
    }

    override fun navigateToLogin() {
        navigate(FragmentCommand.Login)
    }

    override fun showMessage(countryPrefix: String, phoneNumber: String) {
        navigate(FragmentCommand.PhoneNumberSubmitted(countryPrefix, phoneNumber))
    }

    fun restartRegistration() {
        navigateByUserState()
    }

    private fun uploadPhoto(uri: Uri, onUploaded: (String) -> Unit) {
        // The dialog is dismissed before the request and loading is hidden after it, whatever the
        // outcome.
        viewModelScope.launch {
            dismissDialog()
            val upload = imageRepository.uploadUri(uri)
            hideLoading()
            when (upload) {
                is ApiResult.Success -> onUploaded(upload.value)
                is ApiResult.Failure -> showNetworkError(upload)
                // A null result shows a network error with no details.
                null -> showNetworkError()
            }
        }
    }

    private fun callAddPetRequest(dto: PetInfoCreateDto) {
        // Runs on the IO dispatcher; on success it disables the config, posts PetRegisteredEvent
        // and then moves on to the account steps.
        viewModelScope.launch(Dispatchers.IO) {
            dismissDialog()
            val upload = petRepository.addPet(dto)
            hideLoading()
            when (upload) {
                is ApiResult.Success -> {
                    configRepository.disable()
                    eventBus.post(PetRegisteredEvent)
                    finishRegistration()
                }

                is ApiResult.Failure -> showNetworkError(upload)
            }
        }
    }

    override fun showScanner() {
        val code = qrCodeState.value?.qrCode

        // Routes the same way as continueWithQrCode.
        if (code != null && code.type == QrCodeType.QR_TAG) {
            navigate(FragmentCommand.SelectStore(code.id))
        } else {
            navigate(FragmentCommand.StartScreen)
        }
    }

    /** After sign-up: the pet form it holds is submitted; without one the tag's store and pet steps follow. */
    override fun showRegistrationError() {
        if (formState.value == null) continueWithQrCode() else submitPetWithPhoto()
    }

    fun goToStart() {
        navigate(FragmentCommand.StartScreen)
    }
}
