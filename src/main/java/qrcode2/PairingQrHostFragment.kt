/*
 * Shows a full-height bottom sheet whose child screens, toolbar and dismissal are driven by
 * LiveData streams from a view model. Arguments from Factory.create are handed to the view model
 * in onCreate; onViewCreated then connects toolbar callbacks, registers observers and restores
 * saved state, in that order. Screen commands swap child fragments in one container or open an
 * info sheet, and back navigation pops that child back stack before closing the sheet. Non-null QR
 * code updates are passed on to a second view model taken from the activity.
 */
package qrcode2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.NameplateConfigurationHostBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.QrCodeConfigurationViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.configuration_host.PairingQrCodeHostViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.qr_code_scanner.QrCodeScannerFragment
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import qr.info.sheet.MelmenoQrInfoSheet
import qrcode.QrCodeConfigurationView
import app.ui.viewmodels.NameplateScannedFragment

/**
 * Bottom sheet hosting the nameplate pairing screens. Navigation and toolbar state
 * are driven by commands from the view model.
 */
class PairingQrHostFragment : BaseBottomSheetFragment() {
    companion object Factory {
        /**
         * The qrCode argument may be null; in that case getParcelable in onCreate returns null and
         * showQrCodeDetails is not called.
         */
        fun create(petDetails: PetDetailsDto, qrCode: MelmenoQrCodeDto?): PairingQrHostFragment {
            return PairingQrHostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("petDetails", petDetails)
                    putParcelable("nameplate", qrCode)
                }
            }
        }
    }

    /**
     * Scoped to this fragment and created on first use, which is onCreate; NONE means the lazy
     * initialiser takes no lock.
     */
    private val viewModel: QrCodeHostView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(PairingQrCodeHostViewModelImpl::class.java)
    }
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException, so
     * observers that touch it are registered only from onViewCreated.
     */
    private lateinit var binding: NameplateConfigurationHostBinding
    /**
     * Scoped to the owner returned by getActivity() rather than this fragment, so it is shared with others
     * that request it from that owner; it is null when getActivity() returns null.
     */
    private val hostController: QrCodeConfigurationView? by lazy(LazyThreadSafetyMode.NONE) {
        getActivity()?.let {
            ViewModelProvider(it, viewModelFactory).get(QrCodeConfigurationViewModelImpl::class.java)
        }
    }

    /**
     * The cast relies on onCreateDialog always returning a BottomSheetDialog. If the sheet view is
     * missing, nothing changes.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet =
            dialog.findViewById<View>(com.bralator.melmeno.R.id.design_bottom_sheet)
        bottomSheet?.let {
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            // Assigning the same params again makes the view request a new layout, so the
            // MATCH_PARENT height takes effect.
            it.layoutParams = it.layoutParams
            BottomSheetBehavior.from(it).setState(
                BottomSheetBehavior.STATE_EXPANDED
            )
        }
    }

    /** Toolbar content and navigation follow view model state. */
    private fun observeViewModel() {
        // Destinations not matched below are ignored.
        viewModel.observeScreenCommands().observe(this) { command ->
            when (val destination = command.destination) {
                is FragmentCommand.PairingNameplateHost -> {
                    showNameplateFragment(QrCodeScannerFragment.create(), "QRCodeScannerFragment")
                }

                is FragmentCommand.NameplateEvent -> {
                    // This screen is added to the back stack, so back navigation returns to the
                    // scanner instead of closing the sheet.
                    showNameplateFragment(
                        NameplateScannedFragment.newInstance(destination.nameplate, destination.petId, destination.petName),
                        "NameplateScannedFragment",
                        true,
                        true
                    )
                }

                is FragmentCommand.PetSearchTarget -> {
                    showQrInfoFor(destination.petInfo, destination.flag)
                }

                else -> {}
            }
        }
        viewModel.observeBackNavigation().observe(this) {
            // Only transactions from showNameplateFragment with addToStack set create entries. For
            // example, after one NameplateEvent the first back press pops to the scanner and the
            // second dismisses.
            if (getChildFragmentManager().backStackEntryCount > 0) getChildFragmentManager().popBackStack() else dismiss()
        }
        viewModel.observeDismiss().observe(this) {
            dismiss()
        }
        // Only the first element of args is passed as a format argument.
        viewModel.observeCommands().observe(this) { command ->
            binding.toolbar.setTitle(
                getString(command.titleRes, command.args?.let { it.first() })
            )
        }
        viewModel.observeQrCodeState().observe(this) {
            binding.toolbar.setLeftIconDrawable(it.iconRes)
        }
        // A null value leaves the current right icon in place.
        viewModel.observeNavigation().observe(this) {
            if (it != null) {
                binding.toolbar.setRightIconDrawable(it.iconRes)
            }
        }
        viewModel.observeViewCommands().observe(this) {
            binding.toolbar.clearRightIcon()
        }
        viewModel.observeErrors().observe(this) {
            binding.toolbar.setTitleFontColor(it.colorRes)
        }
        // Dropped when the value is null or when no activity was available to create
        // hostController.
        viewModel.observeQrCode().observe(this) {qrCode ->
            qrCode?.let { hostController?.updateQrCode(it) }
        }
    }

    private fun showNameplateFragment(
        fragment: Fragment,
        tag: String,
        overrideAnim: Boolean = false,
        addToStack: Boolean = false,
        enter: Int = R.anim.enter_from_right,
        exit: Int = R.anim.exit_to_left,
        popEnter: Int = R.anim.enter_from_left,
        popExit: Int = R.anim.exit_to_right
    ) {
        // An existing fragment with the same tag is reused instead of the new instance.
        val frag = getChildFragmentManager().findFragmentByTag(tag) ?: fragment
        getChildFragmentManager().beginTransaction().apply {
            // This return leaves showNameplateFragment without committing. For example, a repeated
            // PairingNameplateHost command while the scanner is shown does nothing.
            if (frag.isAdded()) return
            if (overrideAnim) setCustomAnimations(enter, exit, popEnter, popExit)
            if (addToStack) addToBackStack("PairingNameplateStack")
            replace(com.bralator.melmeno.R.id.nameplateConfigurationContainer, frag, tag)
            commit()
        }
    }

    /** Shows MelmenoQrInfoSheet, reusing an instance that is already present. */
    private fun showQrInfoFor(
        petInfo: PetInfo,
        isUserOwner: Boolean
    ) {
        // getChildFragmentManager throws when the fragment is not attached, so the method returns
        // early in that case.
        val alreadyAdded = isAdded()
        if (!alreadyAdded) return
        val fragment = getChildFragmentManager().findFragmentByTag("MelmenoQrInfoHostFragment")
        // Stops a second copy of the sheet from opening while one is already shown.
        if (fragment?.isAdded == true) return
        (fragment as? MelmenoQrInfoSheet ?: MelmenoQrInfoSheet.newInstance(petInfo, isUserOwner))
            .show(getChildFragmentManager(), "MelmenoQrInfoHostFragment")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, and always before restoreState in
        // onViewCreated.
        arguments?.getParcelable<PetDetailsDto>("petDetails")?.let {
            viewModel.showPetDetails(it)
        }
        arguments?.getParcelable<MelmenoQrCodeDto>("nameplate")?.let {
            viewModel.showQrCodeDetails(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            NameplateConfigurationHostBinding.inflate(LayoutInflater.from(getContext()), container, false)
        return binding.root
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    /**
     * Uses the style from getTheme. The show listener expands the sheet only after the dialog's
     * views exist.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        bottomSheetDialog.setOnShowListener { dialog ->
            expandBottomSheet(dialog)
        }

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar taps go straight to the view model.
        binding.toolbar.setCallbackListener(viewModel)
        observeViewModel()
        // Called after the observers are registered, so restored values reach the toolbar and the
        // child screens.
        viewModel.restoreState(savedInstanceState)
    }
}
