/*
 * Turns camera barcode hits into a nameplate request. onBarcodeScanned accepts one code at a time
 * behind a busy flag and checks that it is a Melmeno barcode. It then asks the location provider
 * for a fix and sends the code text, with any location, to the pet repository. Results and screen
 * commands go out through separate one-shot event streams returned by the QrScannerView getters.
 * Scan state is held twice: scanState for checks here and scanStateEvents for the view. Errors
 * keep the ERROR state for one second before returning to IDLE and releasing the busy flag.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import barcode.Barcode
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.backend.dto.LocationDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeContentDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.InfoActionExtraData
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import kotlinx.coroutines.launch
import app.location2.LocationProvider
import app.pet.data.PetRepository
import qrcode.scanner.QrScannerView
import qrcode.scanner.MelmenoBarcodeKt
import app.scan.ScanState

class QRCodeScannerViewModelImpl(
    private val petRepository: PetRepository,
    private val locationManager: LocationProvider,
) : BaseViewModel(), QrScannerView {

    /** Current scan state. */
    private val scanState by lazy { MutableLiveData(ScanState.IDLE) }

    /** Busy flag that blocks handling of further barcodes while one is processed. */
    private val busyFlag by lazy { MutableLiveData(false) }

    /**
     * Only scheduleReset's delayed runnable calls this, on the main thread; apart from onResume,
     * it is the only place that releases busyFlag.
     */
    private fun resetScanState() {
        setScanState(ScanState.IDLE)
        busyFlag.postValue(false)
    }

    override fun getQrCodeConfig(): LiveData<MelmenoQrCodeDto> = nameplateDetails

    override fun getToastCommand(): LiveData<ViewCommand.ShowPopupCommand> = popupCommands

    override fun getScanResultCommand(): LiveData<ViewCommand.DismissAll> = navigationCommands

    override fun getErrorCommand(): LiveData<ViewCommand.DismissAll> = messageCommands

    override fun getNavigateCommand(): LiveData<ViewCommand.DismissAll> =
        permissionGrantedCommands

    override fun getDismissCommand(): LiveData<ViewCommand.DismissAll> =
        permissionDeniedCommands

    override fun getUiState(): LiveData<ScanState> = scanStateEvents

    /** Steps the screen back; nothing in the scan flow asks for it yet. */
    override fun getNavigateBackCommand(): LiveData<ViewCommand.DismissAll> = navigateBackCommands

    /** Pushes a new [ScanState] to the state and event streams. */
    private fun setScanState(state: ScanState) {
        // setValue must run on the main thread. It updates scanState at once, so the next
        // onBarcodeScanned check sees the new state, while the view's copy is posted for later
        // delivery.
        scanState.value = state
        scanStateEvents.postValue(state)
    }

    private val scanStateEvents by lazy { EventLiveData<ScanState>() }
    private val permissionGrantedCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val permissionDeniedCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val nameplateDetails by lazy { EventLiveData<MelmenoQrCodeDto>() }
    private val popupCommands by lazy { EventLiveData<ViewCommand.ShowPopupCommand>() }
    private val navigationCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val messageCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    private val navigateBackCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }

    /**
     * Posts the camera-permission-denied popup with cancel and permission buttons, tagged with the
     * RATIONALE_ASKING_FOR_PERMISSION pending action.
     */
    override fun resumeScanning() {
        popupCommands.postValue(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_TITLE,
                    com.bralator.melmeno.R.string.PERMISSION_ERROR_DENIED_CAMERA_DESCRIPTION,
                    com.bralator.melmeno.R.string.PERMISSIONS_POPUP_BUTTON_TITLE,
                    com.bralator.melmeno.R.string.COMMON_CANCEL,
                    PendingAction.RATIONALE_ASKING_FOR_PERMISSION
                )
            )
        )
    }

    /**
     * A true argument goes to the stream read by getNavigateCommand, and false goes to the one
     * read by getDismissCommand.
     */
    override fun setTorchEnabled(enabled: Boolean) {
        if (enabled) {
            permissionGrantedCommands.postValue(ViewCommand.DismissAll)
        } else {
            permissionDeniedCommands.postValue(ViewCommand.DismissAll)
        }
    }

    override fun onResume() {
        super.onResume()
        // Releases the busy flag when the screen resumes, so scanning can start again after a
        // success, which leaves the flag set.
        busyFlag.value = false
    }

    override fun onBarcodeScanned(barcode: Barcode) {
        viewModelScope.launch {
        // A null value blocks just like true; for example, a second barcode that arrives while the
        // first waits for a location is dropped here.
        if (busyFlag.value != false) return@launch
        busyFlag.value = true
        if (MelmenoBarcodeKt.isMelmenoBarcode(barcode)) {
            // Repeat hits while the state is already SCANNED (or ERROR, below) change nothing, and
            // busyFlag stays set.
            if (scanState.value != ScanState.SCANNED) {
                setScanState(ScanState.SCANNED)
                // If the text is null, the state stays SCANNED and no request is made.
                val payload = barcode.details?.text
                if (payload != null) {
                    navigationCommands.postValue(ViewCommand.DismissAll)
                    // A null location becomes a null LocationDetailsDto, so the request still goes
                    // out without one.
                    locationManager.requestLocation {
                        getQrCodeNameplateDetails(payload, it?.let(::LocationDetailsDto))
                    }
                }
            }
        } else {
            if (scanState.value != ScanState.ERROR) {
                setScanState(ScanState.ERROR)
                scheduleReset()
            }
        }
        }
    }

    /** Requests the nameplate details for a scanned code from the repository. */
    private fun getQrCodeNameplateDetails(code: String, details: LocationDetailsDto?) {
        viewModelScope.launch {
            dismissDialog()
            val result = petRepository.createMelmenoQrCode(QrCodeContentDto(code, details))
            // This is posted before the result is checked, so the view receives it on both success
            // and failure.
            messageCommands.postValue(ViewCommand.DismissAll)
            hideLoading()
            when (result) {
                is ApiResult.Success -> {
                    nameplateDetails.postValue(result.data)
                    // Success returns the state to IDLE but leaves busyFlag set, so later barcodes
                    // are ignored until onResume.
                    setScanState(ScanState.IDLE)
                }

                is ApiResult.Failure -> {
                    setScanState(ScanState.ERROR)
                    // On failure the ERROR state is held for one second, then both the state and
                    // the busy flag are reset.
                    scheduleReset()
                }
            }
        }
    }

    /** Resets the scanner back to the idle state after a delay. */
    private fun scheduleReset() {
        // The Handler uses the main thread's Looper, so the reset runs on the main thread.
        // After 1000 ms the state and busy flag are cleared.
        Handler(Looper.getMainLooper()).postDelayed({ resetScanState() }, 1000)
    }

    override fun onInfoActionSelected(extraData: InfoActionExtraData) {
        // no-op
    }

    override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
        // no-op
    }
}
