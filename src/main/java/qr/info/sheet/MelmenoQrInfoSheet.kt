/*
 * Shows a full-height bottom sheet that hosts pet QR info screens in a child container, with a
 * view model deciding what appears. newInstance stores the pet and a preview flag in the
 * arguments. onCreate hands them to the view model, and onViewCreated connects the toolbar, starts
 * observing and then calls initialize. Navigation commands swap child fragments through
 * showFragment. Refresh events step back through the child back stack or close the sheet, and
 * other events change the toolbar's title and icons. Each time the dialog is shown it is stretched
 * to full height and expanded.
 */
package qr.info.sheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseBottomSheetFragment
import app.viewmodels.MelmenoQrInfoFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import app.binding.MelmenoQrInfoHostFragmentBinding
import com.bralator.melmeno.models.PetInfo
import com.bralator.melmeno.qr_codes.melmeno_qr.melmeno_qr_info.host.MelmenoQrInfoHostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import qr.overview.fragment.MelmenoQrOverviewFragment

class MelmenoQrInfoSheet : BaseBottomSheetFragment() {

    /**
     * Assigned in onCreateView; being lateinit, any read before that throws.
     */
    private lateinit var binding: MelmenoQrInfoHostFragmentBinding

    /**
     * Obtained as the Impl class but used only through the MelmenoQrInfoHostViewModel type; NONE
     * skips locking on first access.
     */
    private val viewModel: MelmenoQrInfoHostViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[MelmenoQrInfoHostViewModelImpl::class.java]
    }

    private fun showFragment(
        newFragment: Fragment,
        tag: String,
        shouldApplyAnimation: Boolean = false,
        shouldAddToBackStack: Boolean = false,
        enterAnim: Int = R.anim.enter_from_right,
        exitAnim: Int = R.anim.exit_to_left,
        popEnter: Int = R.anim.enter_from_left,
        popExit: Int = R.anim.exit_to_right
    ) {
        val existing = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        // If a fragment with this tag already exists, it is reused and newFragment is dropped. For
        // example, a second PetInfoTarget command puts the existing MelmenoQrInfoFragment back in
        // the container.
        val fragmentToShow = existing ?: newFragment
        // A fragment that is being removed is not shown again, and the transaction begun above is
        // never committed.
        if (fragmentToShow.isRemoving) return
        if (shouldApplyAnimation) {
            // Custom animations apply only to operations added after this call, so it must come
            // before replace.
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnter, popExit)
        }
        if (shouldAddToBackStack) {
            // Every entry shares this one back-stack name.
            transaction.addToBackStack("MelmenoQrInfoStack")
        }
        // The tag is what lets a later findFragmentByTag call find this fragment again.
        transaction.replace(R.id.melmenoQrInfoHostContainer, fragmentToShow, tag)
        transaction.commit()
    }

    private fun observeState() {
        viewModel.navigateCommands.observe(this@MelmenoQrInfoSheet) { command ->
            when (val target = command.destination) {
                is FragmentCommand.PetInfoTarget -> {
                    // Shown without animation or a back-stack entry, so it becomes the root screen
                    // that refresh events cannot pop.
                    showFragment(
                        newFragment = MelmenoQrInfoFragment.newInstance(target.petInfo),
                        tag = "MelmenoQrInfoFragment"
                    )
                }

                is FragmentCommand.PetSearchTarget -> {
                    // Slides in and adds a back-stack entry, so a later refresh event returns to
                    // the previous screen.
                    showFragment(
                        newFragment = MelmenoQrOverviewFragment.newInstance(target.petInfo),
                        tag = "MelmenoQrOverviewFragment",
                        shouldApplyAnimation = true,
                        shouldAddToBackStack = true
                    )
                }

                is FragmentCommand.BeaconTimeoutAction -> ZendeskActivity.start(requireContext(), target.value)

                else -> {}
            }
        }

        viewModel.refreshEvents.observe(this@MelmenoQrInfoSheet) {
            // With no entries, for example when only the info screen is shown, a refresh closes
            // the whole sheet. With one or more entries, it pops the latest one.
            if (childFragmentManager.backStackEntryCount == 0) {
                dismiss()
            } else {
                childFragmentManager.popBackStack()
            }
        }

        viewModel.finishEvents.observe(this@MelmenoQrInfoSheet) {
            dismiss()
        }

        viewModel.detailsEvents.observe(this@MelmenoQrInfoSheet) {
            // The title is resource it.id formatted with the first item, or with null when items
            // is null.
            binding.toolbar.title = getString(
                it.id,
                it.items?.first()
            )
        }

        viewModel.closeIconEvents.observe(this@MelmenoQrInfoSheet) {
            binding.toolbar.setLeftIconDrawable(it.icon)
        }

        viewModel.backIconEvents.observe(this@MelmenoQrInfoSheet) {
            // A null back-icon event leaves the right icon as it is.
            if (it != null) {
                binding.toolbar.setRightIconDrawable(it.icon)
            }
        }

        viewModel.extraEvents.observe(this@MelmenoQrInfoSheet) {
            // The emitted value is ignored; every event clears the right icon.
            binding.toolbar.clearRightIcon()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MelmenoQrInfoHostFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toolbar callbacks go straight to the view model. observeState runs before initialize, so
        // the observers are attached before initialization starts.
        binding.toolbar.setCallbackListener(viewModel)
        observeState()
        viewModel.initialize(savedInstanceState = savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here, before any view exists, so the view model already has the pet
        // and edit mode when initialize runs in onViewCreated.
        arguments?.getParcelable<PetInfo>("PET_INFO")?.let { viewModel.setPetInfo(it) }
        // getBoolean returns false when the key is missing.
        arguments?.getBoolean("FORCE_PREVIEW")?.let { viewModel.setEditMode(it) }
    }

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return BottomSheetDialog(
            /* context = */ requireContext(),
            /* theme = */ theme
        ).apply {
            // Runs on every show and returns early if the sheet view is not found.
            setOnShowListener { dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(
                    /* id = */ R.id.design_bottom_sheet
                ) ?: return@setOnShowListener
                // The sheet is stretched to the parent height and expanded, so it opens at full
                // size instead of at a peek height.
                bottomSheet.layoutParams =
                    bottomSheet.layoutParams.apply {
                        height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                BottomSheetBehavior
                    .from(bottomSheet)
                    .state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * onCreateDialog passes this style into the BottomSheetDialog it builds.
     */
    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    companion object {
        /**
         * forcePreview defaults to false and reaches the view model through setEditMode in
         * onCreate.
         */
        fun newInstance(petInfo: PetInfo, forcePreview: Boolean = false) =
            MelmenoQrInfoSheet().apply {
                arguments = Bundle().apply {
                    putParcelable("PET_INFO", petInfo)
                    putBoolean("FORCE_PREVIEW", forcePreview)
                }
            }
    }
}
