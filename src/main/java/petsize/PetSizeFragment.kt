/*
 * Runs the pet-size step of a pet form on top of PetFormFragment by filling in its hooks. A
 * PetSizeViewModel from viewModelFactory is exposed through both view-model properties. Visibility
 * hooks show or hide the description and next button, and list commands set the button and header
 * text. The size view receives the pet type and size from LiveData and reports back to the view
 * model as its callback listener. The next button calls save.
 */
package petsize

import addpet.PetFormFragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.PetSizeFragmentBinding
import app.ui.helpers.autoClearedBinding
import base.BaseView
import com.bralator.melmeno.R
import com.bralator.melmeno.pet.add_flow.pet_size.PetSizeViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import petweight.PetWeightFragment

class PetSizeFragment : PetFormFragment(R.layout.pet_size_fragment) {

    private val binding by autoClearedBinding(PetSizeFragmentBinding::bind)

    /**
     * Built on first access and not synchronized, so it must only be read from the main thread
     * once viewModelFactory is usable.
     */
    private val viewModelBase: PetSizeViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetSizeViewModel::class.java)
    }

    /**
     * Returns the same instance as viewModel, so both base-class properties refer to one view
     * model.
     */
    override val baseViewModel get() = viewModelBase

    public override val viewModel: BaseView
        get() = viewModelBase

    override fun getHostFragment(): Fragment {
        // Creates a new, empty weight fragment on each call.
        return PetWeightFragment.newEmptyInstance()
    }

    override fun showErrorMessage(visibility: Int) {
        binding.petSizeDescription.visibility = visibility
    }

    override fun showSuccessMessage(visibility: Int) {
        binding.petSizeNextButton.visibility = visibility
    }

    override fun handleDialogCommand(text: ViewCommand.ShowListCommand) {
        // While detached, context is null and the button text is set to null.
        binding.petSizeNextButton.text = context?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ViewCommand.ShowListCommand) {
        binding.petSizeHeader.text =
                getString(text.id, text.items?.first())
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModelBase.petTypeLiveData.observe(this) {
            binding.petSizeView.setPetType(it)
        }

        viewModelBase.sizeLiveData.observe(this) {
            binding.petSizeView.setPetSize(it)
        }
    }

    override fun setupViews() {
        // The view model receives the size view's user callbacks, which closes the loop with the
        // two observers above.
        binding.petSizeView.setCallbackListener(viewModelBase)
        // Set action for next button
        binding.petSizeNextButton.setOnClickListener { viewModelBase.save() }
    }

    companion object {

        fun newInstance(): PetSizeFragment {
            return PetSizeFragment()
        }

        fun newInstanceWithDetails(petDetailsDto: PetDetailsDto): PetSizeFragment {
            return PetSizeFragment().apply {
                arguments = Bundle().apply {
                    // Stored under the "PetDetails" key; newInstance leaves arguments null
                    // instead.
                    putParcelable("PetDetails", petDetailsDto)
                }
            }
        }

    }

}
