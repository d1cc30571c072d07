/*
 * Runs an edit screen for a poster description that shares its view model with the parent
 * fragment. User input goes out through listeners as view model calls. LiveData commands come back
 * to set the description text, the container background, the counter's text and color, the
 * generate button's enabled state and a loading view. Because the view model is resolved from the
 * parent, every call is null-safe and does nothing when this fragment has no parent.
 */
package app.ralbevia

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.binding.RalbeViaPosterEditFragmentBinding
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.lost_pet_poster.RalbeViaPosterHostViewModelImpl

class RalbeViaPosterEditFragment : BaseFragment(R.layout.lost_pet_poster_edit_fragment) {

    private val binding by autoClearedBinding<RalbeViaPosterEditFragmentBinding>(EditFragmentBinder)

    /**
     * Scoped to the parent fragment, so any fragment under the same parent that asks for this
     * class gets the same instance. NONE skips locking, so first access must happen on one thread.
     */
    override val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory).get(RalbeViaPosterHostViewModelImpl::class.java)
        }
    }

    private fun setupListeners() {
        binding.generateButton.setOnClickListener(::onSubmitClick)
        // Gaining focus passes true to setSubmitEnabled and losing it passes false.
        binding.lppDescriptionEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            onDescriptionFocusChanged(v, hasFocus)
        }
        binding.lppDescriptionEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Fires for user typing and for setText from descriptionTextCommands alike, so the view model
            // receives every change.
            override fun afterTextChanged(s: Editable?) {
                // A null Editable still yields the string "null" through Kotlin's nullable
                // toString.
                viewModel?.showError(s.toString())
            }
        })
    }

    private fun onSubmitClick(view: View) {
        viewModel?.refreshContent()
    }

    private fun onDescriptionFocusChanged(view: View, hasFocus: Boolean) {
        viewModel?.setSubmitEnabled(hasFocus)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        // Runs after setupListeners, so the listeners are already attached for anything this call
        // emits.
        viewModel?.showProgress()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel?.descriptionTextCommands()?.observe(this) { command ->
            binding.lppDescriptionEditText.setText(command.text)
        }

        // This observer uses viewLifecycleOwner while the others use the fragment itself. The
        // background changes only while an activity is attached, and command.progress is resolved
        // as a drawable resource id.
        viewModel?.descriptionBackgroundCommands()?.observe(viewLifecycleOwner) { command ->
            activity?.let { activity ->
                binding.descriptionContainer.background = ContextCompat.getDrawable(activity, command.progress)
            }
        }

        viewModel?.counterTextCommands()?.observe(this) { command ->
            binding.counterText.text = command.text
        }

        // command.count is resolved as a color resource id against the current context.
        viewModel?.counterColorCommands()?.observe(this) { command ->
            binding.counterText.setTextColor(ContextCompat.getColor(requireContext(), command.count))
        }

        viewModel?.generateEnabledCommands()?.observe(this) { command ->
            binding.generateButton.isEnabled = command.enabled
        }

        // Each boolean event shows (true) or hides (false) the loading view.
        viewModel?.baseLoadingEvents?.observe(this) {
            binding.generateLoadingView.isVisible = it
        }
    }

    companion object {
        fun create(): RalbeViaPosterEditFragment {
            return RalbeViaPosterEditFragment()
        }

        /**
         * Adapts the generated bind call to the (View) -> binding function type that
         * autoClearedBinding takes.
         */
        private object EditFragmentBinder : (View) -> RalbeViaPosterEditFragmentBinding {
            override fun invoke(v: View): RalbeViaPosterEditFragmentBinding = RalbeViaPosterEditFragmentBinding.bind(v)
        }
    }
}
