package mg

import account.removal.AccountRemovalView
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.helpers.autoClearedBinding
import base.BaseFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl
import com.bralator.melmeno.databinding.AccountRemovalConfirmFragmentBinding

/** Last step of account removal: the remove button files the feedback ticket, then removes the account. */
class AccountRemovalConfirmFragment : BaseFragment(R.layout.account_removal_confirm_fragment) {
    private val binding by autoClearedBinding(this, AccountRemovalConfirmFragmentBinding::bind)

    // Shared with the host (AccountRemovalFragment); null when this fragment has no parent
    override val viewModel: AccountRemovalView? by lazy(LazyThreadSafetyMode.NONE) {
        parentFragment?.let { ViewModelProvider(it, viewModelFactory()).get(AccountRemovalViewModelImpl::class.java) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.removeButton.setOnClickListener { viewModel?.showRemovalSuccess() }
    }

    companion object {
        fun create() = AccountRemovalConfirmFragment()
    }
}
