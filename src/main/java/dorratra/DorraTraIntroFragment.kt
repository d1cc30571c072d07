/*
 * Shows an intro screen whose two buttons forward clicks to the view model of the hosting flow
 * activity: the create post button starts a found pet post, and the scan tag button hides loading.
 * The view model is resolved lazily on first access, which happens on the first click.
 */
package dorratra

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider

import app.ui.helpers.autoClearedBinding

import base.BaseFragment

import com.bralator.melmeno.R
import app.binding.UnlostPetBluetoothBinding
import com.bralator.melmeno.missing_pet.TelroNiaFlowActivity
import com.bralator.melmeno.missing_pet.TelroNiaFlowViewModelImpl

class DorraTraIntroFragment : BaseFragment(layoutId = R.layout.scanning_tag_intro_fragment) {

    private val binding by autoClearedBinding(UnlostPetBluetoothBinding::bind)

    // Shared with the hosting missing pet flow; null when hosted elsewhere
    override val viewModel: TelroNiaFlowViewModelImpl? by lazy(LazyThreadSafetyMode.NONE) {
        (activity as? TelroNiaFlowActivity)
            ?.run {
                // Inside run, this is the activity, so the factory is qualified to the fragment.
                // Using the activity as owner shares one instance across the whole flow.
                ViewModelProvider(this, this@DorraTraIntroFragment.viewModelFactory)
                    .get(TelroNiaFlowViewModelImpl::class.java)
            }
    }

    companion object {
        operator fun invoke(): DorraTraIntroFragment = DorraTraIntroFragment()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.createPostButton.setOnClickListener { onFirstButtonClick(it) }
        binding.scanTagButton.setOnClickListener { onSecondButtonClick(it) }
    }

    /**
     * The safe call makes both buttons do nothing when the fragment is not hosted by
     * TelroNiaFlowActivity.
     */
    private fun onFirstButtonClick(view: View) {
        viewModel?.startFoundPetPost()
    }

    private fun onSecondButtonClick(view: View) {
        viewModel?.hideLoading()
    }
}
