/*
 * Lets the user pick a pet type and continue, inside whichever of three host activities holds it.
 * Each flow view model is looked up only when the activity has the matching type. Calls on view
 * models that do not match the host are skipped by the safe-call. Selections arrive through
 * PetTypeListener; they are forwarded to the flow view models and they enable or disable the next
 * button, and continuing asks the same view models to advance. Under the add-pet host, completion
 * is observed and triggers navigation to AddPetFragment, and a sharing block with a help link is
 * shown. Subclasses can override navigateToNext and showQrButton.
 */
package pet.add_type

import addpet2.AddPetFragment
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core2.BaseActionFragment
import app.pet.selection.PetTypeListener
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.AddPetTypeBinding as AddPetTypeFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.pet.add_flow.AddPetActivity
import com.bralator.melmeno.pet.add_flow.AddPetFlowViewModel
import com.bralator.melmeno.pet.dto.PetType
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaActivity
import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl
import com.bralator.melmeno.zendesk.ui.ZendeskActivity
import javax.inject.Inject

open class AddPetTypeFragment: BaseActionFragment(R.layout.add_pet_type_fragment), PetTypeListener {

    /**
     * Must be injected before any lazy view model is first read, since each lookup uses this
     * factory.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    private val binding by autoClearedBinding(AddPetTypeFragmentBinding::bind)

    /**
     * Shared with the AddPetActivity host and null under any other host. Because it is lazy, the
     * result is fixed at first read.
     */
    private val addPetFlowViewModel
            by lazy(LazyThreadSafetyMode.NONE) { (activity as? AddPetActivity)?.let {
                ViewModelProvider(it, viewModelFactory).get(AddPetFlowViewModel::class.java)
            } }

    private val registerTelvoNiaViewModel
            by lazy(LazyThreadSafetyMode.NONE) { (activity as? RegisterTelvoNiaActivity)?.let {
                ViewModelProvider(it, viewModelFactory).get(RegisterTelvoNiaViewModelImpl::class.java)
            } }

    private val telroNiaFlowViewModel
            by lazy(LazyThreadSafetyMode.NONE) { (activity as? TelroNiaFlowActivity)?.let {
                ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
            } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupOptionalViews()
        observeViewModels()
        setupListeners()
    }

    private fun setupListeners() {
        binding.petTypeView.setCallback(this)
        binding.nextButton.setOnClickListener {
            onContinueClick(it)
        }
    }

    /**
     * In the add-pet flow, markCompleted leads to navigation only through the completed observer
     * below, not directly here.
     */
    private fun onContinueClick(view: View) {
        addPetFlowViewModel?.markCompleted()
        registerTelvoNiaViewModel?.showTagRegistered()
        telroNiaFlowViewModel?.showPetTypeSelection()
    }

    private fun observeViewModels() {
        // LiveData replays its last value to a new observer, so a recreated view gets its button
        // state back from a selection made earlier.
        addPetFlowViewModel?.typeSelected?.observe(viewLifecycleOwner) {
            binding.nextButton.isEnabled = it
        }

        // Every emission of completed pushes a new AddPetFragment; the emitted value itself is
        // ignored.
        addPetFlowViewModel?.completed?.observe(viewLifecycleOwner) {
            navigateToNext()
        }
    }

    private fun onRegisterQrClick(view: View) {
        // Opens ZendeskActivity with the fixed id passed here.
        ZendeskActivity.launch(requireActivity(), 6912375030939L)
    }

    open fun navigateToNext() {
        // Added to the back stack, so pressing back returns to this pet type screen.
        val fragment = AddPetFragment.create()
        activity?.supportFragmentManager
            ?.beginTransaction()
            ?.replace(R.id.fragmentContainer, fragment)
            ?.addToBackStack(null)
            ?.commit()
    }

    /**
     * Only the add-pet host shows the sharing block; other hosts keep the layout's own visibility
     * for it.
     */
    open fun showQrButton() {
        if (activity is AddPetActivity) {
            binding.sharingContainer.visibility = View.VISIBLE
            binding.sharingInfo.addPetSharingLearnMore.setOnClickListener {
                onRegisterQrClick(it)
            }
        }
    }

    private fun setupOptionalViews() {
        showQrButton()
    }

    /**
     * The TelroNia view model gets both onPetTypeSelected and setPetType for each selection. The
     * button is enabled directly here as well, so it also works under hosts that have no add-pet
     * view model.
     */
    override fun onPetTypeSelected(petType: PetType) {
        addPetFlowViewModel?.selectPetType(petType)
        telroNiaFlowViewModel?.onPetTypeSelected(petType)
        registerTelvoNiaViewModel?.showPetType(petType)
        telroNiaFlowViewModel?.setPetType(petType)
        binding.nextButton.isEnabled = true
    }

    /**
     * Only the add-pet view model hears of the removal; under the other hosts, only the button is
     * disabled.
     */
    override fun onPetTypeRemoved(petType: PetType) {
        addPetFlowViewModel?.deselectPetType(petType)
        binding.nextButton.isEnabled = false
    }

    companion object {
        fun newInstance(): AddPetTypeFragment {
            return AddPetTypeFragment()
        }
    }
}
