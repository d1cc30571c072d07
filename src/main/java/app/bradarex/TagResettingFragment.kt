/*
 * Shows the tag resetting screen: a timer and a banner whose text and visibility come from a view
 * model scoped to this fragment. The banner's buttons do not act locally but hand the next step to
 * the pairing view model shared with the activity, either waking the tag or showing a pairing
 * error. onViewCreated wires the buttons and then signals the view model that the view is ready;
 * observeViewModel forwards each emitted command into the bound views.
 */
package app.bradarex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.databinding.TagResettingFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import com.bralator.melmeno.pairing.resetting.TagResettingViewModelImpl
import ui.pairing.PairingView

class TagResettingFragment : BaseFragment(
    R.layout.tag_resetting_fragment
) {

    companion object {
        fun newInstance(): TagResettingFragment {
            return TagResettingFragment()
        }
    }

    private val binding by autoClearedBinding(TagResettingFragmentBinding::bind)

    /**
     * Scoped to this fragment, so it is separate from the activity-scoped pairing view model
     * below.
     */
    override val viewModel: TagResettingView by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory())[TagResettingViewModelImpl::class.java]
    }

    // Shared with the hosting activity; absent while the fragment is detached.
    private val pairingViewModel: PairingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let { ViewModelProvider(it, viewModelFactory())[PairingFlowViewModelImpl::class.java] }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are bound before the view model is told the view is ready.
        bindClickListeners()
        // The view model starts resetting from onStart (it observes this lifecycle), 1.5 s later.
        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        // Keeps whatever observation the base class sets up before adding the three
        // screen-specific ones.
        super.observeViewModel()
        // Each emitted command replaces the timer's status text.
        viewModel.observeTimerText()
            .observe(this) { command ->
                binding.bradaRexTimer.statusText.text = command.text
            }
        viewModel.observeBannerVisibility()
            .observe(this) { command ->
                binding.bradaRexBanner.root.visibility = command.resId
            }
        viewModel.observeTimerVisibility()
            .observe(this) { command ->
                binding.bradaRexTimer.root.visibility = command.resId
            }
    }

    private fun bindClickListeners() {
        binding.bradaRexBanner.gotItButton.setOnClickListener {
            // The got-it button advances the pairing flow to waking the tag.
            pairingViewModel?.showWakeUpTag()
        }
        // Tapping the error description switches the pairing flow to its error screen.
        binding.bradaRexBanner.pairingErrorDesc.setOnClickListener {
            pairingViewModel?.showPairingError()
        }
    }

}
