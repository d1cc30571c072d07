/*
 * Shows the opening screen of the poster flow. Its start button reports to the view model owned by
 * the host fragment, which then decides the next screen.
 */
package app.ralbevia

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.RalbeViaPosterIntroFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl

class RalbeViaPosterIntroFragment : BaseFragment(R.layout.lost_pet_poster_intro_fragment) {

    private val binding by autoClearedBinding { RalbeViaPosterIntroFragmentBinding.bind(it) }
    /**
     * The view model is resolved with the parent as owner, so this is the host's instance. With no
     * parent fragment it is null, and taps on the start button do nothing.
     */
    override val viewModel: RalbeViaPosterHostView? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(it, viewModelFactory).get(RalbeViaPosterHostViewModelImpl::class.java) as RalbeViaPosterHostView
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.startButton.setOnClickListener {
            viewModel?.showSuccess()
        }
    }

    companion object {
        fun newInstance(): RalbeViaPosterIntroFragment {
            return RalbeViaPosterIntroFragment()
        }
    }
}
