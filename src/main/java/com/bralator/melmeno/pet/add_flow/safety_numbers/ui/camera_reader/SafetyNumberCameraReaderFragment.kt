/*
 * Reads a safety number from the camera: an image analysis use case passes frames to a text
 * recognizer, and each recognized text goes to the view model through onTextRecognized. The view
 * model drives the screen through observed command streams for the scanned text, icons, confirm
 * state, camera stop and restart, errors, title and hint. A confirmed value and a denied camera
 * permission go to the parent dialog's view model only when the parent is a NordaTroFragment. The
 * scan type travels in the arguments set by newInstance and reaches the view model in onCreate,
 * which runs before onViewCreated calls onViewReady.
 */
package com.bralator.melmeno.pet.add_flow.safety_numbers.ui.camera_reader

import android.os.Bundle
import android.view.View
import androidx.camera.core.ImageAnalysis
import androidx.camera.view.PreviewView
import androidx.lifecycle.ViewModelProvider
import app.camera.BaseCameraFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.SafetyNumberCameraReaderFragmentBinding
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl
import app.nordatro.PetIdentifierType
import app.nordatro.NordaTroFragment
import app.nordatro.NordaTroView
import app.pelvozo.SafetyNumberCameraView
import app.scan2.TextRecognitionAnalyzer
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.showFormattedSnackbar

class SafetyNumberCameraReaderFragment : BaseCameraFragment(R.layout.safety_number_camera_reader_fragment) {

	private val viewBinding by autoClearedBinding(SafetyNumberCameraReaderFragmentBinding::bind)
    /**
     * The view model is created through the provider with this fragment as owner, so the same
     * instance is returned across configuration changes while the fragment lives.
     */
    override val viewModel: SafetyNumberCameraView by lazy {
        ViewModelProvider(this, viewModelFactory).get(SafetyNumberCameraReaderViewModelImpl::class.java)
    }

    /**
     * Null when the parent is not a NordaTroFragment, so every forward to the parent dialog
     * becomes a no-op. Otherwise it is the parent's view model, so results reach the dialog that
     * hosts this reader.
     */
    private val callbackListener: NordaTroView? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? NordaTroFragment)?.let {
            ViewModelProvider(it, viewModelFactory).get(SetPetNordaTroBottomSheetDialogViewModelImpl::class.java)
        }
    }

    /**
     * KEEP_ONLY_LATEST drops frames that arrive while the analyzer is still busy, so recognition
     * works on the newest frame instead of a queue. The use case is built once and handed to the
     * base class through createImageAnalysisUseCase.
     */
    private val textAnalysis by lazy {
        ImageAnalysis.Builder()
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
            .build()
            .apply {
                // Reading textInputHandler here creates it on first use. Analysis runs on
                // cameraExecutor, so onTextRecognized is called on that executor's thread.
                setAnalyzer(cameraExecutor, textInputHandler)
            }
    }

    private val textInputHandler: TextRecognitionAnalyzer by lazy {
        TextRecognitionAnalyzer { text ->
            viewModel.onTextRecognized(text)
        }
    }

    //region Binding
    private fun bindClickListeners() = with (viewBinding) {
        actionIconContainer.setOnClickListener { viewModel.toggleCamera() }
        confirmButton.setOnClickListener { viewModel.confirm() }
    }
    //endregion

    //region Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listeners use viewBinding, which is only available once the view has been created,
        // so they cannot be set in onCreate.
        bindClickListeners()
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getSerializable(SAFETY_NUMBER_KEY) as? PetIdentifierType)?.let {
            // A missing argument, or one that is not a PetIdentifierType, skips setScanType and
            // leaves the view model's own default.
            viewModel.setScanType(it)
        }
    }
    //endregion

    override fun observeViewModels() = with (viewModel) {

        super.observeViewModels()

        scannedTextCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.scannedTextValue.text = command.text
        }

        actionIconCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.actionIconImageView.setImageResource(command.progress)
        }

        confirmEnabledCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.confirmButton.isEnabled = command.enabled
        }

        stopCameraCommands.observe(this@SafetyNumberCameraReaderFragment) {
            // The explicit receiver calls the fragment's unbindPreview, stopping the camera
            // preview whenever the view model asks.
            this@SafetyNumberCameraReaderFragment.unbindPreview()
        }

        restartCameraCommands.observe(this@SafetyNumberCameraReaderFragment) {
            restartCamera()
        }

        scannerStateIconCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.scannerState.setImageResource(command.progress)
        }

        confirmedText.observe(this@SafetyNumberCameraReaderFragment) { value ->
            callbackListener?.showPetName(value)
        }

        errorMessageCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            if (command != null) {
                // The snackbar is anchored to the parent dialog's window
                (parentFragment as? NordaTroFragment)?.dialog?.window?.decorView?.let { decorView ->
                    activity?.let {
                        // A null command, a parent without a dialog or window, or a detached
                        // activity each result in no snackbar.
                        showFormattedSnackbar(
                            it, command,
			                decorView
                        )
                    }
                }
            }
        }

        titleCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.labelTitle.text = getString(command.id)
        }

        hintCommands.observe(this@SafetyNumberCameraReaderFragment) { command ->
            viewBinding.scannedTextValue.hint = getString(command.id)
        }

    }

    override fun onCameraPermissionResult(granted: Boolean) {
        // Only a denial is handled: the parent switches to the numbers sheet so the number can be
        // entered without the camera.
        if (granted.not()) {
            callbackListener?.showNumbersSheet()
        }
    }

    //region Companion Object
    companion object {

        private const val SAFETY_NUMBER_KEY = "SAFETY_NUMBER_KEY"

        /**
         * The type is stored in the arguments bundle, so it is still there when the system
         * recreates the fragment and onCreate reads it again.
         */
        fun newInstance(type: PetIdentifierType) = SafetyNumberCameraReaderFragment().apply {
            arguments = Bundle().apply {
	            putSerializable(SAFETY_NUMBER_KEY, type)
            }
        }
    }
    //endregion

    override fun createImageAnalysisUseCase(): ImageAnalysis = textAnalysis

    /**
     * The getter reads the binding on each call, so it is only valid while the fragment's view
     * exists.
     */
    override val previewView: PreviewView get() = viewBinding.textReaderPreviewView

}
