/*
 * Lets the user pick a lost-pet or found-pet flow with two buttons, each forwarding to an
 * activity-scoped view model.
 */
package ui.lostfound

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.LostFoundPetSelectFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl
import app.ui.helpers.autoClearedBinding
import app.telronia.flow.TelroNiaFlowView

class LostFoundPetSelectFragment : BaseFragment(R.layout.lost_found_pet_select_fragment) {

    companion object FACTORY {
        fun create() = LostFoundPetSelectFragment()
    }

    private val binding: LostFoundPetSelectFragmentBinding by autoClearedBinding(LostFoundPetSelectFragmentBinding::bind)

    // Shared with the hosting activity; null while the fragment is detached.
    override val viewModel: TelroNiaFlowView? by lazy {
        // The activity is the owner, so fragments in one activity share one
        // TelroNiaFlowViewModelImpl; lazy caches the first result, so a null read before
        // attachment stays null.
        activity?.let { ViewModelProvider(it, viewModelFactory()).get(TelroNiaFlowViewModelImpl::class.java) }
    }

    private fun handleCancelClick(view: View) {
        viewModel?.startLostPetFlow()
    }

    private fun handleConfirmClick(view: View) {
        viewModel?.startFoundPetFlow()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // Listeners are wired once the view exists; while viewModel is null, both taps do
            // nothing.
            ralbeViaButton.setOnClickListener { handleCancelClick(it) }
            foundPetButton.setOnClickListener { handleConfirmClick(it) }
        }
    }

}
