/*
 * Backs a detail screen for one QR code or nameplate linked to a pet. It turns a stored QrCodeDto
 * into one-shot view commands and runs select, unselect and detach calls against PetRepository.
 * saveQrCode must run first to store the code, pet id and pet name, and onViewReady then has
 * refreshViews post layout, image, text and button commands for that code. Every user action reads
 * the same stored values and returns early if any is missing, then launches a coroutine in
 * viewModelScope that shows a progress indicator around the repository call. On success, state is
 * rebound or the screen is closed, some paths post RefreshDataEvent and RefreshBeaconsEvent on the
 * EventBus, and failures go to handleFailure.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import org.greenrobot.eventbus.EventBus
import app.pet.data.PetRepository
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand.DismissAll
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ImageLoadCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowNavItemCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import com.bralator.melmeno.ui.home.RefreshBeaconsEvent
import com.bralator.melmeno.user_profile.main.RefreshDataEvent
import kotlinx.coroutines.launch
import nameplate.QrCodeDetailsView
import qrcode.config.QrCodeType

class QrCodeDetailsViewModelImpl(
    private val petRepository: PetRepository,
    private val eventBus: EventBus
) : BaseViewModel(), QrCodeDetailsView {
    /**
     * The pet id, pet name and code are set together by saveQrCode, and the action methods below
     * do nothing while the id or the code is still null.
     */
    private val petIdData by lazy { MutableLiveData<String>() }
    private val petNameData by lazy { MutableLiveData<String>() }
    private val nameplateData by lazy { MutableLiveData<QrCodeDto>() }
    /**
     * Each command stream from here on reaches the view only through its matching observe method.
     * spinnerVisibilityCommands is exposed as the bottom button progress and
     * progressVisibilityCommands as the top button progress.
     */
    private val nameplateImageCommands by lazy { EventLiveData<ImageLoadCommand>() }
    private val qrImageCommands by lazy { EventLiveData<ImageLoadCommand>() }
    private val firstLineCommands by lazy { EventLiveData<ShowTextCommand>() }
    private val secondLineCommands by lazy { EventLiveData<ShowTextCommand>() }
    private val selectedVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val unselectedVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val spinnerVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val progressVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val popupCommands by lazy { EventLiveData<ShowPopupCommand>() }
    private val buttonTextCommands by lazy { EventLiveData<ShowListCommand>() }
    private val closeCommands by lazy { EventLiveData<DismissAll>() }
    private val nameplateVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }
    private val telvoNiaVisibilityCommands by lazy { EventLiveData<ResIdCommand>() }

    private fun refreshViews() {
        // Without a prior saveQrCode there is nothing to show, so no command is posted at all.
        val dto = nameplateData.value ?: return
        // A NAMEPLATE shows the nameplate section with its images and text. Any other type hides
        // that section, shows the telvoNia section and posts no image or text commands.
        if (dto.type == QrCodeType.NAMEPLATE) {
            nameplateVisibilityCommands.postValue(ResIdCommand(View.VISIBLE))
            telvoNiaVisibilityCommands.postValue(ResIdCommand(View.GONE))

            // The nameplate picture is posted only when a URL exists, at 165 by 165 with a circle
            // placeholder.
            if (dto.nameplateImageUrl != null) {
                nameplateImageCommands.postValue(
                    ImageLoadCommand(
                        pictureUrl = dto.nameplateImageUrl,
                        placeholderRes = R.drawable.circle_black_shape,
                        width = 165,
                        height = 165
                    )
                )
            }
            // For nameplates the QR image is always posted, at 75 by 75 with a vertical offset of
            // zero.
            qrImageCommands.postValue(
                ImageLoadCommand(
                    pictureUrl = dto.qrCodeImageUrl,
                    placeholderRes = R.drawable.ic_qr_code_placeholder,
                    width = 75,
                    height = 75,
                    offsetY = 0F
                )
            )
            // A null line posts no text command, so only present lines reach the view.
            if (dto.firstLine != null) {
                firstLineCommands.postValue(ShowTextCommand(dto.firstLine))
            }
            if (dto.secondLine != null) {
                secondLineCommands.postValue(ShowTextCommand(dto.secondLine))
            }
        } else {
            nameplateVisibilityCommands.postValue(ResIdCommand(View.GONE))
            telvoNiaVisibilityCommands.postValue(ResIdCommand(View.VISIBLE))
        }
        // Runs for both branches, so the detach label and the selected state are set for every
        // type.
        dto.bindDto()
    }

    /**
     * Also called after select and unselect with the code the server returned, so the view follows
     * the new selected flag. The button label depends only on type: NAMEPLATE gets the nameplate
     * text and anything else gets the QR tag text.
     */
    private fun QrCodeDto.bindDto() {
        buttonTextCommands.postValue(
            ShowListCommand(
                if (type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_BUTTON
                else
                    R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_QR_TAG_BUTTON
            )
        )
        // The two visibility commands are always opposite. For example, selected = true posts GONE
        // for unselected and VISIBLE for selected.
        unselectedVisibilityCommands.postValue(ResIdCommand(if (selected) View.GONE else View.VISIBLE))
        selectedVisibilityCommands.postValue(ResIdCommand(if (selected) View.VISIBLE else View.GONE))
    }

    override fun observeSecondLine(): LiveData<ShowTextCommand> = secondLineCommands

    override fun observeNameplateImage(): LiveData<ImageLoadCommand> = nameplateImageCommands

    override fun observeSelectedVisibility(): LiveData<ResIdCommand> = selectedVisibilityCommands

    override fun observeDetachButtonText(): LiveData<ShowListCommand> = buttonTextCommands

    override fun observeTopButtonProgress(): LiveData<ResIdCommand> = progressVisibilityCommands

    override fun observeDetachConfirmation(): LiveData<ShowPopupCommand> = popupCommands

    override fun observeTelvoNiaVisibility(): LiveData<ResIdCommand> = telvoNiaVisibilityCommands

    override fun observeFirstLine(): LiveData<ShowTextCommand> = firstLineCommands

    override fun observeClose(): LiveData<DismissAll> = closeCommands

    override fun observeQrImage(): LiveData<ImageLoadCommand> = qrImageCommands

    override fun observeBottomButtonProgress(): LiveData<ResIdCommand> = spinnerVisibilityCommands

    override fun observeNameplateVisibility(): LiveData<ResIdCommand> = nameplateVisibilityCommands

    override fun observeUnselectedVisibility(): LiveData<ResIdCommand> = unselectedVisibilityCommands

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        // This runs when the popup from confirmDetach is confirmed. It needs both the pet id and the
        // stored code, and otherwise does nothing.
        val petId = petIdData.value ?: return
        val dto = nameplateData.value ?: return
        // The stored type is passed along so that the success snackbar names the right kind of
        // code.
        detachNameplate(petId, dto.id, dto.type)
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        // Do nothing here.
    }

    /**
     * The stored code is unselected rather than the screen being closed here, and the outcome
     * arrives later through the coroutine in unselectNameplate.
     */
    override fun navigateBack() {
        val petId = petIdData.value ?: return
        val dto = nameplateData.value ?: return
        unselectNameplate(petId, dto.id)
    }

    /**
     * Selects the stored code for the stored pet, and the result is handled in selectNameplate.
     */
    override fun dismissDialog() {
        val petId = petIdData.value ?: return
        val dto = nameplateData.value ?: return
        selectNameplate(petId, dto.id)
    }

    /**
     * The title, body and confirm texts are each picked by the same type check, while cancel is
     * shared. The pet name argument falls back to "your pet" when no name was saved. Confirming
     * leads back to onInfoActionSelected.
     */
    override fun confirmDetach() {
        val dto = nameplateData.value ?: return
        popupCommands.postValue(
            ShowPopupCommand(
                ActionPopupData(
                    titleTextId = if (dto.type == QrCodeType.NAMEPLATE)
                        R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_POP_UP_HEADER
                    else
                        R.string.CONFIGURE_QRCODE_LIST_PAWSCOUTQR_DETAIL_DETACH_PAWSCOUTQR_POP_UP_HEADER,
                    messageTextId = if (dto.type == QrCodeType.NAMEPLATE)
                        R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_POP_UP_BODY
                    else
                        R.string.CONFIGURE_QRCODE_LIST_PAWSCOUTQR_DETAIL_DETACH_PAWSCOUTQR_POP_UP_BODY,
                    confirmButtonTextId = if (dto.type == QrCodeType.NAMEPLATE)
                        R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_POP_UP_BUTTON1
                    else
                        R.string.CONFIGURE_QRCODE_LIST_PAWSCOUTQR_DETAIL_DETACH_PAWSCOUTQR_POP_UP_BUTTON1,
                    cancelButtonTextId = R.string.COMMON_CANCEL,
                    type = PendingAction.DETACH_NAMEPLATE,
                    arguments = listOf(petNameData.value ?: "your pet")
                )
            )
        )
    }

    /**
     * Uses direct value assignment, so the data is readable at once by onViewReady and the action
     * methods. LiveData requires this form to be called on the main thread.
     */
    override fun saveQrCode(nameplate: QrCodeDto, petId: String, petName: String) {
        nameplateData.value = nameplate
        petIdData.value = petId
        petNameData.value = petName
    }

    /**
     * The base setup runs before refreshViews, which posts nothing if saveQrCode has not been
     * called.
     */
    override fun onViewReady() {
        super.onViewReady()
        refreshViews()
    }


    private fun selectNameplate(petId: String, qrCodeId: String) {
        // The top progress is shown before the request and hidden right after it, before the
        // result is checked. It is therefore hidden on success and on failure alike.
        viewModelScope.launch {
            progressVisibilityCommands.postValue(ResIdCommand(View.VISIBLE))
            val result = petRepository.selectNameplate(qrCodeId, petId)
            progressVisibilityCommands.postValue(ResIdCommand(View.GONE))

            if (result is ApiResult.Success) {
                // postValue applies the new code later on the main thread. bindDto is therefore
                // called on result.data directly instead of reading nameplateData back.
                nameplateData.postValue(result.data)
                result.data.bindDto()
                val statusText = R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_SET_BADGE_BADGE_SETTED_SNACKBAR
                val statusIcon = R.drawable.grey_4dp_radius_shape
                resourceSnackbarEvents.postValue(
                    ShowNavItemCommand(
                        id = statusText,
                        color = R.color.white,
                        badgeCount = statusIcon
                    )
                )
            } else if (result is ApiResult.Failure) {
                // A result that is neither Success nor Failure posts nothing beyond hiding the
                // progress.
                handleFailure(result)
            }
        }
    }

    /**
     * Mirrors selectNameplate, but on success it also posts RefreshDataEvent and
     * RefreshBeaconsEvent before the local state is updated.
     */
    private fun unselectNameplate(petId: String, qrCodeId: String) {
        viewModelScope.launch {
            progressVisibilityCommands.postValue(ResIdCommand(View.VISIBLE))
            val result = petRepository.unselectNameplate(qrCodeId, petId)
            progressVisibilityCommands.postValue(ResIdCommand(View.GONE))

            if (result is ApiResult.Success) {
                eventBus.post(RefreshDataEvent())
                eventBus.post(RefreshBeaconsEvent())
                nameplateData.postValue(result.data)
                result.data.bindDto()
                val statusText = R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_REMOVE_BADGE_BADGE_REMOVED_SNACKBAR
                val statusIcon = R.drawable.grey_4dp_radius_shape
                resourceSnackbarEvents.postValue(
                    ShowNavItemCommand(
                        id = statusText,
                        color = R.color.white,
                        badgeCount = statusIcon
                    )
                )
            } else if (result is ApiResult.Failure) {
                handleFailure(result)
            }
        }
    }

    /**
     * Uses the bottom spinner instead of the top progress, so the two actions show separate
     * indicators.
     */
    private fun detachNameplate(petId: String, qrCodeId: String, type: QrCodeType) {
        viewModelScope.launch {
            spinnerVisibilityCommands.postValue(ResIdCommand(View.VISIBLE))
            val result = petRepository.associateTagToPet(petId, qrCodeId)
            spinnerVisibilityCommands.postValue(ResIdCommand(View.GONE))

            if (result is ApiResult.Success) {
                // The snackbar text follows the type captured when the popup was confirmed.
                // NAMEPLATE gets the nameplate message and any other type gets the QR tag message.
                val statusText = if (type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_NAMEPLATE_DETACHED_SNACKBAR
                else
                    R.string.CONFIGURE_NAMEPLATES_LIST_NAMEPLATE_DETAIL_DETACH_NAMEPLATE_QR_TAG_DETACHED_SNACKBAR
                val statusIcon = R.drawable.grey_4dp_radius_shape
                resourceSnackbarEvents.postValue(
                    ShowNavItemCommand(
                        id = statusText,
                        color = R.color.white,
                        badgeCount = statusIcon
                    )
                )
                // The stored code is not updated here, because on success the screen is dismissed
                // right after the snackbar and the refresh events.
                eventBus.post(RefreshDataEvent())
                eventBus.post(RefreshBeaconsEvent())
                closeCommands.postValue(DismissAll)
            } else if (result is ApiResult.Failure) {
                // On failure the screen stays open with the spinner already hidden, and
                // handleFailure takes over.
                handleFailure(result)
            }
        }
    }
}
