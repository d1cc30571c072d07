/*
 * Shows the first account-removal screen and passes its two button taps to a view model shared
 * with the parent fragment. The view model is fetched lazily from the parent's ViewModelProvider.
 * When there is no parent, it stays null and both taps do nothing.
 */
package accountremoval.ui

import android.os.Bundle
import android.view.View
import account.removal.AccountRemovalView
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl
import app.binding.ConfirmationDialogBinding as AccountRemovalIntroFragmentBinding

internal class AccountRemovalIntroFragment : BaseFragment(R.layout.account_removal_intro_fragment) {
    private val binding by autoClearedBinding(this, AccountRemovalIntroFragmentBinding::bind)

    // Shared with the parent fragment; null when this fragment has no parent
    override val viewModel: AccountRemovalView? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let { ViewModelProvider(it, viewModelFactory()).get(AccountRemovalViewModelImpl::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The continue button calls clearSession and the cancel button calls confirmRemoval.
            // Swapping these references swaps what each button asks of the shared view model.
            continueButton.setOnClickListener(::onPrimaryClick)
            cancelButton.setOnClickListener(::onSecondaryClick)
        }
    }

    private fun onPrimaryClick(view: View) {
        viewModel?.clearSession()
    }

    private fun onSecondaryClick(view: View) {
        viewModel?.confirmRemoval()
    }

    companion object {
        /**
         * Takes no arguments, because all state comes from the parent-scoped view model.
         */
        fun create() = AccountRemovalIntroFragment()
    }
}
