/*
 * Shows the opening screen of the tag reset flow, whose only action is the got-it button that asks
 * the activity-scoped pairing view model to move on to tag resetting.
 */
package app.bradarex

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.databinding.TagResetInitialFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.pairing.PairingFlowViewModelImpl
import ui.pairing.PairingView

class BradaRexInitialFragment :
    BaseFragment(R.layout.tag_reset_initial_fragment) {

    companion object {
        fun newInstance() = BradaRexInitialFragment()
    }

    private val binding by autoClearedBinding(TagResetInitialFragmentBinding::bind)

    // Shared with the hosting activity; absent while the fragment is detached.
    private val pairingViewModel: PairingView? by lazy(LazyThreadSafetyMode.NONE) {
        activity?.let {
            // Because the lazy value is computed once, a null from a detached first access stays
            // cached for the fragment's lifetime.
            ViewModelProvider(it, viewModelFactory())[PairingFlowViewModelImpl::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.gotItButton.setOnClickListener {
            // With no pairing view model, the tap is ignored.
            pairingViewModel?.showTagResetting()
        }
    }
}
