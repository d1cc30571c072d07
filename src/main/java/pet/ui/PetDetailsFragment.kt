/*
 * Shows a multi-selection search list for a pet's details and connects its own view model to
 * whichever screen hosts it. On creation it saves a pet from the add-pet flow's collected name,
 * type and details, or, inside the profile editor, shows the pet passed in the arguments. Pet data
 * and selection visibility from its view model are forwarded to the host view model, while
 * messages and failures appear as toasts. An event-bus listener, active only between onStart and
 * onStop, and the editor's leave confirmation both trigger the view model's done action.
 */
package pet.ui

import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.selection2.MultiSelectionAdapter
import app.selectsearch.SelectableItem
import app.selectsearch.SelectingSearchListFragment
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.add_flow.UpdateBehavioralIssuesEvent
import com.bralator.melmeno.pet.add_flow.pet_behavioural_issues.PetBehavioralIssuesViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import factory.pet_info.PetInfoFragment
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ui.adapter.SelectionAdapter

class PetDetailsFragment : SelectingSearchListFragment() {


    @Inject
    lateinit var eventBus: EventBus

    /**
     * Read once from the arguments under the key "PetDetails", and null when the fragment was
     * built without that key.
     */
    private val petDetails: PetDetailsDto? by lazy(LazyThreadSafetyMode.NONE) { arguments?.getParcelable("PetDetails") }

    // View model of the hosting screen: the add-pet flow or the pet profile editor
    private val flowViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The activity's type picks the view model. Both are scoped to the activity, so their
        // state is shared with other fragments of that activity. The first access needs an
        // attached activity, because requireActivity throws otherwise.
        if (activity is AddPetActivity) ViewModelProvider(requireActivity(), viewModelFactory).get(
            AddPetFlowViewModel::class.java
        )

        else ViewModelProvider(requireActivity(), viewModelFactory).get(
            EditPetProfileViewModel::class.java
        )

    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop means the done event is handled only while
        // the fragment is started.
        eventBus.register(eventListener)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(eventListener)
    }

    private val eventListener: Any = object {
        // MAIN_ORDERED queues delivery on the main thread even when the event is posted from it,
        // so the handler never runs inside the poster's call.
        @Subscribe(sticky = false, threadMode = ThreadMode.MAIN_ORDERED)
        fun onEvent(event: UpdateBehavioralIssuesEvent) {
            getViewModel()?.onDoneClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (flowViewModel as? AddPetFlowViewModel)?.let { vm ->
            val name = vm.petName.value ?: return
            val type = vm.petType.value ?: return
            val details = vm.petDetails.value ?: return
            getViewModel()?.savePet(details.id, name, type)
        }
        if (flowViewModel is EditPetProfileViewModel) {
            petDetails?.let {
                getViewModel()?.showPet(it)
            }
        }
    }

    /**
     * Scoped to this fragment, unlike flowViewModel, and served to the base class through
     * getViewModel.
     */
    private val behavioralIssuesViewModel: PetBehavioralIssuesViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetBehavioralIssuesViewModel::class.java)
    }

    override fun submitItems(items: List<SelectableItem>) {
        // Each submission replaces the previous adapter with a new one.
        setAdapter(MultiSelectionAdapter(items))
    }

    /**
     * The destination is not read; only inside AddPetActivity does this move on to
     * PetInfoFragment, and elsewhere nothing happens.
     */
    override fun onNavigate(destination: FragmentCommand) {

        (activity as? AddPetActivity)?.showFragment(
            PetInfoFragment.newInstance()
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()
        getViewModel()?.observePet()?.observe(this) {
            (flowViewModel as? AddPetFlowViewModel)?.run {
                // A pet without behavior info resets the behavioral issues to an empty list, so
                // values from an earlier pet don't remain.
                it.petInfo?.behavior?.let {
                    behavioralIssues.value = it
                } ?: run {
                    behavioralIssues.value = emptyList()
                }
                petDetails.value = it
            }
            (flowViewModel as? EditPetProfileViewModel)?.onPetDataUpdated(it)
        }

        getViewModel()?.observeSelectedVisibility()?.observe(this) {
            (flowViewModel as? AddPetFlowViewModel)?.apply {
                // A resId of 0 selects the selected-issues step, and every other value, 8
                // included, selects the plain behavioural issues step.
                setFlowStep(when (it.resId) {
                    0 -> AddPetFlowViewModel.FlowStep.DETAILS_SELECTED_BEHAVIORAL_ISSUES
                    8 -> AddPetFlowViewModel.FlowStep.BEHAVIOURAL_ISSUES
                    else -> AddPetFlowViewModel.FlowStep.BEHAVIOURAL_ISSUES
                })
            }
            (flowViewModel as? EditPetProfileViewModel)?.postVisibility(it)
        }
        getViewModel()?.observeMessages()?.observe(this) {
            Toast.makeText(requireActivity(), it.resId, Toast.LENGTH_SHORT).show()
        }
        getViewModel()?.observeFailures()?.observe(this) {
            // The text is null when the failure or its exception is null.
            Toast.makeText(requireActivity(), it?.exception?.message, Toast.LENGTH_SHORT).show()
        }
        (flowViewModel as? EditPetProfileViewModel)?.observeLeaveConfirmation()?.observe(this) {
            getViewModel()?.onDoneClicked()
        }
    }

    /**
     * Kept only in memory and null until submitItems runs.
     */
    private var currentAdapter: SelectionAdapter<*, *>? = null

    override fun getAdapter(): SelectionAdapter<*, *>? =
        currentAdapter

    fun setAdapter(adapter: SelectionAdapter<*, *>?) {
        currentAdapter = adapter
    }

    override fun getViewModel(): PetBasicsView? =
        behavioralIssuesViewModel

    companion object Factory {

        fun newInstance(): PetDetailsFragment {
            return PetDetailsFragment()
        }

        /**
         * This is the only factory that supplies the "PetDetails" argument that petDetails reads.
         */
        fun newInstance(petDetailsDto: PetDetailsDto): PetDetailsFragment {
            return PetDetailsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("PetDetails", petDetailsDto)
                }
            }
        }

        fun newInstanceForType(
            petType: PetType,
            petId: String,
            petName: String
        ): PetDetailsFragment {
            return PetDetailsFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("petType", petType)
                    putString("petId", petId)
                    putString("petName", petName)
                }
            }
        }
    }
}
