/*
 * Shows a selectable list backed by PetBreedViewModel (through PetDetailsViewModelContract) and
 * relays its results to a view model shared with the host activity. Under AddPetActivity that
 * shared model is AddPetFlowViewModel; under any other activity it is EditPetProfileViewModel, and
 * each later branch is chosen with `as?` casts on it. onCreate seeds the contract from the add
 * flow's state or from the fragment arguments, and submitItems builds the list adapter.
 * observeViewModel forwards details, visibility and toasts. Selected breeds are saved on an
 * UpdateBreedsEvent received between onStart and onStop, or on the edit flow's leave confirmation.
 */
package petform

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.selnorix.SelnoRixFragment
import app.selectsearch.SelectableItem
import app.selectsearch.SelectingSearchListFragment
import app.selection2.PlainSelectionAdapter
import com.bralator.melmeno.R
import com.bralator.melmeno.models.ChoiceItem
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.add_flow.UpdateBreedsEvent
import com.bralator.melmeno.pet.add_flow.pet_breed.PetBreedViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import org.greenrobot.eventbus.EventBus
import pet.form.fragment.PetDetailsViewModelContract
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.adapter.SelectionAdapter

class PetFormFragment : SelectingSearchListFragment() {
    /**
     * Must be assigned before onStart, which registers with it; an unassigned lateinit throws
     * there.
     */
    lateinit var eventBus: EventBus
    /**
     * Resolved on first access through requireActivity, so it must not be read while detached; the
     * result is scoped to the activity, not to this fragment.
     */
    private val flowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        when (activity) {
            is AddPetActivity -> ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[AddPetFlowViewModel::class.java]
            else -> ViewModelProvider(
                requireActivity(),
                viewModelFactory
            )[EditPetProfileViewModel::class.java]
        }
    }
    /**
     * Scoped to this fragment, unlike flowViewModel.
     */
    private val breedViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(PetBreedViewModel::class.java)
    }
    /**
     * Null when built with createEmpty; the key must match the one written in newInstance.
     */
    private val initialPetDetails: PetDetailsDto? by lazy(
        LazyThreadSafetyMode.NONE,
        {
            arguments?.getParcelable<PetDetailsDto?>("PetDetails")
        }
    )

    companion object {
        fun createEmpty(): PetFormFragment {
            return PetFormFragment()
        }

        fun newInstance(petDetailsDto: PetDetailsDto): PetFormFragment {
            return PetFormFragment().apply {
                val args = Bundle().apply {
                    putParcelable("PetDetails", petDetailsDto)
                }
                arguments = args
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Paired with unregister in onStop, so events arrive only while the fragment is started
        // and it is never registered twice.
        eventBus.register(breedsEventSubscriber)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(breedsEventSubscriber)
    }

    private val breedsEventSubscriber = object {
        // MAIN_ORDERED delivers on the main thread and queues the call even when the post comes
        // from the main thread.
        @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: UpdateBreedsEvent) {
            viewModel.saveSelectedBreeds()
        }
    }

    /**
     * The JvmName keeps this private getter from clashing on the JVM with the getViewModel
     * override below.
     */
    @get:JvmName("breedContract")
    private val viewModel: PetDetailsViewModelContract
        get() = breedViewModel

    override fun getViewModel(): PetDetailsViewModelContract = viewModel

    private var adapter: SelectionAdapter<*, *>? = null

    override fun getAdapter(): SelectionAdapter<*, *>? = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (flowViewModel as? AddPetFlowViewModel)?.let { flowViewModel ->
            val petName = flowViewModel.petName.value ?: return@let
            val petType = flowViewModel.petType.value ?: return@let
            val petDetails = flowViewModel.petDetails.value ?: return@let
            viewModel.savePet(petDetails.id, petName, petType)
        }
        // Only the edit flow reads the arguments; the add flow ignores them.
        if (flowViewModel is EditPetProfileViewModel) {
            initialPetDetails?.let { petDetails ->
                viewModel.showPetDetails(petDetails)
            }
        }
    }

    override fun submitItems(items: List<SelectableItem>) {
        // While detached nothing is built and the previous adapter stays in place.
        activity?.let { fragmentActivity ->
            val choiceItems = ArrayList<ChoiceItem>()
            for (item in items) {
                // An item with a null titleId is shown with the COMMON_EMPTY string, and that id
                // is also stored in the ChoiceItem.
                val res = item.titleId ?: R.string.COMMON_EMPTY
                choiceItems += ChoiceItem(
                    item.key,
                    fragmentActivity.getString(res),
                    res,
                    item.itemSelected
                )
            }
            // Each call replaces the whole adapter instead of updating the old one.
            adapter = PlainSelectionAdapter(
                choiceItems,
                2, // selection mode
                R.layout.base_multiselection_viewholder
            )
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.petDetails.observe(this) { petDetails ->
            (flowViewModel as? AddPetFlowViewModel)?.let { flowViewModel ->
                flowViewModel.petDetails.setValue(petDetails)
                // Breeds are pushed only when petInfo and its breeds are both non-null; otherwise
                // the previous value stays.
                petDetails.petInfo?.breeds?.let { breeds ->
                    flowViewModel.breeds.setValue(breeds)
                }
            }
            (flowViewModel as? EditPetProfileViewModel)?.let { flowViewModel ->
                flowViewModel.onPetDataUpdated(petDetails)
            }
        }
        viewModel.observeSelectedVisibility().observe(this) { target ->
            (flowViewModel as? AddPetFlowViewModel)?.let { flowViewModel ->
                val step: AddPetFlowViewModel.FlowStep =
                    when (target.resId) {
                        // Only a resId of 0 selects DETAILS_SELECTED_BREED; 8 and every other
                        // value fall to DETAILS_BREED.
                        0 -> AddPetFlowViewModel.FlowStep.DETAILS_SELECTED_BREED

                        8 -> AddPetFlowViewModel.FlowStep.DETAILS_BREED
                        
                        else -> AddPetFlowViewModel.FlowStep.DETAILS_BREED
                    }
                flowViewModel.setFlowStep(step)
            }
            (flowViewModel as? EditPetProfileViewModel)?.let { flowViewModel ->
                flowViewModel.postVisibility(target)
            }
        }
        viewModel.observeMessages()
            .observe(this) { toast -> android.widget.Toast.makeText(requireActivity(), toast.resId, Toast.LENGTH_SHORT).show() }
        // The message can be null when the failure or its exception is null.
        viewModel.observeFailures()
            .observe(this) { toast -> android.widget.Toast.makeText(requireActivity(), toast?.exception?.message, Toast.LENGTH_SHORT).show() }
        (flowViewModel as? EditPetProfileViewModel)?.let { flowViewModel ->
            flowViewModel.observeLeaveConfirmation().observe(this) { event ->
                viewModel.saveSelectedBreeds()
            }
        }
    }

    /**
     * The destination is ignored, and outside AddPetActivity nothing happens.
     */
    override fun onNavigate(destination: FragmentCommand) {
        (activity as? AddPetActivity)?.showFragment(SelnoRixFragment.newInstance())
    }
}
