package addpet

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowBaseViewModel
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.pet.edit_profile.EditPetProfileViewModel
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import editpet.EditPetProfileView

/**
 * Abstract base fragment used for both adding and editing a pet profile.
 *
 * Subclasses declare a specific layout and are responsible for implementing
 * the view initialization and the handling of messages and commands.
 *
 * Responsibilities:
 * Handles observing and responding to view model state changes
 * Manages pre-filling of form fields
 * Exposes callbacks to show success/error messages, handle commands
 * and provide the host fragment
 */

abstract class PetFormFragment(layoutId: Int) : BaseFragment(layoutId) {

    /**
     * Read once on first access, on the main thread only. Null when the arguments hold no
     * "PetDetails" entry.
     */
    private val petDetails: PetDetailsDto? by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getParcelable<PetDetailsDto>("PetDetails") as? PetDetailsDto
    }

    // [Flow ViewModel]
    private val flowViewModel: Any by lazy(LazyThreadSafetyMode.NONE) {
        // Scoped to the activity so every form fragment shares it. The host activity type decides
        // add flow or edit. Lazy, so it must not be read before the fragment is attached.
        if (activity is AddPetActivity) {
            ViewModelProvider(requireActivity(), viewModelFactory).get(AddPetFlowViewModel::class.java)
        } else {
            ViewModelProvider(requireActivity(), viewModelFactory).get(EditPetProfileViewModel::class.java)
        }
    }

    // Fragment-scoped view model; subclasses supply [baseViewModel] themselves
    private val fragmentBaseViewModel: AddPetFlowBaseViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(AddPetFlowBaseViewModel::class.java)
    }

    // [Base ViewModel]
    protected abstract val baseViewModel: AddPetFlowBaseViewModel

    abstract fun setupViews()
    abstract fun getHostFragment(): Fragment
    abstract fun showSuccessMessage(messageRes: Int)
    abstract fun showErrorMessage(messageRes: Int)
    abstract fun handleConfirmCommand(command: ViewCommand.ShowListCommand)
    abstract fun handleDialogCommand(command: ViewCommand.ShowListCommand)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Null only on first creation. Skipping this after recreation leaves restored state alone
        // instead of overwriting it with the original details.
        if (savedInstanceState == null) {
            prefillFormFromDetails()
        }
        // Runs after prefill, so start() sees details already applied.
        baseViewModel.start()
    }

    /** Pre-fills form fields from the add-flow view model, or from the arguments when editing an existing pet */
    private fun prefillFormFromDetails() {
        // Add flow takes details from the shared view model and passes false. Edit takes them from
        // the arguments and passes true. Absent details leave the form empty.
        if (flowViewModel is AddPetFlowViewModel) {
            (flowViewModel as AddPetFlowViewModel).petDetails.value?.let {
                baseViewModel.updatePetDetails(it, false)
           }
        } else {
                petDetails?.let { baseViewModel.updatePetDetails(it,true) }
           }
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        // In the add flow, details and gender are written back to the shared view model before
        // moving to the host fragment. That way later steps see the current values.
        baseViewModel.petDetailsEvent.observe(viewLifecycleOwner) {
            when (flowViewModel) {
                is AddPetFlowViewModel -> {
                    (flowViewModel as AddPetFlowViewModel).petDetails.setValue(it)
                    (flowViewModel as AddPetFlowViewModel).gender
                        .setValue(it.petInfo?.gender)
                    (requireActivity() as? AddPetActivity)?.showFragment(getHostFragment())
                }
                else ->  (flowViewModel as? EditPetProfileView)?.onPetDataUpdated(it)
            }
        }

        baseViewModel.getPrimaryCommandEvent()
            .observe(viewLifecycleOwner) { showSuccessMessage(it.resId) }

        baseViewModel.getTertiaryCommandEvent()
            .observe(viewLifecycleOwner) { showErrorMessage(it.resId) }

        // The secondary button goes to the confirm handler, while the right button goes to the
        // dialog handler.
        baseViewModel.getSecondaryButtonEvent()
            .observe(viewLifecycleOwner) { handleConfirmCommand(it) }

        baseViewModel.getRightButtonEvent()
            .observe(viewLifecycleOwner) { handleDialogCommand(it) }
    }
 }
