/*
 * Collects a pet's microchip and license numbers through two identifier layouts bound to
 * SetPetNordaTroViewModel. In onCreate the view model is seeded from the fragment arguments; its
 * LiveData then drives the views and is forwarded to whichever host view model exists (add-pet
 * flow, tag registration or the enclosing NordaTroFragment sheet). Safety number events arrive
 * through a sticky EventBus subscription that is active only between onStart and onStop. A scanner
 * command opens a NordaTroFragment sheet in the parent fragment manager under a fixed tag.
 */
package app.petdetails

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import app.location2.DimensionUtils
import app.safety.model.SafetyNumberEventData
import app.nordatro.PetIdentifierType
import app.nordatro.NordaTroFragment
import com.bralator.common.models.SmallPet
import com.bralator.melmeno.R
import app.binding.AddPetNordaTroBinding as SetPetNordaTroFragmentBinding
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.add_flow.safety_numbers.SetPetNordaTroViewModelImpl
import com.bralator.melmeno.pet.add_flow.safety_numbers.ui.SetPetNordaTroBottomSheetDialogViewModelImpl
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pet.RegisterTelvoNiaView

class SetPetNordaTroFragment :
    BaseFragment(R.layout.set_pet_safety_numbers_fragment) {

    /**
     * Scoped to the parent NordaTroFragment so both share one instance; null when this
     * fragment is hosted anywhere else.
     */
    private val bottomSheetViewModel: SetPetNordaTroBottomSheetDialogViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (parentFragment as? NordaTroFragment)?.let {
            ViewModelProvider(it, viewModelFactory)
                .get(SetPetNordaTroBottomSheetDialogViewModelImpl::class.java)
        }
    }

    /**
     * Non-null only when the activity is AddPetActivity; it receives the entered identifiers and
     * supplies the loading events observed below.
     */
    private val addPetFlowViewModel: AddPetFlowViewModel? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? AddPetActivity)?.let {
            ViewModelProvider(it, viewModelFactory).get(AddPetFlowViewModel::class.java)
        }
    }

    /**
     * Null unless hosted in RegisterTelvoNiaActivity.
     */
    private val registerTelvoNiaViewModel: RegisterTelvoNiaView? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? RegisterTelvoNiaActivity)?.let {
            // Obtained as RegisterTelvoNiaViewModelImpl but held through the RegisterTelvoNiaView
            // type, so only showTagDetails is used here.
            ViewModelProvider(it, viewModelFactory).get(RegisterTelvoNiaViewModelImpl::class.java)
        }
    }

    private val binding by autoClearedBinding(SetPetNordaTroFragmentBinding::bind)

    @Inject
    lateinit var eventBus: EventBus

    override val viewModel: SetPetNordaTroViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)
            .get(SetPetNordaTroViewModelImpl::class.java)
    }

    /**
     * Because the subscription is sticky, an event posted while this fragment was stopped is still
     * delivered when onStart registers. MAIN_ORDERED queues the delivery on the main thread.
     */
    private val eventSubscriber = object {
        // The sticky event is removed once it has been handled
        @Subscribe(sticky = true, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(safetyNumberEventData: SafetyNumberEventData) {
            viewModel.handleSafetyNumberEvent(safetyNumberEventData)
            // Without this removal, the next onStart would deliver the same sticky event again and
            // the view model would handle it twice.
            eventBus.removeStickyEvent(safetyNumberEventData)
        }
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop limits event handling to the started state,
        // and keeps the two calls paired.
        eventBus.register(eventSubscriber)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventSubscriber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.microChipNumberLayout
            .configure(viewModel, PetIdentifierType.MICRO_CHIP_NUMBER)
        binding.licenseNumberLayout
            .configure(viewModel, PetIdentifierType.LICENSE_NUMBER)
        binding.addPetButton.setOnClickListener {
            viewModel.navigateBack()
        }

        // For example, when nested in NordaTroFragment the title gets 56dp of top padding,
        // otherwise 16dp, with both values converted to pixels by DimensionUtils.dp.
        binding.titleTextView.setPadding(0, topPadding, 0, 0)

        viewModel.dismissCommands()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each argument is optional: newInstance stores nulls, so a missing value skips its call.
        // When more than one is present, all the calls run in this order.
        arguments?.getParcelable<PetDetailsDto>(PET_DATA)?.let {
            viewModel.showPetDetails(it)
        }
        arguments?.getParcelable<SmallPet>(SMALL_PET_DATA)?.let {
            viewModel.showPet(it)
        }

        arguments?.getString(PET_NAME)?.let {
            viewModel.showTitle(it)
        }
    }

    /**
     * Recomputed on every read, so it reflects the parent fragment at the time of use.
     */
    private val topPadding: Int
        get() = DimensionUtils.dp(if (parentFragment is NordaTroFragment) 56f else 16f)

    override fun observeData() {
        super.observeData()

        viewModel.observeMessage().observe(viewLifecycleOwner) { data ->
            data?.run {
                // The string resource id is formatted with the first item as its argument; when
                // items is null, null is passed as that argument.
                binding.bodyTextView.text =
                    getString(id, items?.first())
            }
        }
        viewModel.observeHistory().observe(viewLifecycleOwner) { data ->
            data?.let {
                binding.microChipNumberLayout.setData(it)
            }
        }
        viewModel.observeReminders().observe(viewLifecycleOwner) { data ->
            data?.let {
                binding.licenseNumberLayout.setData(it)
            }
        }
        viewModel.observeSafety().observe(viewLifecycleOwner) { petDetailsData ->
            petDetailsData?.let {
                // Each call runs only if its host view model was resolved for the current
                // activity.
                addPetFlowViewModel?.onNordaTroEntered(petDetailsData)
                registerTelvoNiaViewModel?.showTagDetails(petDetailsData)
            }
        }
        viewModel.observeNavigation().observe(viewLifecycleOwner) { observeNavigation ->
            observeNavigation?.run {
                binding.addPetButton.isEnabled = enabled
            }
        }
        viewModel.observeDialog().observe(viewLifecycleOwner) { observeDialog ->
            observeDialog?.let {
                binding.addPetButton.text = getString(observeDialog.id)
            }
        }

        viewModel.observePetDetails().observe(viewLifecycleOwner) {
            // Only forwarded when nested in NordaTroFragment; here a null pet details value
            // is not allowed.
            if (bottomSheetViewModel != null) {
                bottomSheetViewModel?.updatePetDetails(it!!)
            }
        }

        viewModel.observeUpdateCommand().observe(viewLifecycleOwner) {
            showActionPopup(
                it.data,
                viewModel
            )
        }

        // Only the help-screen and scanner commands act; every other destination is ignored.
        viewModel.observeDestination().observe(viewLifecycleOwner) { data ->
            when (val command = data.destination) {
                is FragmentCommand.BeaconTimeoutAction -> {
                    ZendeskActivity.start(
                        requireContext(),
                        command.value
                    )
                }

                is FragmentCommand.ShowSafetyNumberScanner -> {
                    showNordaTroSheet(command.type)
                }

                else -> {}
            }
        }

        // No observer is attached outside AddPetActivity, so the loading view then changes only
        // through openGallery and showBlock.
        addPetFlowViewModel?.baseLoadingEvents?.observe(viewLifecycleOwner) {
            binding.buttonLoadingView.visibility = if (it) View.VISIBLE else View.GONE
        }
    }

    /**
     * This override hides the button loading view; showBlock below shows it again.
     */
    override fun openGallery() {
        binding.buttonLoadingView.visibility = View.GONE
    }

    override fun showBlock() {
        binding.buttonLoadingView.visibility = View.VISIBLE
    }

    /**
     * Returns early when the fragment is detached, because parentFragmentManager requires an
     * attached fragment. An existing sheet found by tag is reused with its original identifier
     * type; selectedIdentifierType applies only to a newly created sheet.
     */
    private fun showNordaTroSheet(selectedIdentifierType: PetIdentifierType) {
        if (!isAdded) {
            return
        }
        var nordaTroFragment: NordaTroFragment? =
            parentFragmentManager
                .findFragmentByTag("SetPetNordaTroBottomSheet") as? NordaTroFragment
        if (nordaTroFragment == null) {
            nordaTroFragment = NordaTroFragment.newInstance(
                petIdentifierType = selectedIdentifierType
            )
        }

        // Prevents showing the same sheet a second time while it is already attached.
        if (nordaTroFragment.isAdded) {
            return
        }
        nordaTroFragment.show(
            parentFragmentManager,
            "SetPetNordaTroBottomSheet"
        )
    }

    companion object {
        private const val PET_DATA = "PET_DATA"
        private const val SMALL_PET_DATA = "SMALL_PET_DATA"
        private const val PET_NAME = "PET_NAME"

        /**
         * Every parameter defaults to null, and null values are still written to the bundle;
         * onCreate reads them back as null and skips them.
         */
        fun newInstance(
            petDetails: PetDetailsDto? = null,
            pet: SmallPet? = null,
            name: String? = null,
        ): SetPetNordaTroFragment {
            return SetPetNordaTroFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(PET_DATA, petDetails)
                    putParcelable(SMALL_PET_DATA, pet)
                    putString(PET_NAME, name)
                }
            }
        }
    }
}
