/*
 * A pet-creation form step where the user picks a gender. The gender view reports picks straight
 * to the view model, which publishes the selected gender as observable data that is drawn back
 * into the view. The continue button asks the view model to save. The overridden handlers relabel
 * the button, fill the header and set the button's visibility, and getHostFragment names the size
 * step as the next fragment.
 */
package app.petgender

import addpet.PetFormFragment
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.binding.PetGenderBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.pet.add_flow.pet_gender.PetGenderViewModel
import com.bralator.melmeno.pet.dto.Gender
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.common.viewmodel.BaseViewModel
import petsize.PetSizeFragment

class PetGenderFragment : PetFormFragment(R.layout.pet_gender_fragment) {
    private val binding: PetGenderBinding by autoClearedBinding(PetGenderBinding::bind)

    /**
     * Built on first access with the base class's factory, so it must not be read before
     * viewModelFactory is ready; NONE skips locking, which is only sound for single-thread access.
     */
    override val baseViewModel: PetGenderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetGenderViewModel::class.java)
    }

    override val viewModel: BaseViewModel
        get() = baseViewModel

    private fun onContinueClick(view: View?) {
        baseViewModel.save()
    }

    override fun setupViews() {
        // The view model itself is the view's listener, so gender taps reach it without passing
        // through this fragment.
        binding.petGenderView.setCallbackListener(baseViewModel)
        binding.petGenderNextButton.setOnClickListener(::onContinueClick)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // The fragment itself, not its view, is the lifecycle owner here, so the subscription
        // follows the fragment lifecycle.
        baseViewModel.getSelectedGender().observe(this, GenderObserver())
    }

    private fun onGenderChanged(gender: Gender?) {
        // A null selection is ignored, so the view keeps showing its last gender.
        gender?.let {
            binding.petGenderView.setPetGender(it)
        }
    }

    override fun showSuccessMessage(visibility: Int) {
        binding.petGenderNextButton.visibility = visibility
    }

    /**
     * Left empty, so error commands produce nothing on this screen.
     */
    override fun showErrorMessage(textResId: Int) {}

    override fun handleDialogCommand(text: ViewCommand.ShowListCommand) {
        binding.petGenderNextButton.text = context?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ViewCommand.ShowListCommand) {
        // The first list item fills the header's format argument; null items pass a null argument,
        // and an empty list makes first() throw.
        binding.petGenderHeader.text = getString(text.id, text.items?.first())
    }

    override fun getHostFragment(): Fragment {
        return PetSizeFragment.newInstance()
    }

    /**
     * Wraps onGenderChanged as a function object for the LiveData observe call.
     */
    private inner class GenderObserver : (Gender?) -> Unit {
        override fun invoke(gender: Gender?) {
            onGenderChanged(gender)
        }
    }

    companion object {
        fun create(): PetGenderFragment {
            return PetGenderFragment()
        }

        /**
         * create() builds the same fragment with no arguments; only this factory attaches the
         * details, under the "PetDetails" key.
         */
        fun newInstance(petDetailsDto: PetDetailsDto): PetGenderFragment {
            val fragment = PetGenderFragment()
            val args = Bundle()
            args.putParcelable("PetDetails", petDetailsDto)
            fragment.setArguments(args)
            return fragment
        }
    }
}
