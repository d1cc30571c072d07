/*
 * Shows the closing screen of a pet-post flow. The creation arguments carry a pet name and a
 * PetPostType, and onCreate passes them to the screen's own view model. That view model drives,
 * through observed streams, which of four buttons are visible, the background image and the
 * message text. Button taps go to the flow view model shared with the host activity, which exists
 * only if an activity was attached when it was first accessed.
 */
package telronia

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bralator.melmeno.databinding.MissingPetFlowThankYouFragmentBinding
import app.telronia.flow.TelroNiaFlowView
import app.telronia.flow.PetPostType
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import com.bralator.melmeno.missing_pet.thank_you.TelroNiaFlowThankYouViewModelImpl
import base.BaseFragment

class TelroNiaFlowThankYouFragment : BaseFragment(R.layout.missing_pet_flow_thank_you_fragment) {

    private val binding by autoClearedBinding(MissingPetFlowThankYouFragmentBinding::bind)

    /**
     * Activity-scoped, so it is the same instance the other flow screens use. The
     * thankYouViewModel below is fragment-scoped and lasts only as long as this fragment.
     */
    private val flowViewModel by lazy {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java) }
    }

    private val thankYouViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(TelroNiaFlowThankYouViewModelImpl::class.java)
    }

    private val flowPresenter: TelroNiaFlowViewModelImpl?
        get() = flowViewModel

    override val viewModel: ThankYouView
        get() = thankYouViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        viewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // If the flow context is missing or is not a PetPostType, onCreate returns early and
            // showPet is never called.
            val flowContext = it.getSerializable(KEY_FLOW_CONTEXT) as? PetPostType ?: return

            viewModel.showPet(
                    it.getString(KEY_PET_NAME),
                    flowContext
            )
        }
    }

    override fun observeViewModels() {
        super.observeViewModels()
        // Each emitted value carries a visibility constant in resId, which is applied directly to
        // the button.
        viewModel.observeNavigateHome().observe(this) { binding.doneButton.visibility = it.resId }
        viewModel.observeShare().observe(this) { binding.signUpButton.visibility = it.resId }
        viewModel.observeOpenPhone().observe(this) { binding.thankYouButton.visibility = it.resId }
        viewModel.observeSuccess().observe(this) {
            // Here the emitted value's progress field is used as a drawable resource id for the
            // background.
            binding.backgroundImageView.background = ContextCompat.getDrawable(requireContext(), it.progress)
        }
        viewModel.observeClose().observe(this) { binding.printPosterButton.visibility = it.resId }
        viewModel.observeMessage().observe(this) { message ->
            activity?.let {
                // Only the first argument of the message is used for formatting
                binding.thankYouText.text = it.getString(message.textRes, message.args?.firstOrNull())
            }
        }
    }

    /**
     * Done goes back, thankYou dismisses the dialog, signUp completes the flow and printPoster
     * closes the screen. Each handler acts only when the flow view model is not null.
     */
    private fun bindClickListeners() {
        binding.doneButton.setOnClickListener { onDoneClicked(it) }
        binding.thankYouButton.setOnClickListener { onHomeClicked(it) }
        binding.signUpButton.setOnClickListener { onRetryClicked(it) }
        binding.printPosterButton.setOnClickListener { onSkipClicked(it) }
    }

    private fun onDoneClicked(view: View) {
        flowPresenter?.navigateBack()
    }

    private fun onHomeClicked(view: View) {
        flowPresenter?.dismissDialog()
    }

    private fun onRetryClicked(view: View) {
        flowPresenter?.completeFlow()
    }

    private fun onSkipClicked(view: View) {
        flowPresenter?.closeScreen()
    }

    companion object {

        private const val KEY_PET_NAME = "petName"
        private const val KEY_FLOW_CONTEXT = "flowContext"

        /**
         * petName may be null. It is stored as is and read back with getString in onCreate.
         */
        fun newInstance(
                petName: String?,
                flowContext: PetPostType
        ): TelroNiaFlowThankYouFragment {

            return TelroNiaFlowThankYouFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_PET_NAME, petName)
                    putSerializable(KEY_FLOW_CONTEXT, flowContext)
                }
            }
        }
    }
}
