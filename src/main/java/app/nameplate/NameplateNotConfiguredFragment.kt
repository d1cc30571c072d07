/*
 * Inflates a screen with two buttons and forwards each tap to the flow view model that is shared
 * with the hosting activity. One button starts a found-pet post and the other opens contact
 * support, so the fragment does no work of its own beyond wiring the buttons.
 */
package app.nameplate

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.databinding.NameplateNotConfiguredFragmentBinding
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl

class NameplateNotConfiguredFragment : BaseFragment(R.layout.nameplate_not_configured_fragment) {

    companion object {
        fun newInstance() = NameplateNotConfiguredFragment()
    }

    private val binding: NameplateNotConfiguredFragmentBinding by autoClearedBinding(NameplateNotConfiguredFragmentBinding::bind)
    /**
     * Resolves to null when the host is not a TelroNiaFlowActivity, so both buttons then do
     * nothing. Otherwise it is scoped to the activity and shares that activity's view model
     * instance.
     */
    override val viewModel: TelroNiaFlowView? by lazy {
        (activity as? TelroNiaFlowActivity)?.run {
            ViewModelProvider(this, viewModelFactory)
                .get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached after super.onViewCreated, once the view exists for the binding
        // to bind to.
        setUpClickListeners()
    }

    private fun setUpClickListeners() {
        binding.createRalbeViaPostButton.setOnClickListener {
            viewModel?.startFoundPetPost()
        }
        binding.contactSupportButton.setOnClickListener {
            viewModel?.openContactSupport()
        }
    }
}
