/*
 * Shows one nameplate's details. onCreate hands the arguments written by newInstance to the
 * fragment-scoped view model through saveQrCode. onViewCreated wires the three buttons, calls
 * finishScreen on the activity-scoped configuration model and then calls onViewReady.
 * observeViewModel routes each stream to a single view. Because arguments are saved in onCreate,
 * saveQrCode always runs before onViewReady.
 */
package nameplate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.squareup.picasso.Picasso
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadAvatar
import app.ui.helpers.loadRoundedImage
import app.ui.helpers.showFormattedSnackbar
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_details.QrCodeDetailsViewModelImpl
import qrcode.QrCodeConfigurationView

class NameplateDetailsFragment :
    BaseFragment(com.bralator.melmeno.R.layout.nameplate_details_fragment) {

    companion object {
        /**
         * These three keys must match the ones read in onCreate; if either side is misspelled,
         * saveQrCode is silently skipped.
         */
        fun newInstance(qrCodeDto: QrCodeDto, petId: String, petName: String): NameplateDetailsFragment {
            return NameplateDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("nameplateDetails", qrCodeDto)
                    putString("petId", petId)
                    putString("petName", petName)
                }
            }
        }
    }

    /**
     * Nothing in this class assigns it, so the image observers throw
     * UninitializedPropertyAccessException if it is still unset when they run.
     */
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(NameplateBindingFunction)

    /**
     * NONE skips locking, so the first access must happen on one thread. Using this as the owner
     * keeps the instance per fragment.
     */
    private val vm: QrCodeDetailsViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory()).get(QrCodeDetailsViewModelImpl::class.java)
    }

    override fun viewModel(): QrCodeDetailsView = vm

    /**
     * The activity is the owner, so this shares one instance with other users of the same
     * activity. If the fragment is detached on first access, lazy caches null for the fragment's
     * whole life.
     */
    private val qrCfgViewModel: QrCodeConfigurationView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory()).get(QrCodeConfigurationViewModelImpl::class.java) }
    }

    /**
     * Both callers use safe calls, so a null host makes finishScreen and onLeftClicked no-ops.
     */
    private val toolbarHost: QrCodeConfigurationView? get() = qrCfgViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        toolbarHost?.finishScreen()
        viewModel().onViewReady()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Nothing is saved if the arguments, the parcelable or either string is missing. On
        // recreation, the same values are saved again.
        arguments?.let { bundle ->
            val nameplateDetails = bundle.getParcelable<QrCodeDto>("nameplateDetails")
            val petId = bundle.getString("petId")
            val petName = bundle.getString("petName")
            nameplateDetails?.let { details ->
                if (petId != null && petName != null) {
                    viewModel().saveQrCode(details, petId, petName)
                }
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel().observeFirstLine().observe(this) { binding.nameplate.nameplateLine1.text = it.text }
        viewModel().observeSecondLine().observe(this) { binding.nameplate.nameplateLine2.text = it.text }
        viewModel().observeNameplateImage().observe(this) { binding.nameplate.nameplatePatternImageView.loadAvatar(it.pictureUrl, it.offsetX, picasso) }
        viewModel().observeQrImage().observe(this) { binding.nameplate.nameplateQrCodeImageView.loadRoundedImage(it.pictureUrl, it.placeholderRes, picasso, it.cornerRadius, it.width.toFloat(), it.height.toFloat()) }
        // The unselected and selected visibility commands are observed but ignored.
        viewModel().observeUnselectedVisibility().observe(this) { IgnoreCommandHandler(it) }
        viewModel().observeSelectedVisibility().observe(this) { IgnoreCommandHandlerTwo(it) }
        // The command's resId is passed straight to setVisibility, so it must hold a View
        // visibility constant.
        viewModel().observeTopButtonProgress().observe(this) { binding.topButtonLoadingView.visibility = it.resId }
        viewModel().observeBottomButtonProgress().observe(this) { binding.bottomButtonLoadingView.visibility = it.resId }
        // The view model itself is passed as the dialog's handler; the dialog's answer goes back
        // there.
        viewModel().observeDetachConfirmation().observe(this) { showConfirmActionDialog(it.data, viewModel(), null, null) }
        viewModel().observeClose().observe(this) { toolbarHost?.onLeftClicked() }
        // This stream is read from the concrete vm. Without an attached activity, no snackbar is
        // shown.
        vm.resourceSnackbarEvents.observe(this) { data -> activity?.let { act -> act.showFormattedSnackbar(data, act.window.decorView) } }
        viewModel().observeTelvoNiaVisibility().observe(this) { binding.telvoNiaImageView.visibility = it.resId }
        viewModel().observeNameplateVisibility().observe(this) { binding.nameplate.root.visibility = it.resId }
        // Here id is a string resource id resolved with getString, unlike the visibility commands.
        viewModel().observeDetachButtonText().observe(this) { binding.detachButton.text = getString(it.id) }
    }

    private fun bindClickListeners() {
        with(binding) {
            // The selected button dismisses, the unselected one navigates back, and detach asks
            // for confirmation, which returns through observeDetachConfirmation.
            setNameplateSelectedButton.setOnClickListener {
                onFirstButtonClick(it)
            }
            setNameplateUnSelectedButton.setOnClickListener {
                onSecondButtonClick(it)
            }
            detachButton.setOnClickListener {
                onThirdButtonClick(it)
            }
        }
    }

    private fun onFirstButtonClick(view: View) {
        viewModel().dismissDialog()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel().navigateBack()
    }

    private fun onThirdButtonClick(view: View) {
        viewModel().confirmDetach()
    }
}
