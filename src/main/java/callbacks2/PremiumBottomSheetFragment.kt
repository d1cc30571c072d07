/*
 * Shows a plan-choice bottom sheet that borrows a PremiumViewModel from the hosting
 * PremiumActivity or else from the parent fragment. onCreateView inflates the binding.
 * onViewCreated then wires the toolbar, both plan rows and the buy button, and subscribes to view
 * model streams. Those streams enable the button, set up and check the plan rows, and close the
 * sheet. onCreateDialog returns a BottomSheetDialog whose sheet is stretched and expanded once it
 * is shown.
 */
package callbacks2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.binding.ChoosePlanDialogFragmentBinding
import app.core2.BaseBottomSheetFragment
import app.premium.PremiumViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bralator.melmeno.R
import com.bralator.melmeno.premium.PremiumActivity
import com.bralator.melmeno.premium.PremiumViewModelImpl
import com.bralator.melmeno.ui.Toolbar

class PremiumBottomSheetFragment : BaseBottomSheetFragment(), Toolbar.ToolbarCallback {

    /**
     * Set in onCreateView; setupListeners and observeViewModel read it, so both must run after
     * inflation.
     */
    private lateinit var binding: ChoosePlanDialogFragmentBinding

    /**
     * Shares the host's instance. If the activity is not a PremiumActivity and there is no parent
     * fragment, this is null and every view model call is skipped.
     */
    private val viewModel: PremiumViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        val res = (activity as? PremiumActivity)
            ?.let { ViewModelProvider(it, viewModelFactory).get(PremiumViewModelImpl::class.java) }
        return@lazy res ?: parentFragment
            ?.let { ViewModelProvider(it, viewModelFactory).get(PremiumViewModelImpl::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super and after onCreateView, so the binding is ready before listeners and
        // observers use it.
        setupListeners()
        observeViewModel()
        viewModel?.closeScreen()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ChoosePlanDialogFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getTheme()).apply {
            // The sheet view only exists once the dialog is shown. The listener receives the
            // BottomSheetDialog built here, which the cast in expandBottomSheet relies on.
            setOnShowListener { expandBottomSheet(it) }
        }
    }

    /**
     * Also passed to the BottomSheetDialog built in onCreateDialog.
     */
    override fun getTheme() = R.style.BottomSheetDialogTheme

    private fun setupListeners() {
        binding.choosePlanToolbar.setCallbackListener(this)
        // Both plan rows get the view model as their callback only when it was found.
        viewModel?.let { with(binding) {
            yearlyPlanItem.setCallback(it)
            monthlyPlanItem.setCallback(it)
        } }
        binding.buyButton.setOnClickListener {
            viewModel?.restorePurchases()
        }
    }

    /**
     * Dialog state drives the buy button, error state and processing drive the monthly row, and
     * load state and loading drive the yearly row.
     */
    private fun observeViewModel() {
        viewModel?.observeDialogs()?.observe(this@PremiumBottomSheetFragment) {
            binding.buyButton.isEnabled = it.enabled
        }
        viewModel?.observeErrorState()?.observe(this@PremiumBottomSheetFragment) {
            binding.monthlyPlanItem.setup(it)
        }
        viewModel?.observeProcessing()?.observe(this@PremiumBottomSheetFragment) {
            binding.monthlyPlanItem.setPlanChecked(it)
        }
        viewModel?.observeLoadState()?.observe(this@PremiumBottomSheetFragment) {
            binding.yearlyPlanItem.setup(it)
        }
        viewModel?.observeLoading()?.observe(this@PremiumBottomSheetFragment) {
            binding.yearlyPlanItem.setPlanChecked(it)
        }
        viewModel?.observeUiEvents()?.observe(this@PremiumBottomSheetFragment) {
            // Any UI event, whatever its value, and both toolbar buttons go through dismissAllowingStateLoss().
            dismissAllowingStateLoss()
        }
    }

    override fun onLeftClicked() = dismissAllowingStateLoss()
    override fun onRightClicked() = dismissAllowingStateLoss()

    companion object {

        fun newInstance(): PremiumBottomSheetFragment {
            return PremiumBottomSheetFragment()
        }

        // Shows the sheet at full height and fully expanded
        private fun expandBottomSheet(di: DialogInterface) {
            (di as BottomSheetDialog)
                .findViewById<View>(R.id.design_bottom_sheet)
                ?.apply {
                    // Reassigning layoutParams makes the view lay itself out again with the new
                    // height.
                    layoutParams = layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
                    // Expanding here keeps the sheet from opening at its collapsed peek height.
                    BottomSheetBehavior.from(this).state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

}
