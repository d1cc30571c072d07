/*
 * Collects account-removal feedback on a screen hosted inside a parent fragment, and it shares
 * that parent's view model. Typing, focus changes and remove clicks are forwarded to the view
 * model. Three observed streams write back into the binding: a drawable resource id for the
 * container background, the edit text's content and the remove button's enabled flag. Every view
 * model call is null-safe, so with no parent fragment the screen still shows but forwards and
 * receives nothing.
 */
package app.accountremoval.feedback

import account.removal.AccountRemovalView
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl
import app.binding.FeedbackBinding as AccountRemovalLeaveFeedbackFragmentBinding
import app.ui.helpers.autoClearedBinding

class AccountRemovalLeaveFeedbackFragment :
    BaseFragment(R.layout.account_removal_leave_feedback_fragment) {

    private val binding by autoClearedBinding(AccountRemovalLeaveFeedbackFragmentBinding::bind)

    // Shared with the parent fragment, so the view model is only available when one exists
    override val viewModel: AccountRemovalView? by lazy(LazyThreadSafetyMode.NONE) {
        // Scoping the provider to the parent gives this fragment the parent's instance for the
        // same class. lazy caches its result, so a null from a missing parent stays null for this
        // fragment's lifetime.
        parentFragment?.let {
            ViewModelProvider(
                it,
                viewModelFactory
            )[AccountRemovalViewModelImpl::class.java]
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupListeners()
        viewModel?.restartApp()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        viewModel?.errorMessage?.observe(this) {
            // The observed value's progress is used as a drawable resource id, and the update is
            // skipped while the fragment has no activity.
            activity?.let { context ->
                binding.feedbackContainer.background = ContextCompat.getDrawable(context, it.progress)
            }
        }

        viewModel?.finishEvent?.observe(this) {
            binding.feedbackEditText.setText(it.text)
        }

        viewModel?.navigation?.observe(this) {
            binding.removeButton.isEnabled = it.enabled
        }
    }

    private fun setupListeners() {
        binding.removeButton.setOnClickListener(::onSubmitClick)
        binding.feedbackEditText.onFocusChangeListener = View.OnFocusChangeListener(::onFocusChanged)
        binding.feedbackEditText.doAfterTextChanged {
            // Every edit is forwarded as it happens, and a null Editable is passed on as null.
            viewModel?.setFeedbackText(it?.toString())
        }
    }

    private fun onSubmitClick(view: View) {
        viewModel?.navigateBack()
    }

    private fun onFocusChanged(view: View, isFocused: Boolean) {
        viewModel?.setLoadingVisible(isFocused)
    }

    companion object {
        fun create(): AccountRemovalLeaveFeedbackFragment = AccountRemovalLeaveFeedbackFragment()
    }
}
