/*
 * Hosts the invite flow in a bottom sheet that opens at full height and swaps child screens inside
 * one container as the view model emits navigation commands. The arguments from newInstance reach
 * the view model in onCreate, the binding is created in onCreateView, and only then does
 * onViewCreated wire the toolbar, attach the observers and start the flow. The sent-invite screen
 * is pushed onto a child back stack, so a close event first pops back and only dismisses the sheet
 * once that stack is empty.
 */
package app.invite

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.binding.InviteUserHostBinding
import app.core2.BaseBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.invites.ui.fragment.invite_user_host.InviteUserHostViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.util.InviteType
import invites.ui.InviteManuallyFragmentCompanion
import invites2.InviteSentFragment

class InviteUserHostFragment : BaseBottomSheetFragment() {

    companion object {
        /**
         * Packs the pet details as a Parcelable and the invite type as a Serializable; onCreate
         * hands this whole bundle to readArguments.
         */
        fun newInstance(petDetailsDto: PetDetailsDto, inviteType: InviteType): InviteUserHostFragment {
            return InviteUserHostFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PET_DETAILS_KEY", petDetailsDto)
                    putSerializable("INVITE_TYPE_KEY", inviteType)
                }
            }
        }
    }

    /**
     * Assigned in onCreateView and first read in onViewCreated, so reading it before the view
     * exists throws.
     */
    private lateinit var binding: InviteUserHostBinding

    /**
     * Created on first access, which happens in onCreate, and scoped to this fragment; no locking
     * is used because only lifecycle callbacks read it.
     */
    private val viewModel: InviteUserHostViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[InviteUserHostViewModelImpl::class.java]
    }

    // A fragment already registered under the tag is reused; nothing happens if it is already added
    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        animate: Boolean = false,
        addToBackStack: Boolean = false,
        enterAnim: Int = R.anim.enter_from_right,
        exitAnim: Int = R.anim.exit_to_left,
        popEnterAnim: Int = R.anim.enter_from_left,
        popExitAnim: Int = R.anim.exit_to_right
    ) {
        val fragmentToUse = childFragmentManager.findFragmentByTag(tag) ?: fragment

        if (fragmentToUse.isAdded) return

        childFragmentManager.commit {
            if (animate) {
                setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
            }
            if (addToBackStack) {
                // Every push uses the same back-stack name, and the close observer removes entries
                // one at a time with popBackStack.
                addToBackStack("InviteUserHostStack")
            }
            replace(R.id.inviteUserHostContainer, fragmentToUse, tag)
        }
    }

    override fun getTheme(): Int = R.style.BottomSheetDialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setCallbackListener(viewModel)
        observeViewModel()
        // Called after the toolbar callback and observers are in place, so whatever startFlow
        // posts finds them registered.
        viewModel.startFlow(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before any view exists, so the view model already holds the pet and invite type
        // when onViewCreated starts the flow; with no arguments nothing is read.
        arguments?.let { args ->
            viewModel.readArguments(args)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = InviteUserHostBinding.inflate(inflater, container, false).apply {
        binding = this
    }.root

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme).apply {
            setOnShowListener { di ->
                setBottomSheetFullHeight(di)
            }
        }
        return dialog
    }

    /**
     * Finds the sheet view by the Material library id, stretches it to MATCH_PARENT and forces the
     * expanded state, so the sheet opens at full height rather than at its collapsed peek height;
     * if the view is not found nothing changes.
     */
    private fun setBottomSheetFullHeight(di: DialogInterface) {
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)

        bottomSheet?.let { sheet ->
            val layoutParams = sheet.layoutParams
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            sheet.layoutParams = layoutParams

            val behavior = BottomSheetBehavior.from(sheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun observeViewModel() {
        viewModel.observeTitle().observe(this) {
            binding.toolbar.setTitle(getString(it.id))
        }

        viewModel.observeLeftIcon().observe(this) {
            binding.toolbar.setLeftIconDrawable(it.progress)
        }

        // StartInvite shows the manual invite screen as the root, without animation or a back
        // stack entry; ContactSelected slides in the sent screen and records it on the back stack.
        // Other commands are ignored.
        viewModel.navigateCommands.observe(this) {
            when (val destination = it.destination) {
                is FragmentCommand.StartInvite -> {
                    replaceFragment(
                        fragment = InviteManuallyFragmentCompanion.factory.newInstance(
                            petName = destination.petDetails.name,
                            petId = destination.petDetails.id,
                            inviteType = destination.inviteType
                        ),
                        tag = "InviteManuallyFragment"
                    )
                }

                is FragmentCommand.ContactSelected -> {
                    replaceFragment(
                        fragment = InviteSentFragment.newInstance(
                            contact = destination.contact,
                            contactName = destination.label
                        ),
                        tag = "InvitationSentFragment",
                        animate = true,
                        addToBackStack = true
                    )
                }
                else -> {}
            }
        }

        // Pops the child back stack, or dismisses the sheet when there is nothing left to pop
        viewModel.baseCloseEvents.observe(this) { close ->
            if (close) return@observe dismiss()
            // A true event dismisses at once. Otherwise, with one entry the sent screen is popped
            // back to the manual invite screen; with zero entries the let block calls dismiss,
            // whose Unit result is non-null, so popBackStack is skipped.
            childFragmentManager.takeIf { it.backStackEntryCount == 0 }?.let {
                dismiss()
            } ?: childFragmentManager.popBackStack()
        }

        // The argument list is spread as varargs into the string format; nothing is shown once the
        // fragment has no activity.
        viewModel.baseMessageEvents.observe(this) { command ->
            activity?.let { Toast.makeText(it, getString(command.resId, *command.args.toTypedArray()), Toast.LENGTH_SHORT).show() }
        }
    }

}
