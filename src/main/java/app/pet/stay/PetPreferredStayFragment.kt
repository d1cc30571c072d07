/*
 * Form screen for a pet's preferred stay. A custom view reports edits to the view model, the next
 * button asks it to save, and each stayLiveData value is pushed back into that view. View-model
 * commands rewrite the header and button text, while the show hooks toggle the visibility of the
 * button and the description.
 */
package app.pet.stay

import addpet.PetFormFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import base.BaseView
import com.bralator.melmeno.R
import app.binding.PetStayPreferredBinding as PetPreferredStayFragmentBinding
import com.bralator.melmeno.pet.add_flow.pet_preferred_stay.PetPreferredStayViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import pet.ui.PetDetailsFragment

class PetPreferredStayFragment : PetFormFragment(R.layout.pet_preferred_stay_fragment) {

    private val binding by autoClearedBinding { PetPreferredStayFragmentBinding.bind(it) }

    /**
     * Created on first access and scoped to this fragment; baseViewModel returns this same
     * instance, so both names reach one object.
     */
    override val viewModel: PetPreferredStayViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetPreferredStayViewModel::class.java)
    }

    override fun handleConfirmCommand(command: ViewCommand.ShowListCommand) {
        // The resource id is formatted with the first list item; an empty list makes first()
        // throw, and a null list passes null as the format argument.
        binding.petStayHeader.text = getString(command.id, command.items?.first())
    }

    override fun handleDialogCommand(command: ViewCommand.ShowListCommand) {
        // Without an attached context the button text is set to null.
        binding.petPreferredStayNextButton.text = context?.getString(command.id)
    }

    override fun setupViews() {
        binding.petPreferredStayView.setCallbackListener(baseViewModel)
        binding.petPreferredStayNextButton.setOnClickListener { baseViewModel.save() }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Registered after super so the base observers come first; a null emission fails at the !!
        // assertion.
        baseViewModel.stayLiveData.observe(this) { preferredStay ->
            binding.petPreferredStayView.setPreferredStay(preferredStay!!)
        }
    }

    override fun showSuccessMessage(visible: Int) {
        binding.petPreferredStayNextButton.visibility  = visible
    }

    override fun showErrorMessage(visible: Int) {
        binding.petStayDescription.visibility = visible
    }

    override fun getHostFragment(): Fragment {
        return PetDetailsFragment.newInstance()
    }

    override fun viewModel(): BaseView {
        return baseViewModel
    }

    override val baseViewModel: PetPreferredStayViewModel get() {
        return viewModel
    }

    companion object PetPreferredStayFragmentFactory {
        fun create(): PetPreferredStayFragment {
            return PetPreferredStayFragment()
        }
        fun newInstanceWithPet(petDetails: PetDetailsDto): PetPreferredStayFragment {
            val fragment = PetPreferredStayFragment()
            val bundle = Bundle()
            // Stored under the key PetDetails, so any reader must use that same string.
            bundle.putParcelable("PetDetails", petDetails)
            fragment.arguments = bundle

            return fragment
        }
    }
}
