/*
 * Scans QR codes with the camera and hands each decoded configuration to whichever host flow is
 * present. Camera frames go to an image analysis use case that keeps only the latest frame. Its
 * analyzer wraps each raw value in a Barcode and passes it to the fragment-scoped scanner view
 * model. The fragment then reacts to that view model's commands: it updates the state view,
 * switches the torch, navigates back, shows a dialog, unbinds the preview after a result and
 * restarts the camera on error. The parent pairing host and the two activity-scoped flow view
 * models are each optional, and each is called only when present.
 */
package com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner

import app.ui.popup.showPopup as showActionDialog
import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import app.camera.BaseCameraFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.QrCodeScannerFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host.PairingQrCodeHostViewModelImpl
import com.bralator.melmeno.ui.InfoActionExtraData
import app.dialog.InfoActionCallback
import app.ui.helpers.autoClearedBinding
import keyboard.hideKeyboard
import qrcode.scanner.QrScannerView
import app.scan2.QrCodeAnalyzer
import barcode.Barcode

class QrCodeScannerFragment : BaseCameraFragment(R.layout.qr_code_scanner_fragment) {
    companion object {
        fun create() = QrCodeScannerFragment()
    }

    private val viewBinding by autoClearedBinding(QrCodeScannerFragmentBinding::bind)
    private val qrCodeScannerViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        )[QRCodeScannerViewModelImpl::class.java]
    }
    /**
     * Scoped to the parent fragment so the host and this scanner share one instance. It is null
     * when there is no parent fragment, and every call through it is then skipped.
     */
    private val pairingHostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            )[PairingQrCodeHostViewModelImpl::class.java]
        }
    }
    /**
     * Null unless hosted by TelroNiaFlowActivity; scoped to the activity so the flow's screens
     * share one instance.
     */
    private val telroNiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? TelroNiaFlowActivity)?.let {
            ViewModelProvider(it, viewModelFactory)[TelroNiaFlowViewModelImpl::class.java]
        }
    }
    /**
     * Null unless hosted by RegisterTelvoNiaActivity, so only that flow receives scanned configs.
     */
    private val registerTagViewModel by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? RegisterTelvoNiaActivity)?.let {
            ViewModelProvider(it, viewModelFactory)[RegisterTelvoNiaViewModelImpl::class.java]
        }
    }
    /**
     * The base camera fragment drives scanning through this property, which always resolves to the
     * fragment-scoped scanner view model.
     */
    override val viewModel: QrScannerView
        get() = qrCodeScannerViewModel
    override val previewView: PreviewView
        get() = viewBinding.qrCodeScannerPreviewView

    /**
     * With STRATEGY_KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy are dropped,
     * so decoding works on the newest frame instead of a growing queue. The use case is built
     * once, so every createImageAnalysisUseCase call returns the same instance.
     */
    private val qrCodeScannerAnalysis by lazy {
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply { setAnalyzer(cameraExecutor, barcodeScanner) }
    }

    private val barcodeScanner: QrCodeAnalyzer by lazy {
        // Runs on cameraExecutor; only the barcode's raw value is carried into the view model.
        QrCodeAnalyzer { barcode -> viewModel.onBarcodeScanned(Barcode(barcode.rawValue)) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Puts the host into its empty state before the scanner view model starts.
        pairingHostViewModel?.showEmptyState()
        viewModel.onViewReady()
    }

    override fun observeViewModels() {
        super.observeViewModels()

        viewModel.uiState.observe(this) {
            viewBinding.qrCodeScannerStateView.setState(it)
        }

        viewModel.dismissCommand.observe(this) {
            disableTorch()
        }

        viewModel.navigateCommand.observe(this) {
            enableTorch()
        }

        viewModel.navigateBackCommand.observe(this) {
            activity?.onBackPressed()
        }

        // Null configs are ignored. A non-null config is sent to each receiver that exists for the
        // current parent and activity, which can be none, one or several.
        viewModel.qrCodeConfig.observe(this) {
            if (it != null) {
                pairingHostViewModel?.showPairingQrCode(it)
                telroNiaViewModel?.onQrCodeScanned(it)
                registerTagViewModel?.showQrCodeConfig(it)
            }
        }

        viewModel.toastCommand.observe(this) {
            showActionDialog(it.data, object : InfoActionCallback {
                override fun onInfoActionSelected(extraData: InfoActionExtraData) {
                    activity?.hideKeyboard()
                }

                // Closing the dialog clears any loading state on the pairing host.
                override fun onInfoActionDismissed(extraData: InfoActionExtraData) {
                    pairingHostViewModel?.hideLoading()
                }
            })
        }

        viewModel.scanResultCommand.observe(this) {
            unbindPreview()
        }
        viewModel.errorCommand.observe(this) { restartCamera() }
    }

    private fun setupListeners() {
        viewBinding.flashButton.setOnClickListener {
            // The torch follows the toggle's checked state as read after the click.
            viewModel.setTorchEnabled(viewBinding.flashButton.isChecked)
        }
    }

    override fun onCameraPermissionResult(granted: Boolean) {
        if (!granted) {
            viewModel.resumeScanning()
        }
    }

    override fun createImageAnalysisUseCase(): ImageAnalysis {
        return qrCodeScannerAnalysis
    }

    override fun hideScannerOverlay() {
        // isInvisible hides the progress bar but keeps its layout space, so the overlay does not
        // shift other views.
        viewBinding.qrCodeScannerProgressBar.isInvisible = true
    }

    override fun showScannerOverlay() {
        viewBinding.qrCodeScannerProgressBar.isVisible = true
    }
}
