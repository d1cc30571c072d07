/*
 * Form step where the user sets a pet's activity level. The view model acts as the activity-level
 * view's callback listener, and its activity-level data is observed and pushed back into that
 * view. The next button asks the view model to save. The base class drives the step through
 * overridden hooks: setupViews and subscribeObservers wire the UI, the command handlers set button
 * and header text from string resources, and the visibility callbacks toggle the next button and
 * description text. getHostFragment supplies the preferred-stay screen as the following step.
 */
package app.pet2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.R
import addpet.PetFormFragment
import app.binding.PetActivityLevelBinding as PetActivityFragmentBinding
import app.pet.stay.PetPreferredStayFragment
import app.ui.helpers.autoClearedBinding
import base.BaseView
import com.bralator.melmeno.pet.add_flow.pet_acitivity_level.PetActivityLevelViewModel
import com.bralator.melmeno.pet.dto.PetDetailsDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand

class PetActivityLevelFragment : PetFormFragment(R.layout.pet_activity_fragment) {
    /**
     * Scoped to this fragment and built lazily on first access without synchronization, so it is
     * only meant to be touched from the main thread.
     */
    override val viewModel: PetActivityLevelViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory).get(PetActivityLevelViewModel::class.java)
    }

    private object PetActivityLevelViewBinder : (View) -> PetActivityFragmentBinding {
        override fun invoke(p1: View): PetActivityFragmentBinding {
            return PetActivityFragmentBinding.bind(p1)
        }
    }

    override val baseViewModel: PetActivityLevelViewModel get() {
        return viewModel
    }

    fun getPresenter(): BaseView {
        return viewModel
    }

    override fun getHostFragment(): Fragment {
        return PetPreferredStayFragment.create()
    }

    override fun handleDialogCommand(text: ViewCommand.ShowListCommand) {
        binding.nextButton.text = activity?.getString(text.id)
    }

    override fun handleConfirmCommand(text: ViewCommand.ShowListCommand) {
        // Formats the string resource with the first list item as its argument; a non-null but
        // empty items list makes first() throw.
        binding.headerText.text = getString(text.id, text.items?.first())
    }

    private val binding: PetActivityFragmentBinding by autoClearedBinding(this, PetActivityLevelViewBinder)

    override fun setupViews() {
        binding.activityLevelView.setCallbackListener(viewModel)
        binding.nextButton.setOnClickListener { onSaveClicked(it) }
    }

    override fun subscribeObservers() {
        super.subscribeObservers()
        viewModel.getActivityLevelData().observe(this, Observer { activityLevel ->
            binding.activityLevelView.setActivityLevel(activityLevel!!)
        })
    }

    private fun onSaveClicked(view: View) {
        viewModel.saveActivityLevel()
    }

    override fun showSuccessMessage(visibility: Int) {
        binding.nextButton.visibility = visibility
    }

    override fun showErrorMessage(visibility: Int) {
        binding.descriptionText.visibility = visibility
    }

    companion object {
        fun create(): PetActivityLevelFragment = PetActivityLevelFragment()

        fun newInstance(
            petDetailsDto: PetDetailsDto
        ): PetActivityLevelFragment {

            val fragment = PetActivityLevelFragment()
            val args = Bundle()
            // Stored under the key "PetDetails", so any code reading these arguments has to use
            // the same key.
            args.putParcelable("PetDetails", petDetailsDto)
            fragment.arguments = args
            return fragment
        }
    }
}
