/*
 * Shows a tag-not-found screen whose two buttons forward clicks to the activity-scoped
 * TelroNiaFlowViewModelImpl, which is exposed through the viewModel override as TelroNiaFlowView.
 */
package ui.tagnotfound

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.telronia.flow.TelroNiaFlowView
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.TagNotFoundFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl

class TagNotFoundFragment : BaseFragment(R.layout.tag_not_found_fragment) {

    private val binding by autoClearedBinding(TagNotFoundFragmentBinding::bind)

    /**
     * Resolved lazily on first use and null when the fragment has no activity then; that null
     * stays cached, so later clicks do nothing.
     */
    override val viewModel: TelroNiaFlowView? by lazy {
        activity?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            )[TelroNiaFlowViewModelImpl::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.apply {
            // Each click uses a safe call, so it is ignored when no view model could be resolved.
            createRalbeViaPostButton.setOnClickListener {
                viewModel?.startFoundPetPost()
            }

            contactSupportButton.setOnClickListener {
                viewModel?.openContactSupport()
            }

        }
    }

    companion object {
        fun create(): TagNotFoundFragment {
            return TagNotFoundFragment()
        }
    }
}
