/*
 * Intro screen of the found-pet-with-tag flow. Its only view model is the flow view model scoped
 * to the host activity, which also acts as its navigator. The start button moves the flow on to
 * the QR code check.
 */
package app.telronia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.telronia.flow.TelroNiaFlowView
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.FoundPetWithTagIntroFragmentBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl

class FoundPetWithTagIntroFragment : BaseFragment(R.layout.found_pet_with_tag_intro_fragment) {

    private val binding by autoClearedBinding(FoundPetWithTagIntroBinder)

    companion object {
        fun newInstance() = FoundPetWithTagIntroFragment()
    }

    /**
     * Taken from the host activity, so every screen of the flow shares it. lazy caches a null
     * result when no activity is attached at first access, and then taps do nothing.
     */
    override val viewModel: TelroNiaFlowViewModelImpl? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(TelroNiaFlowViewModelImpl::class.java)
        }
    }

    private val navigator: TelroNiaFlowView?
        get() = viewModel

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListener()
    }

    private fun setupClickListener() {
        binding.startButton.setOnClickListener(::onContinueClick)
    }

    private fun onContinueClick(view: View) {
        navigator?.showQrCodeCheck()
    }

    private object FoundPetWithTagIntroBinder : (View) -> FoundPetWithTagIntroFragmentBinding {
        override fun invoke(value: View): FoundPetWithTagIntroFragmentBinding = FoundPetWithTagIntroFragmentBinding.bind(value)
    }

}
