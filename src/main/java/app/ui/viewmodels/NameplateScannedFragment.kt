/*
 * Displays the result of a scanned nameplate QR code. The fragment reads the code, pet id and pet
 * name from its arguments and hands them to a view model scoped to itself. It then copies the
 * observable values that view model exposes onto the layout: texts, visibilities, images and
 * button backgrounds. Pairing actions go to a second view model scoped to the parent fragment, so
 * this fragment shares that state with its host. Instances are built through newInstance so the
 * argument keys match what onCreate reads, and onViewCreated wires clicks before telling the view
 * model the view is ready.
 */
package app.ui.viewmodels

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.common.viewmodel.BaseViewModel
import com.squareup.picasso.Picasso
import dialogs.showInfoDialog as showCommandDialog
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.loadRoundedImage
import app.ui.helpers.showFormattedSnackbar
import com.bralator.melmeno.R
import com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host.PairingQrCodeHostViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanned.QrCodeScannedViewModelImpl

class NameplateScannedFragment : BaseFragment(R.layout.nameplate_scanned_fragment) {

    /**
     * Read by both image observers; reading it before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var picasso: Picasso

    private val binding by autoClearedBinding(BindingFactory)

    /**
     * Created on first access through a provider scoped to this fragment, so the instance lives as
     * long as the fragment; NONE drops synchronization and relies on access from a single thread.
     */
    override val viewModel: QrCodeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(QrCodeScannedViewModelImpl::class.java)
    }

    /**
     * Scoped to the parent fragment, so the host and any other child of it receive the same
     * instance. It is null when there is no parent, and every safe call on it in this class is
     * then skipped.
     */
    private val pairingPresenter by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(it, viewModelFactory).get(PairingQrCodeHostViewModelImpl::class.java)
        }
    }

    private fun bindClickListeners() {
        // The action, cancel and secondary buttons drive the host's loading and error states
        // rather than this fragment's own view model.
        binding.pairingActions.actionButton.setOnClickListener { pairingPresenter?.showLoading() }

        binding.pairingActions.cancelButton.setOnClickListener { pairingPresenter?.showError() }

        binding.primaryButton.setOnClickListener { viewModel.onScanAgain() }

        binding.secondaryButton.setOnClickListener { pairingPresenter?.hideLoading() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()

        // Closes any dialog the host still shows before the view model is told the view is ready.
        pairingPresenter?.dismissDialog()

        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            val petId = bundle.getString("petId") ?: return@let
            val petName = bundle.getString("petName") ?: return@let
            val nameplate = bundle.getParcelable<MelmenoQrCodeDto>("melmenoNameplate")

            if (nameplate != null) {
                viewModel.bindScannedQrCode(
                    /* qrCode = */ nameplate,
                    /* petName = */ petName,
                    /* petId = */ petId
                )
            }
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each visibility observer assigns resId straight to View.visibility, so the value must be
        // a View visibility constant such as View.GONE.
        viewModel.getNameplatePreviewVisibility().observe(this) { binding.nameplatePreview.root.visibility = it.resId }

        viewModel.getInfoVisibility().observe(this) { binding.infoView.visibility = it.resId }

        // Only the first entry of items becomes the format argument; when items is null, a single
        // null argument is passed instead.
        viewModel.getTitleTexts().observe(this) { it ->
            binding.titleTextView.text = getString(
                /* resId = */ it.id,
                /* ...args = */ it.items?.first()
            )
        }

        viewModel.getDescriptionTexts().observe(this) { it ->
            binding.descriptionTextView.text = getString(
                /* resId = */ it.id,
                /* ...args = */ it.items?.first()
            )
        }

        viewModel.getPrimaryButtonTexts().observe(this) { it ->
            binding.primaryButton.text = getString(
                /* resId = */ it.id,
                /* ...args = */ it.items?.first()
            )
        }

        viewModel.getNameplateLine1().observe(this) { binding.nameplatePreview.nameplateLine1.text = it.text }

        viewModel.getNameplateLine2().observe(this) { binding.nameplatePreview.nameplateLine2.text = it.text }

        // The pattern image and the QR image are loaded square, at 165 and 95 respectively, with
        // radius 0, so neither is rounded.
        viewModel.getPatternImage().observe(this) { dto ->
            binding.nameplatePreview.nameplatePatternImageView.loadRoundedImage(
                url = dto.pictureUrl,
                placeholder = dto.width,
                picasso = picasso,
                radius = 0f,
                width = 165f,
                height = 165f,
            )
        }

        viewModel.getQrCodeImage().observe(this) { dto ->
            binding.nameplatePreview.nameplateQrCodeImageView.loadRoundedImage(
                url = dto.pictureUrl,
                placeholder = dto.width,
                picasso = picasso,
                radius = 0f,
                width = 95f,
                height = 95f,
            )
        }

        // Null values are dropped, and a non-null code is forwarded to the host view model to
        // display.
        viewModel.getQrCodeData().observe(this) { data ->
            data?.let {
                pairingPresenter?.showQrCode(it)
            }
        }

        (viewModel as BaseViewModel).resourceSnackbarEvents.observe(this) { command ->
            activity?.let {
                // Skipped while the fragment has no activity; the cast above requires the view
                // model to extend BaseViewModel, otherwise it throws ClassCastException.
                showFormattedSnackbar(it, command, it.window.decorView)
            }
        }

        // The view model itself is passed as the dialog callback, so the dialog's responses go
        // back to it.
        viewModel.getPopupCommand().observe(this) { command ->
            showCommandDialog(
                data = command.data,
                callback = viewModel
            )
        }

        viewModel.getButtonBackground().observe(this) { command ->
            activity?.let {
                // The same drawable resource id, carried in progress, styles both the primary
                // button and the loading overlay.
                binding.primaryButton.background = ContextCompat.getDrawable(it, command.progress)
                binding.loadingOverlay.background = ContextCompat.getDrawable(it, command.progress)
            }
        }

        // Unlike the title observer, an empty or null items list yields an empty string as the
        // argument; for example, items = [] gives getString(id, "").
        viewModel.getActionsTitleTexts().observe(this) { command ->
            binding.pairingActions.titleTextView.text = getString(
                /* resId = */ command.id,
                /* ...args = */ command.items?.takeIf { items -> items.isNotEmpty() }?.first()
                    ?: ""
            )
        }

        viewModel.getActionsMessageTexts().observe(this) { command ->
            binding.pairingActions.messageTextView.text = getString(
                /* resId = */ command.id,
                /* ...args = */ command.items?.takeIf { items -> items.isNotEmpty() }?.first()
                    ?: ""
            )
        }

        viewModel.getActionButtonTexts().observe(this) { command ->
            binding.pairingActions.actionButton.text = getString(
                /* resId = */ command.id,
                /* ...args = */ command.items?.first()
            )
        }

        viewModel.getActionButtonVisibility().observe(this) { command ->
            binding.pairingActions.actionButton.visibility = command.resId
        }

        viewModel.getCancelButtonVisibility().observe(this) { command ->
            binding.pairingActions.cancelButton.visibility = command.resId
        }

        viewModel.getExtraViewVisibility().observe(this) { command ->
            binding.pairingActions.extraView.visibility = command.resId
        }

        viewModel.getActionsVisibility().observe(this) { command ->
            binding.pairingActions.root.visibility = command.resId
        }

        viewModel.getFooterVisibility().observe(this) { command ->
            binding.footerView.visibility = command.resId
        }
    }

    override fun openGallery() {
        // Hides the loading overlay that showBlock makes visible.
        binding.loadingOverlay.visibility = View.GONE
    }

    override fun showBlock() {
        binding.loadingOverlay.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The keys must match those read in onCreate, which needs both petId and petName before it
         * binds the nameplate.
         */
        fun newInstance(
            nameplate: MelmenoQrCodeDto,
            petId: String,
            petName: String
        ): NameplateScannedFragment {
            return NameplateScannedFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("melmenoNameplate", nameplate)
                    putString("petId", petId)
                    putString("petName", petName)
                }
            }
        }
    }
}
