/*
 * Shows an invite warning as a full-height bottom sheet whose text, images, button visibility and
 * loading states come from a view model. The factory stores a parcelable warning DTO in the
 * arguments, and onCreate hands it to the view model. After the view is inflated, onViewCreated
 * wires the buttons, subscribes to the view model's observable streams, then calls start. Those
 * subscriptions also route snackbar, contact, navigation and close events out to the activity or
 * to dismissal.
 */
package app.invites.ui2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ExternalInviteWarningBinding
import app.contact.openExternalContact
import app.contact.updateContactData
import app.core2.BaseBottomSheetFragment
import app.ui.helpers.loadAvatar
import app.ui.helpers.showFormattedSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.dto.InviteWarningScreenDto
import com.bralator.melmeno.invites.ui.fragment.invite_warning.InviteWarningViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity

class InviteWarningFragment : BaseBottomSheetFragment() {
    companion object Factory {
        fun newInstance(warningData: InviteWarningScreenDto): InviteWarningFragment {
            val fragment = InviteWarningFragment()
            val args = Bundle()
            // This key must match the one read in onCreate, or the warning is silently never
            // shown.
            args.putParcelable("WARNING_DATA", warningData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView, so touching it earlier throws an uninitialized-property error.
     */
    private lateinit var binding: ExternalInviteWarningBinding
    /**
     * These private extension aliases give the long generated binding fields shorter names inside
     * this class only.
     */
    private val ExternalInviteWarningBinding.warningToolbar get() = externalInviteWarningToolbar
    private val ExternalInviteWarningBinding.greenButton get() = externalInviteWarningGreenButton
    private val ExternalInviteWarningBinding.whiteButton get() = externalInviteWarningWhiteButton
    private val ExternalInviteWarningBinding.warningTitle get() = externalInviteWarningTitle
    private val ExternalInviteWarningBinding.warningDescription get() = externalInviteWarningDesc
    private val ExternalInviteWarningBinding.shieldImage get() = shieldImageView

    /**
     * Built on first access and scoped to this fragment; NONE skips locking, so all access must
     * stay on the main thread.
     */
    private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[InviteWarningViewModelImpl::class.java]
    }

    /**
     * Read again in onCreateDialog, so the sheet dialog gets this style.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    // Stretches the sheet to full height and opens it expanded.
    private fun onSheetShow(dialog: DialogInterface) {
        // The cast holds only because onCreateDialog always builds a BottomSheetDialog.
        val dialogc = dialog as BottomSheetDialog
        // Looks up the Material sheet container; if it is absent, the block is skipped and the
        // sheet keeps its default height.
        val bottomSheet = dialogc.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the params object makes the view apply the MATCH_PARENT height.
            it.layoutParams = layoutParams
            val bottomSheetBehaviour = BottomSheetBehavior.from(it)
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun bindListeners() {
        binding.warningToolbar.setCallbackListener(viewModel)
        // The green button only asks the view model to show loading.
        binding.greenButton.setOnClickListener { viewModel.showLoading() }
        binding.whiteButton.setOnClickListener {
            // The white button only asks it to hide loading.
            viewModel.hideLoading()
        }
    }

    private fun observeViewModel() {
        viewModel.observeToolbarTitle().observe(this) { res -> binding.warningToolbar.setTitle(res.text) }
        viewModel.observeTitle()
            .observe(this) { res -> binding.warningTitle.setText(res.text) }
        viewModel.observeDescription()
            .observe(this) { res -> binding.warningDescription.setText(res.text) }
        viewModel.observeUserImage()
            .observe(this) { res ->
                binding.userImageView.loadAvatar(
                    res.pictureUrl, 80f, picasso
                )
            }
        viewModel.observeShieldImage()
            .observe(this) { res -> binding.shieldImage.setImageResource(res.progress) }
        viewModel.observePetImage()
            .observe(this) { res -> binding.petImageView.loadAvatar(res.pictureUrl, 80f, picasso) }
        viewModel.observeGreenButtonText()
            .observe(this) { res -> binding.greenButton.setText(res.text) }
        viewModel.observeWhiteButtonText()
            .observe(this) { res -> binding.whiteButton.setText(res.text) }
        viewModel.observeGreenButtonVisibility()
            .observe(this) { res -> binding.greenButtonContainer.visibility = res.resId }
        viewModel.observeWhiteButtonVisibility()
            .observe(this) { res -> binding.whiteButtonContainer.visibility = res.resId }
        viewModel.observeGreenButtonLoading()
            .observe(this) { res -> binding.greenButtonLoadingView.visibility = res.resId }
        // A resId of 0 hides the white button, and any other value shows it. The container takes
        // resId directly as its visibility: resId 8 gives a visible button inside a gone
        // container.
        viewModel.observeWhiteButtonState().observe(this) { res ->
            binding.whiteButton.visibility = if (res.resId == 0) View.GONE else View.VISIBLE
            binding.whiteButtonContainer.visibility = res.resId
        }
        viewModel.resourceSnackbarEvents
            .observe(this) { res ->
                val activity = activity
                val root = activity?.window?.decorView
                // If the fragment is detached or has no window, the snackbar event is dropped.
                if (activity != null && root != null) {
                    showFormattedSnackbar(activity, res, root)
                }
            }

        viewModel.observeExternalContactUpdate()
            .observe(this) { res -> updateContactData(requireContext(), res.contactData, res.mailSubject, res.message, null) }

        viewModel.observeExternalContact()
            .observe(this) { res -> openExternalContact(requireActivity(), res.contactData, res.message, 1000) }

        // Only CancelAction destinations are acted on; every other navigation command is ignored
        // here.
        viewModel.navigateCommands.observe(this) { action ->
            if (action.destination is FragmentCommand.CancelAction) {
                activity?.let { ZendeskActivity.start(it, true) }
            }
        }

        // Any close event dismisses the sheet, whatever its payload.
        viewModel.baseCloseEvents.observe(this) {
            dismiss()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners and observers are in place before start, so values start emits reach bound
        // views.
        bindListeners()
        observeViewModel()
        viewModel.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments or no stored DTO, showWarning is skipped.
        arguments?.let {
            val model: InviteWarningScreenDto? = it.getParcelable("WARNING_DATA")
            model?.let { m -> viewModel.showWarning(m)}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here, because the dialog adds it itself.
        binding = ExternalInviteWarningBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Runs only once the dialog is shown, when the sheet container view exists to resize.
        dialog.setOnShowListener { onSheetShow(it) }
        return dialog
    }
}
