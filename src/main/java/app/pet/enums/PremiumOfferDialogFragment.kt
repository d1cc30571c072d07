/*
 * Shows a premium offer for one feature in a bottom sheet that opens at full height. newInstance
 * stores the feature and the entry screen in the arguments. onCreate passes them to the view
 * model, and onCreateView inflates the binding. onViewCreated then wires click and touch listeners
 * and subscribes to the view model's LiveData streams, which set texts, images, visibility,
 * loading state and toasts, start navigation, or dismiss the sheet. binding is lateinit, so the
 * listener and observer setup has to run after onCreateView has assigned it.
 */
package app.pet.enums

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.binding.PremiumContextOfferBottomSheetBinding
import app.core2.BaseBottomSheetFragment
import app.premium.PremiumOfferAdapter
import app.premium.PremiumViewModel
import callbacks2.PremiumBottomSheetFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.premium.PremiumViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.view.settings.CaretakingAlertsActivity
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import java.lang.ref.WeakReference

class PremiumOfferDialogFragment : BaseBottomSheetFragment() {

    /**
     * Created on first access, which is selectOffer in onCreate, using the factory inherited from
     * the base class. The lazy has no synchronization, so it must only be touched from the main
     * thread.
     */
    private val viewModel: PremiumViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PremiumViewModelImpl::class.java)
    }
    private lateinit var binding: PremiumContextOfferBottomSheetBinding

    companion object {
        /**
         * Argument keys that newInstance writes and onCreate reads back; both sides must use the
         * same constants.
         */
        private const val CONTEXT_KEY = "CONTEXT_KEY"
        private const val CONTEXT_OFFER_ENTRY_POINT_KEY = "CONTEXT_OFFER_ENTRY_POINT_KEY"

        fun newInstance(type: PetFeature, entryPoint: PetScreen) =
            PremiumOfferDialogFragment()
                .apply {
                    arguments = Bundle().apply {
                        putSerializable(CONTEXT_KEY, type)
                        putSerializable(CONTEXT_OFFER_ENTRY_POINT_KEY, entryPoint)
                    }
                }
    }

    /**
     * The onCreateDialog below reads this value through the theme property.
     */
    override fun getTheme(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        // Configures the sheet only once the dialog is shown, when its container view can be
        // looked up.
        dialog.setOnShowListener {
            configureBottomSheet(it)
        }
        return dialog
    }

    private fun configureBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheetDialog = dialogInterface as BottomSheetDialog
        val bottomSheet =
            bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)

        // If the container is not found, the sheet keeps its default height and state.
        bottomSheet?.let {
            val layoutParams = it.layoutParams
            // Matching the parent height, together with STATE_EXPANDED, opens the sheet fully
            // instead of at its peek height.
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            it.layoutParams = layoutParams
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {
        binding.toolbar.setCallbackListener(viewModel)
        binding.choosePlanButton.setOnClickListener { viewModel.retryLoad() }
        // The sheet cannot be dragged while a touch on the app bar is down or moving
        binding.appBar.setOnTouchListener { _, event ->
            val dialog = dialog
            if (dialog is BottomSheetDialog) {
                val behavior = dialog.behavior
                val action = event.action
                // DOWN and MOVE turn dragging off, while UP or CANCEL turn it back on, so the
                // sheet can be dragged again once the finger lifts.
                val isMoving = action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE
                behavior.isDraggable = !isMoving
            }
            // Returning true consumes every app bar touch, so the app bar's own touch handling
            // never runs.
            true
        }
        // The close area and the continue button on the success screen do the same thing.
        binding.purchaseSuccessScreen.successLayoutCloseContainer.setOnClickListener { viewModel.onLeftClicked() }
        binding.purchaseSuccessScreen.continueButton.setOnClickListener { viewModel.onLeftClicked() }
    }

    private fun observeViewModel() {
        viewModel.observeFinishEvents().observe(this) { event ->
            binding.toolbar.setTitle(getString(event.id))
        }
        viewModel.observeSnackbars().observe(this) { event ->
            binding.title.setText(getString(event.id))
        }
        viewModel.observeRefreshEvents().observe(this) { event ->
            binding.desc.setText(getString(event.id))
        }
        viewModel.observeRouteCommands().observe(this) { event ->
            binding.image.setImageResource(event.progress)
        }
        viewModel.observeToasts().observe(this) { event ->
            binding.image.setVisibility(event.resId)
        }
        viewModel.observeMessages().observe(this) { event ->
            binding.contextOfferItem.root.setVisibility(event.resId)
        }
        // The offer may be null, and each field is applied only when present, so a missing field
        // leaves the previous text or image in place.
        viewModel.observeSelectedOffer().observe(this) { event ->
            event?.titleResId?.let {
                binding.contextOfferItem.titleText.setText(getString(it))
            }
            event?.descResId?.let {
                binding.contextOfferItem.descText.setText(getString(it))
            }
            event?.imageResId?.let {
                binding.contextOfferItem.image.setImageResource(it)
            }
        }
        // The safe cast means offers are dropped if the list's adapter is anything other than a
        // PremiumOfferAdapter.
        viewModel.observeOffers().observe(this) { event ->
            (binding.list.adapter as? PremiumOfferAdapter)?.setItems(event)
        }
        viewModel.observeAlerts().observe(this) { event ->
            binding.choosePlanButton.isEnabled = event.enabled
        }
        // Toasts are skipped when the fragment has no activity.
        viewModel.observeToastMessages().observe(this) { event ->
            activity?.let {
                Toast.makeText(it, event.message, Toast.LENGTH_SHORT).show()
            }
        }
        viewModel.observeResourceMessages().observe(this) { event ->
            activity?.let {
                Toast.makeText(it, getString(event.count), Toast.LENGTH_SHORT).show()
            }
        }
        // Commands other than these three are ignored.
        viewModel.observeNavigation().observe(this) { event ->
            when (val destination = event.destination) {
                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.launcher.launch(requireActivity(), destination.value)
                }
                is FragmentCommand.ChoosePlan -> {
                    showChoosePlanDialog()
                }
                is FragmentCommand.CaretakingAlerts -> {
                    activity?.let {
                        CaretakingAlertsActivity.start(it)
                    }
                }
                else -> {}
            }
        }
        viewModel.observeNavigateBack().observe(this) {
            dismiss()
        }
        viewModel.observeBanner().observe(this) {
            binding.purchaseSuccessScreen.root.setVisibility(View.VISIBLE)
        }
        viewModel.observeShowLoading().observe(this) {
            binding.choosePlanButtonLoadingView.visibility = View.VISIBLE
        }
        viewModel.observeHideLoading().observe(this) {
            binding.choosePlanButtonLoadingView.visibility = View.GONE
        }
    }

    private fun showChoosePlanDialog() {
        // Looking the dialog up by tag first reuses one that is already shown, for example after
        // recreation, instead of stacking a second copy.
        var fragment =
            childFragmentManager.findFragmentByTag("ChoosePlanDialogFragment") as? PremiumBottomSheetFragment
        if (fragment == null) {
            fragment = PremiumBottomSheetFragment.newInstance()
        }
        // A found fragment that is already added is not shown again.
        if (fragment.isAdded == false) {
            fragment.show(childFragmentManager, "ChoosePlanDialogFragment")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        observeViewModel()
        // The adapter is set after the observers are registered. This is still in time, because
        // LiveData delivers values only once the fragment is started.
        binding.list.adapter = PremiumOfferAdapter()
        activity?.let {
            // A WeakReference keeps the view model from holding the activity strongly. Without an
            // activity, nothing is attached.
            viewModel.attachActivity(WeakReference(it))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or one of another type casts to null, and the call is then skipped.
        // The same holds for the entry point below.
        val selectedOffer = arguments?.getSerializable(CONTEXT_KEY) as? PetFeature
        selectedOffer?.let {
            viewModel.selectOffer(it)
        }
        val entryPoint = arguments?.getSerializable(CONTEXT_OFFER_ENTRY_POINT_KEY) as? PetScreen
        entryPoint?.let {
            viewModel.onPurchaseRequested(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment system adds the returned root to the
        // container itself.
        binding = PremiumContextOfferBottomSheetBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }
}
