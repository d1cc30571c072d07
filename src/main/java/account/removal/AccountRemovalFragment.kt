package account.removal

import accountremoval.ui.AccountRemovalIntroFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.accountremoval.feedback.AccountRemovalLeaveFeedbackFragment
import app.core2.BaseBottomSheetFragment
import com.bralator.melmeno.R
import com.bralator.melmeno.account_removal.AccountRemovalViewModelImpl
import com.bralator.melmeno.databinding.AccountRemovalHostFragmentBinding
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import mg.AccountRemovalConfirmFragment

/**
 * Host of the account removal steps (Settings opens it): intro, feedback, then confirm. The steps
 * share this sheet's view model, which says which step to show and what the toolbar carries.
 */
class AccountRemovalFragment : BaseBottomSheetFragment() {
    private var binding: AccountRemovalHostFragmentBinding? = null

    private val viewModel: AccountRemovalViewModelImpl by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, viewModelFactory)[AccountRemovalViewModelImpl::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        AccountRemovalHostFragmentBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding?.accountRemovalHostToolbar ?: return
        toolbar.setCallbackListener(viewModel)
        viewModel.navigateCommands.observe(viewLifecycleOwner) { showStep(it.destination) }
        viewModel.progress.observe(viewLifecycleOwner) { toolbar.setTitle(getString(it)) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { toolbar.setIconDrawable(it.progress) }
        viewModel.dialogCommand.observe(viewLifecycleOwner) { toolbar.setMenuText(it.id) }
        viewModel.browserCommand.observe(viewLifecycleOwner) { toolbar.setMenuText(null) }
        viewModel.restoreState(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    private fun showStep(destination: FragmentCommand) {
        val step = when (destination) {
            FragmentCommand.Screen.Start -> AccountRemovalIntroFragment.create()
            FragmentCommand.Screen.Middle -> AccountRemovalLeaveFeedbackFragment.create()
            FragmentCommand.Screen.End -> AccountRemovalConfirmFragment.create()
            FragmentCommand.Close -> return dismiss()
            else -> return
        }
        childFragmentManager.beginTransaction().replace(R.id.accountRemovalHostContainer, step).commit()
    }

    companion object {
        fun newInstance() = AccountRemovalFragment()
    }
}
