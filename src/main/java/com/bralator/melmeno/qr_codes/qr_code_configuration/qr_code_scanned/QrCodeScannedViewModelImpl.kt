/*
 * Shows the result of scanning a QR code or nameplate and pairs it with a pet. The screen first
 * calls bindScannedQrCode with the scanned code, the pet name and the pet id. On each onResume the
 * view model turns that state into view commands posted to the LiveData streams the view observes.
 * If the code's connected pet belongs to the user, it shows a pet card with lost or not-lost
 * texts; otherwise it picks texts by whether the code is already paired and whether it is a
 * nameplate. Pairing starts from onScanAgain, possibly after a confirmation popup, and ends with
 * the repository call, a snackbar and an EventBus PetQrTag.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanned

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.qr_codes.deeplink_qr_code_details.ScannedPetDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ImageLoadCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ResIdCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.SetProgressCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowNavItemCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowPopupCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowTextCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.pet.data.PetRepository
import qrcode.config.QrCodeType
import pet.qrtag.PetQrTag
import app.ui.viewmodels.QrCodeViewModel

/**
 * Takes the repository that performs the pairing and the EventBus that gets the paired tag; the
 * view reads everything else through the overridden getters.
 */
class QrCodeScannedViewModelImpl(
    private val petRepository: PetRepository,
    private val eventBus: EventBus,
) : BaseViewModel(), QrCodeViewModel {
    /**
     * Input state written only by bindScannedQrCode; refreshScanState and attachNameplate read it
     * back.
     */
    private val scannedQrCode by lazy { MutableLiveData<MelmenoQrCodeDto>() }
    private val petNameState by lazy { MutableLiveData<String>() }
    /**
     * Id of the pet the code gets attached to; attachNameplate does nothing while it is unset.
     */
    private val petIdState by lazy { MutableLiveData<String>() }

    private val placeholderImageCommand by lazy { EventLiveData<ImageLoadCommand>() }
    private val imageCommand by lazy { EventLiveData<ImageLoadCommand>() }
    private val _nameplateVisibility by lazy { EventLiveData<ResIdCommand>() }
    /**
     * Each getter returns its backing EventLiveData as a read-only LiveData, so only this class
     * posts to it; the getter names need not match the field names, so trace by field.
     */
    override fun getInfoVisibility(): LiveData<ResIdCommand> = _nameplateVisibility
    private val _nameplateContainerVisibility by lazy { EventLiveData<ResIdCommand>() }
    override fun getNameplatePreviewVisibility(): LiveData<ResIdCommand> = _nameplateContainerVisibility
    private val _petCardVisibility by lazy { EventLiveData<ResIdCommand>() }
    override fun getActionsVisibility(): LiveData<ResIdCommand> = _petCardVisibility

    private val _loadingVisibility by lazy { EventLiveData<ResIdCommand>() }
    /**
     * The field named for loading visibility is what the view receives as cancel-button
     * visibility.
     */
    override fun getCancelButtonVisibility(): LiveData<ResIdCommand> = _loadingVisibility

    private val _headerText by lazy { EventLiveData<ShowListCommand>() }
    override fun getActionsTitleTexts(): LiveData<ShowListCommand> = _headerText
    private val _bodyText by lazy { EventLiveData<ShowListCommand>() }
    override fun getActionsMessageTexts(): LiveData<ShowListCommand> = _bodyText
    private val _notLostButtonText by lazy { EventLiveData<ShowListCommand>() }
    override fun getActionButtonTexts(): LiveData<ShowListCommand> = _notLostButtonText

    private val _lostBadgeVisibility by lazy { EventLiveData<ResIdCommand>() }
    override fun getExtraViewVisibility(): LiveData<ResIdCommand> = _lostBadgeVisibility
    private val _notLostButtonVisibility by lazy { EventLiveData<ResIdCommand>() }
    override fun getActionButtonVisibility(): LiveData<ResIdCommand> = _notLostButtonVisibility
    private val _footerVisibility by lazy { EventLiveData<ResIdCommand>() }
    override fun getFooterVisibility(): LiveData<ResIdCommand> = _footerVisibility

    private val _titleText by lazy { EventLiveData<ShowListCommand>() }
    override fun getTitleTexts(): LiveData<ShowListCommand> = _titleText
    private val _subtitleText by lazy { EventLiveData<ShowListCommand>() }
    override fun getDescriptionTexts(): LiveData<ShowListCommand> = _subtitleText
    private val _primaryButtonText by lazy { EventLiveData<ShowListCommand>() }
    override fun getPrimaryButtonTexts(): LiveData<ShowListCommand> = _primaryButtonText

    private val _qrCodeEvent by lazy { EventLiveData<QrCodeDto>() }
    override fun getQrCodeData(): LiveData<QrCodeDto> = _qrCodeEvent

    private val _firstLineCommand by lazy { EventLiveData<ShowTextCommand>() }
    override fun getNameplateLine1(): LiveData<ShowTextCommand> = _firstLineCommand
    private val _secondLineCommand by lazy { EventLiveData<ShowTextCommand>() }
    override fun getNameplateLine2(): LiveData<ShowTextCommand> = _secondLineCommand
    private val _nameplateImageCommand by lazy { EventLiveData<ImageLoadCommand>() }
    override fun getPatternImage(): LiveData<ImageLoadCommand> = _nameplateImageCommand
    private val _qrCodeImageCommand by lazy { EventLiveData<ImageLoadCommand>() }
    override fun getQrCodeImage(): LiveData<ImageLoadCommand> = _qrCodeImageCommand

    private val _buttonBackgroundCommand by lazy { EventLiveData<SetProgressCommand>() }
    override fun getButtonBackground(): LiveData<SetProgressCommand> = _buttonBackgroundCommand

    private val _popupCommand by lazy { EventLiveData<ShowPopupCommand>() }
    override fun getPopupCommand(): LiveData<ShowPopupCommand> = _popupCommand

    /**
     * Uses setValue rather than postValue, so under LiveData rules it must be called on the main
     * thread, and the values can be read right away by the next onResume.
     */
    override fun bindScannedQrCode(
        melmenoNameplateDto: MelmenoQrCodeDto,
        petName: String,
        petId: String,
    ) {
        scannedQrCode.value = melmenoNameplateDto
        petNameState.value = petName
        petIdState.value = petId
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so all the texts and visibilities are posted again each time the
        // screen comes back.
        refreshScanState()
    }

    private fun refreshScanState() {
        // Before bindScannedQrCode has run there is nothing to show, and no command is posted.
        val current = scannedQrCode.value ?: return
        val connectedPet = current.connectedPet

        // A code counts as the user's own pet only when it has a connected pet flagged myPet; a
        // code paired to someone else's pet falls through to the scanned-code state.
        if (connectedPet != null && connectedPet.myPet) {
            showConnectedPetState(connectedPet)
        } else {
            showScannedCodeState(current)
        }
    }

    private fun showConnectedPetState(dto: ScannedPetDto) {
        _petCardVisibility.postValue(ResIdCommand(View.VISIBLE))
        // A non-null lostPostId means the pet is reported lost: the lost badge is shown and the
        // not-lost button hidden, and the reverse when it is null.
        _lostBadgeVisibility.postValue(ResIdCommand(
            if (dto.lostPostId == null) View.GONE else View.VISIBLE
        ))

        _notLostButtonVisibility.postValue(ResIdCommand(
            if (dto.lostPostId == null) View.VISIBLE else View.GONE
        ))
        // The button text is posted only for a pet that is not lost, because the button is hidden
        // otherwise.
        if (dto.lostPostId == null) {
            _notLostButtonText.postValue(ShowListCommand(
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_BUTTON1,
                listOf(dto.name ?: "Your Pet")
            ))
        }

        // The pet's name is the format argument, with a fixed English fallback when the name is
        // null.
        _headerText.postValue(ShowListCommand(
            if (dto.lostPostId == null)
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_HEADER
            else
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_LOST_HEADER,
            listOf(dto.name ?: "Your pet")
        ))
        // Only the lost body takes the name as argument; the not-lost body gets an empty argument
        // list.
        _bodyText.postValue(ShowListCommand(
            if (dto.lostPostId == null)
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_NOT_LOST_BODY
            else
                R.string.WEB_SCANNED_NAMEPLATE_MY_PET_LOST_BODY,
            if (dto.lostPostId == null) emptyList() else listOf(dto.name ?: "Your pet")
        ))
    }

    private fun showScannedCodeState(dto: MelmenoQrCodeDto) {
        // This branch marks the cancel button as visible before it posts its texts.
        _loadingVisibility.postValue(ResIdCommand(View.VISIBLE))

        // The string is chosen from two flags: paired or not, and nameplate or other type. For
        // example, a nameplate with a connected pet gives the nameplate already-paired header, and
        // an unpaired non-nameplate code gives the plain scanned header.
        val title = when {
            dto.connectedPet != null -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_ALREADY_PAIRED_HEADER
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_ALREADY_PAIRED_HEADER
            }
            else -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_SCANNED_HEADER
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SCANNED_HEADER
            }
        }

        // The title's argument is the name of the pet the code is already paired to, or an empty
        // string when there is none.
        _titleText.postValue(ShowListCommand(
            title,
            listOf(dto.connectedPet?.name ?: "")
        ))

        val body = when {
            dto.connectedPet != null -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_ALREADY_PAIRED_BODY
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_ALREADY_PAIRED_BODY
            }
            else -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_SCANNED_BODY
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SCANNED_BODY
            }
        }

        // The body and the button use the name given to bindScannedQrCode, that is the pet about
        // to receive the code, not the pet already paired.
        _subtitleText.postValue(ShowListCommand(
            body,
            listOf(petNameState.value ?: "")
        ))

        // A red button marks an already-paired code and a green one a free code.
        _buttonBackgroundCommand.postValue(SetProgressCommand(
            if (dto.connectedPet != null)
                R.drawable.button_big_red_background
            else
                R.drawable.button_big_green_background
        ))

        val buttonText = when {
            dto.connectedPet != null -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_ALREADY_PAIRED_BUTTON1
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_ALREADY_PAIRED_BUTTON1
            }
            else -> {
                if (dto.qrCode.type == QrCodeType.NAMEPLATE)
                    R.string.CONFIGURE_NAMEPLATES_SCAN_QR_NAMEPLATE_SCANNED_BUTTON1
                else
                    R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SCANNED_BUTTON1
            }
        }

        _primaryButtonText.postValue(ShowListCommand(
            buttonText,
            listOf(petNameState.value ?: "")
        ))

        // Only nameplates show the nameplate preview with its two text lines and images; other
        // code types hide it and show the info view.
        if (dto.qrCode.type == QrCodeType.NAMEPLATE) {
            _nameplateContainerVisibility.postValue(ResIdCommand(View.VISIBLE))
            _nameplateVisibility.postValue(ResIdCommand(View.GONE))

            // Each optional line or image is posted only when present, so a null value sends no
            // command for that part.
            dto.qrCode.firstLine?.let { _firstLineCommand.postValue(ShowTextCommand(it)) }
            dto.qrCode.secondLine?.let { _secondLineCommand.postValue(ShowTextCommand(it)) }
            dto.qrCode.nameplateImageUrl?.let {
                _nameplateImageCommand.postValue(ImageLoadCommand(it, R.drawable.circle_black_shape))
            }
            // The QR code image is always posted for nameplates, with a placeholder drawable for
            // the image loader.
            _qrCodeImageCommand.postValue(ImageLoadCommand(
                dto.qrCode.qrCodeImageUrl,
                R.drawable.ic_qr_code_placeholder
            ))
        } else {
            _nameplateContainerVisibility.postValue(ResIdCommand(View.GONE))
            _nameplateVisibility.postValue(ResIdCommand(View.VISIBLE))
        }
    }

    override fun onScanAgain() {
        val connectedPet = scannedQrCode.value?.connectedPet
        // A code already paired with a pet asks for confirmation before it is re-paired
        if (connectedPet != null) {
            // The popup arguments are the currently paired pet's name followed by the new pet's
            // name, each with an English fallback. Confirming it comes back through
            // onInfoActionSelected.
            _popupCommand.postValue(ShowPopupCommand(
                ActionPopupData(
                    titleTextId = R.string.COMMON_ARE_YOU_SURE,
                    messageTextId = R.string.CONFIGURE_QRCODE_SCAN_QR_ALREADY_PAIRED_POP_UP_BODY,
                    confirmButtonTextId = R.string.CONFIGURE_QRCODE_SCAN_QR_ALREADY_PAIRED_POP_UP_BUTTON,
                    cancelButtonTextId = R.string.COMMON_CANCEL,
                    type = PendingAction.ATTACH_NAMEPLATE_TO_ANOTHER_PET,
                    arguments = listOf(
                        connectedPet.name ?: "Another Pet",
                        petNameState.value ?: "Your Pet"
                    )
                )
            ))
        } else {
            // A code with no paired pet is attached right away, with no popup.
            attachNameplate()
        }
    }

    /**
     * extraData is ignored: any selected info action starts the pairing.
     */
    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        attachNameplate()
    }

    /**
     * Dismissing the popup leaves the code as it is, with no pairing request.
     */
    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
    }

    /**
     * Returns silently unless both the pet id and the scanned code were bound.
     */
    private fun attachNameplate() {
        val petId = petIdState.value ?: return
        // The local copy shadows the field, so the coroutine works on the value captured at launch
        // even if a new code is bound later.
        val scannedQrCode = scannedQrCode.value ?: return

        // The work runs on Dispatchers.IO, which is why every result inside is sent with
        // postValue, not setValue.
        viewModelScope.launch(Dispatchers.IO) {
            dismissDialog()
            // The repository is told whether the code was already paired, taken from the presence
            // of a connected pet at scan time.
            val result = petRepository.attachQrCodeToPet(
                petId = petId,
                qrCodeId = scannedQrCode.qrCode.id,
                qrCodeWasAlreadyScanned = scannedQrCode.connectedPet != null
            )

            // hideLoading runs before the branch, so it happens after both success and failure.
            hideLoading()

            when (result) {
                is ApiResult.Success -> {
                    // On success the returned QrCodeDto goes to the view and a snackbar is posted.
                    // The new tag and the pet id are then posted on the EventBus for other
                    // subscribers.
                    _qrCodeEvent.postValue(result.data)
                    resourceSnackbarEvents.postValue(ShowNavItemCommand(
                        id = R.string.CONFIGURE_QRCODE_SCAN_QR_PAWSCOUTQR_SUCCESSFULLY_PAIRED_SNACKBAR,
                        color = R.color.white,
                        badgeCount = R.drawable.primary_500_4dp_radius_shape
                    ))
                    eventBus.post(PetQrTag(result.data, petId))
                }

                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }
}
