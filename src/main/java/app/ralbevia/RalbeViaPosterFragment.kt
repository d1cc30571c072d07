/*
 * Runs a multi-step poster flow inside a full-height bottom sheet, with one view model deciding
 * which child screen fills the container. newInstance packs a post id and description into
 * arguments, and onCreate hands them to the view model. onViewCreated then wires the observers and
 * the toolbar callback, and restores state, in that order. Navigation commands swap child
 * fragments through showFragment. Back events either pop the child back stack or dismiss the
 * sheet. Failures and messages appear as long toasts.
 */
package app.ralbevia

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.AnimRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import app.binding.RalbeViaPosterHostBinding
import app.core2.BaseBottomSheetFragment
import app.location2.DimensionUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bralator.melmeno.R
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand

class RalbeViaPosterFragment : BaseBottomSheetFragment() {

    private lateinit var binding: RalbeViaPosterHostBinding
    /**
     * Scoped to this fragment, so child screens that ask for the same class with the parent as
     * owner share this instance. The first access happens in onCreate, so viewModelFactory must
     * already be usable there.
     */
    private val viewModel: RalbeViaPosterHostViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(RalbeViaPosterHostViewModelImpl::class.java)
    }

    companion object {
        private const val LPP_ID = "LPP_ID"
        private const val LPP_DESCRIPTION = "LPP_DESCRIPTION"

        /**
         * The framework keeps fragment arguments across recreation, so onCreate reads the same id
         * and description each time the fragment is created.
         */
        fun newInstance(ralbeViaPostId: String, postDescription: String): RalbeViaPosterFragment {
            val fragment = RalbeViaPosterFragment()
            val bundle = Bundle().apply {
                putString(LPP_ID, ralbeViaPostId)
                putString(LPP_DESCRIPTION, postDescription)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun showFragment(
        fragment: Fragment,
        tag: String,
        addToBackStack: Boolean = false,
        animate: Boolean = false,
        @AnimRes enter: Int = R.anim.enter_from_right,
        @AnimRes exit: Int = R.anim.exit_to_left,
        @AnimRes popEnter: Int = R.anim.enter_from_left,
        @AnimRes popExit: Int = R.anim.exit_to_right
    ) {
        // An already-registered fragment with this tag is preferred over the new instance. If it
        // is already added, nothing is committed, so a repeated command for the current screen
        // does not stack another transaction.
        val targetFragment = childFragmentManager.findFragmentByTag(tag) ?: fragment
        if (targetFragment.isAdded) return

        childFragmentManager.commit {
            if (animate) setCustomAnimations(enter, exit, popEnter, popExit)
            // Every pushed screen adds one entry under the same name, which lets the back handler
            // count steps with backStackEntryCount.
            if (addToBackStack) addToBackStack("RalbeViaPosterFlowStack")
            replace(R.id.ralbeViaPosterContainer, targetFragment, tag)
        }
    }

    private fun observeViewModel() {
        viewModel.navigateCommands.observe(this) { command ->
            when (val destination = command.destination) {
                // The intro is placed without a back-stack entry, so it stays the base of the
                // stack.
                FragmentCommand.Initial -> showFragment(
                    RalbeViaPosterIntroFragment.newInstance(),
                    "RalbeViaPosterIntro"
                )
                FragmentCommand.Close -> showFragment(
                    RalbeViaPosterEditFragment.create(),
                    "EditRalbeViaPoster",
                    animate = true,
                    addToBackStack = true
                )
                FragmentCommand.PosterReady -> showFragment(
                    RalbeViaPosterSaveFragment.create(),
                    "SaveRalbeViaPoster",
                    animate = true,
                    addToBackStack = true
                )
                is FragmentCommand.ShareFlyer -> DimensionUtils.openUri(
                    requireContext(),
                    destination.fileUri,
                    getString(destination.messageRes)
                )
                else -> {}
            }
        }

        viewModel.baseCloseEvents.observe(this) { action ->
            when (action) {
                true -> {
                    // Initial shows the intro without a back-stack entry, so an empty stack
                    // means the intro is showing: back closes the whole flow. Otherwise back pops
                    // only one step.
                    if (childFragmentManager.backStackEntryCount == 0) {
                        dismiss()
                    } else {
                        childFragmentManager.popBackStack()
                    }
                }
                else -> {}
            }
        }
        // A false close event always pops one step. Popping an empty back stack leaves the intro
        // in place.
        viewModel.baseCloseEvents.observe(this) { action ->
            when (action) {
                false -> {
                    childFragmentManager.popBackStack()
                }
                else -> {}
            }
        }

        viewModel.toolbarTitleCommands().observe(this) { command ->
            binding.toolbar.setTitle(getString(command.id))
        }

        viewModel.toolbarIconCommands().observe(this) { command ->
            binding.toolbar.setLeftIconDrawable(command.progress)
        }

        viewModel.baseFailureEvents.observe(viewLifecycleOwner) { command ->
            activity?.let { Toast.makeText(it, command?.exception?.message, Toast.LENGTH_LONG).show() }
        }

        viewModel.baseMessageEvents.observe(viewLifecycleOwner) { command ->
            activity?.let { context ->
                val message = context.getString(command.resId, command.args.firstOrNull())
                Toast.makeText(context, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun attachCallbackListener() {
        binding.toolbar.setCallbackListener(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        attachCallbackListener()
        // This runs after the observers and the toolbar listener are attached, so anything it
        // publishes reaches them.
        viewModel.restoreState(savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is called only when an id argument exists. A missing description falls
        // back to an empty string.
        arguments?.let { args ->
            args.getString(LPP_ID)?.let { id ->
                viewModel.showMessageDialog(id, args.getString(LPP_DESCRIPTION, ""))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the dialog, not this call, attaches the view to its
        // container.
        binding = RalbeViaPosterHostBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme uses the getTheme override below.
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(
            requireContext(),
            theme
        )

        // Open the sheet full height and fully expanded
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as com.google.android.material.bottomsheet.BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the content, so it is the
            // view whose height and behavior are changed.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

            bottomSheet?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Assigning the params back triggers a relayout at the new full height.
                it.layoutParams = layoutParams

                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
                // With skipCollapsed set, dragging the sheet down hides it instead of stopping at
                // the peek height.
                BottomSheetBehavior.from(it).skipCollapsed = true
            }
        }

        return dialog
    }

    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }
}
