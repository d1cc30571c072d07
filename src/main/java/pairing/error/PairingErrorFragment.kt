/*
 * Shows a pairing failure screen whose texts and button come from a fragment-scoped error view
 * model, which is fed the PairingError passed in the arguments bundle. newInstance stores the
 * error under "PAIRING_ERROR", onCreate reads it back and hands it to the view model, and the
 * observers copy the resulting string resource ids and visibility into the views. The extra-steps
 * button goes to the activity-scoped flow view model, which acts as the PairingView and returns
 * the user to the intro.
 */
package pairing.error

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.PairingErrorFragmentBinding
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.error.PairingErrorViewModelImpl
import ui.pairing.PairingView

class PairingErrorFragment : BaseFragment(R.layout.pairing_error_fragment) {

    private val binding by autoClearedBinding(PairingErrorFragmentBinding::bind)

    /**
     * Scoped to this fragment, so each error screen instance gets its own view model.
     */
    private val errorViewModel
            by lazy(LazyThreadSafetyMode.NONE) {
                ViewModelProvider(this, viewModelFactory).get(PairingErrorViewModelImpl::class.java)
            }

    /**
     * Scoped to the host activity, so it is shared with anything else that requests it from that
     * activity. It is null if the fragment is detached when first read, and because the value is
     * lazy, that null then sticks.
     */
    private val flowViewModel
            by lazy(LazyThreadSafetyMode.NONE) {
                activity?.let { ViewModelProvider(it, viewModelFactory).get(PairingFlowViewModelImpl::class.java) }
            }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.additionalStepsButton.setOnClickListener {
            onActionClick(it)
        }
        // Signals readiness only after the click listener is in place.
        errorViewModel.onViewReady()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing argument, or one that is not a PairingError, leaves the view model untouched
        // instead of failing.
        val error = arguments?.getSerializable("PAIRING_ERROR") as? PairingError
        error?.let { errorViewModel.setError(error) }
    }

    override fun observeViewModel() {
        super.observeViewModel()

        errorViewModel.observeTitle().observe(this) {
            // it.id is a string resource id resolved through the activity, so a detached fragment
            // sets the text to null.
            binding.pairingErrorTitle.text = activity?.getString(it.id)
        }

        errorViewModel.observeBody().observe(this) {
            binding.pairingErrorDesc.text = activity?.getString(it.id)
        }

        errorViewModel.observeStepsButtonText().observe(this) {
            binding.additionalStepsButton.text = activity?.getString(it.id)
        }

        errorViewModel.observeStepsButtonVisibility().observe(this) {
            // resId is assigned straight to visibility, so it must hold one of View's visibility
            // constants.
            binding.additionalStepsButton.visibility = it.resId
        }
    }

    override val viewModel: PairingErrorViewModel get() = errorViewModel

    private fun getActionListener(): PairingView? {
        return flowViewModel
    }

    /**
     * Does nothing when the flow view model is null.
     */
    private fun onActionClick(view: View) {
        getActionListener()?.showIntro()
    }

    companion object {
        fun newInstance(error: PairingError): PairingErrorFragment {
            return PairingErrorFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("PAIRING_ERROR", error)
                }
            }
        }

    }
}
