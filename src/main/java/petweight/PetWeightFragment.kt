/*
 * One step of a pet form flow, where the user picks a weight from a NumberPicker. The view model
 * drives the screen: pickerConfigs sets the picker's range and labels, initialWeights sets its
 * starting position, and text and visibility updates arrive through the overridden show and handle
 * methods. Input goes back the other way: each picker change is encoded through IdCodec and passed
 * to selectWeight, and the next button calls submitWeight. The base class decides when setupViews
 * and observeViewModel run.
 */
package petweight

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import addpet.PetFormFragment
import app.binding.PetWeightBinding
import app.breeds.IdCodec
import base.BaseView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.pet.add_flow.pet_weight.PetWeightViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand.ShowListCommand

class PetWeightFragment :
    PetFormFragment(R.layout.pet_weight_fragment) {

    override fun getHostFragment(): Fragment =
        petform.PetFormFragment.createEmpty()

    private val binding by autoClearedBinding(PetWeightBinding::bind)

    override val viewModel: PetWeightViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetWeightViewModel::class.java)
    }

    override val baseViewModel: PetWeightViewModel
        get() = viewModel

    /**
     * Exposes the same view model instance typed as BaseView.
     */
    val presenter: BaseView
        get() = viewModel

    override fun showSuccessMessage(visibility: Int) {
        binding.petWeightNextButton.visibility = visibility
    }

    override fun showErrorMessage(visibility: Int) {
        binding.petWeightDescription.visibility = visibility
    }

    override fun handleDialogCommand(text: ShowListCommand) {
        // The string id carried by the command replaces the next button's label. The label stays
        // null if the fragment is detached.
        binding.petWeightNextButton.text = activity?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ShowListCommand) {
        val items = text.items
        // When items is non-null, its first element fills the placeholder of the string resource
        // text.id.
        binding.petWeightHeader.text = getString(text.id, items?.first())
    }

    override fun setupViews() {
        // Only newValue is used. It is encoded before it reaches the view model.
        binding.petWeightNumberPicker.setOnValueChangedListener { _, _, newValue ->
            viewModel.selectWeight(IdCodec.instance.encode(newValue))
        }
        binding.petWeightNextButton.setOnClickListener {
            viewModel.submitWeight()
        }
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.pickerConfigs.observe(this) { conf ->
            binding.petWeightNumberPicker.minValue = conf.configData.minValue
            binding.petWeightNumberPicker.maxValue = conf.configData.maxValue
            // NumberPicker requires at least maxValue - minValue + 1 labels. For example, min 0
            // and max 9 need ten entries.
            binding.petWeightNumberPicker.displayedValues = conf.configData.displayedValues.toTypedArray()
        }
        viewModel.initialWeights.observe(this) {
            // The stored weight is decoded back into a picker value before it is set.
            binding.petWeightNumberPicker.value = IdCodec.instance.decode(it)
        }
    }

    companion object {
        fun newInstance(petDetailsDto: PetDetailsDto): PetWeightFragment {
            val fragment = PetWeightFragment()
            val args = Bundle()
            // The DTO goes in the arguments Bundle under "PetDetails", which the framework
            // restores when the fragment is recreated.
            args.putParcelable("PetDetails", petDetailsDto)
            fragment.arguments = args
            return fragment
        }

        fun newEmptyInstance(): PetWeightFragment {
            // Carries no arguments, so no "PetDetails" entry is present.
            return PetWeightFragment()
        }
    }
}
