/*
 * Runs a multi-step nameplate purchase flow inside a full-height bottom sheet dialog by swapping
 * child fragments in one container. The pattern picker is shown first. View model navigation
 * events then push the edit and confirm screens onto the child back stack, each with a shared move
 * transition. Back presses and outside touches pop those child screens one at a time and close the
 * sheet only when none remain. Launch arguments go to the view model in onCreate, before the view
 * exists, while toolbar wiring and observers are set up once the view is created.
 */
package app.nameplate.buy

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.transition.TransitionInflater
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.NameplateBuyHostBinding
import app.core2.BaseBottomSheetFragment
import app.nameplate3.Nameplate
import app.nameplate.pattern.SelectNameplatePatternFragment
import app.util.EditNameplateFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.R.id as ViewIds
import com.bralator.melmeno.shop.ShoppingViewModelImpl
import com.bralator.melmeno.shop.nameplate_shopping.BuyNameplateViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import shop.nameplate.ui.ConfirmNameplateFragment
import shopping.ShoppingView

class BuyNameplateFragment: BaseBottomSheetFragment() {

    /**
     * Created on first access with no locking, which relies on every access coming from lifecycle
     * callbacks and observers on the main thread.
     */
    private val buyNameplateViewModel: BuyNameplateViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[BuyNameplateViewModelImpl::class.java]
    }
    /**
     * Scoped to the host activity, so it is shared with other screens there. It is null if the
     * fragment has no activity at first access, and because lazy caches that result, it stays null
     * afterwards.
     */
    private val shoppingViewModel: ShoppingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory)[ShoppingViewModelImpl::class.java] }
    }

    companion object{
        private const val PET_NAME = "PET_NAME"
        private const val DISCOUNT_CODE = "DISCOUNT_CODE"
        private const val NAMEPLATE_TO_EDIT = "NAMEPLATE_TO_EDIT"
        private const val SELECT_PATTERN_TAG = "SelectPattern"
        private const val EDIT_TAG = "EditNameplate"
        private const val BACK_STACK_NAME = "BuyNameplateStack"

        /**
         * Any argument may be null. The null is stored in the bundle, and onCreate then skips the
         * matching view model call because the lookup returns null.
         */
        fun newInstance(
            petName: String?,
            discountCode: String?,
            nameplate: Nameplate?
        ) = BuyNameplateFragment().apply {
            arguments = Bundle().apply {
                putString(PET_NAME, petName)
                putString(DISCOUNT_CODE, discountCode)
                putParcelable(NAMEPLATE_TO_EDIT, nameplate)
            }
        }





        /**
         * Called from the dialog's show listener, once the sheet view exists. It forces the sheet
         * container to full height and to the expanded state. It does nothing if no view with the
         * design_bottom_sheet id is found.
         */
        private fun expandBottomSheet(dialogInterface: DialogInterface) {
            val dialog = dialogInterface as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(ViewIds.design_bottom_sheet)
            bottomSheet?.let {
                val layoutParams = it.layoutParams
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                // Reassigning layoutParams makes the view request a new layout with the changed
                // height.
                it.layoutParams = layoutParams

                BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun getTheme() = R.style.BottomSheetDialogTheme

    private lateinit var binding: NameplateBuyHostBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only on a fresh start; after recreation the child fragment manager restores the current
        // step itself.
        if (savedInstanceState == null) {
            showFragment(SelectNameplatePatternFragment.create(), SELECT_PATTERN_TAG)
        }
        bindCallbackListener()
        observeViewModel()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including after recreation, so each present argument is
        // passed to the view model again then.
        arguments?.getString(PET_NAME)?.let { buyNameplateViewModel.showError(it) }
        arguments?.getString(DISCOUNT_CODE)?.let { buyNameplateViewModel.showMessage(it) }
        arguments?.getParcelable<Nameplate>(NAMEPLATE_TO_EDIT)?.let { buyNameplateViewModel.addNameplate(it) }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NameplateBuyHostBinding.inflate(
            LayoutInflater.from(requireContext()),
            container,
            false
        )
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : BottomSheetDialog(requireContext(), theme) {
            // Back and outside touches step back through child screens before closing the sheet.
            override fun cancel() {
                // Pops only while the sheet is still visible. For example, with edit and confirm
                // pushed (count 2), two backs return to the picker, and a third reaches
                // super.cancel and closes the sheet.
                if (behavior.state != BottomSheetBehavior.STATE_HIDDEN &&
                    childFragmentManager.backStackEntryCount > 0) {
                    childFragmentManager.popBackStack()
                } else {
                    super.cancel()
                }
            }
        }
        dialog.setOnShowListener {dialogInterface ->
            expandBottomSheet(dialogInterface)
        }
        return dialog
    }

    /**
     * Reached through super.cancel in the dialog above, which happens only with an empty child
     * stack or a hidden sheet. In the hidden case with entries left, this pops one entry instead
     * of calling super.
     */
    override fun onCancel(dialog: DialogInterface) {
        // Check back stack
        if (childFragmentManager.backStackEntryCount == 0) {
            super.onCancel(dialog)
        } else {
            // Pop the fragment
            childFragmentManager.popBackStack()
        }

    }


    private fun showPurchaseStep() {
        replaceWithPurchaseFragment()
    }
    private fun showEditStep() {
        replaceWithEditFragment()
    }

    private fun bindCallbackListener() {
        // The view model receives the toolbar's callbacks directly, so toolbar presses go to it
        // rather than to this fragment.
        binding.toolbar.setCallbackListener(buyNameplateViewModel)
    }

    private fun observeViewModel() {
        // Only the FillData and ConfirmData destinations move the flow; any other destination is
        // ignored here.
        buyNameplateViewModel.navigateLiveData().observe(this@BuyNameplateFragment) { event ->
            when (event.destination) {
                is FragmentCommand.Engraving.Step.FillData -> {
                    showEditStep()
                }
                is FragmentCommand.Engraving.Step.ConfirmData -> {
                    showPurchaseStep()
                }
                else -> {}
            }
        }

        buyNameplateViewModel.observeShowProgress().observe(this@BuyNameplateFragment) { event ->
            activity?.let {
                binding.toolbar.setTitle(it.getString(event.textRes))
            }
        }

        buyNameplateViewModel.observeSnackbar().observe(this@BuyNameplateFragment) {
            // The event value is not read; any emission hides the checkout, and nothing happens if
            // the shopping view model is null.
            shoppingViewModel?.hideCheckout()
        }

        // Closes the sheet, or goes back exactly one child step.
        buyNameplateViewModel.observeBack().observe(this@BuyNameplateFragment) { close ->
            if (close) dismiss() else childFragmentManager.popBackStack()
        }

        buyNameplateViewModel.observeRedirect().observe(this@BuyNameplateFragment) { event ->
            binding.toolbar.setLeftIconDrawable(event.progress)
        }

        // Unlike the progress observer, this resolves the title with the fragment's own getString,
        // which needs the fragment attached.
        buyNameplateViewModel.observeCloseCommand().observe(this@BuyNameplateFragment) { event ->
            val title = getString(event.textRes)
            binding.toolbar.setTitle(title)
        }


    }

    /**
     * Shows a fragment in the container, preferring one already registered under tag over the
     * given instance. If that target is already added, it returns without committing, so asking
     * again for the visible screen does nothing. Animations and back stack entries are opt-in, and
     * entries added here share BACK_STACK_NAME.
     */
    private fun showFragment(
        fragment: Fragment,
        tag: String,
        animate: Boolean = false,
        addToBackStack: Boolean = false,
        enterAnim: Int = R.anim.enter_from_right,
        exitAnim: Int = R.anim.exit_to_left,
        popEnterAnim: Int = R.anim.enter_from_left,
        popExitAnim: Int = R.anim.exit_to_right
    ) {
        val existingFragment = childFragmentManager.findFragmentByTag(tag)
        val transaction = childFragmentManager.beginTransaction()
        // Reuse a fragment already registered under this tag
        val target = existingFragment ?: fragment
        if (target.isAdded) {
            return
        }
        if (animate) {
            transaction.setCustomAnimations(enterAnim, exitAnim, popEnterAnim, popExitAnim)
        }
        if (addToBackStack) {
            transaction.addToBackStack(BACK_STACK_NAME)
        }
        // replace removes whatever occupies the container and registers target under tag, which is
        // what the lookup above finds on the next call.
        transaction.replace(ViewIds.buyNameplateContainer, target, tag)
        transaction.commit()
    }


    /**
     * Pushes a new confirm screen on each call with a shared-element move transition. The unnamed
     * back stack entry lets one back press return to the previous step.
     */
    private fun replaceWithPurchaseFragment() {
        val fragment = ConfirmNameplateFragment.newInstance()
        // Shared transition
        val transitionInflater = TransitionInflater.from(requireActivity())
        TransitionSet().apply {
            addTransition(transitionInflater.inflateTransition(android.R.transition.move))
            // The integer resource is converted because transition durations are longs.
            duration = resources.getInteger(R.integer.engraving_transition_duration).toLong()
            fragment.sharedElementEnterTransition = this
        }

        childFragmentManager.beginTransaction()
            .replace(ViewIds.buyNameplateContainer, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Reuses a fragment found under EDIT_TAG or creates a new one, then pushes it the same way as
     * the confirm step, so back returns to the screen beneath it.
     */
    private fun replaceWithEditFragment() {
        // Check if the fragment is already added
        val fragment = childFragmentManager.findFragmentByTag(EDIT_TAG)
            ?: EditNameplateFragment.newInstance()
        // Shared transition
        val transitionInflater = TransitionInflater.from(requireActivity())
        TransitionSet().apply {
            addTransition(transitionInflater.inflateTransition(android.R.transition.move))
            duration = resources.getInteger(R.integer.engraving_transition_duration).toLong()
            fragment.sharedElementEnterTransition = this
        }

        childFragmentManager.beginTransaction()
            .replace(ViewIds.buyNameplateContainer, fragment)
            .addToBackStack(null)
            .commit()
    }






}
