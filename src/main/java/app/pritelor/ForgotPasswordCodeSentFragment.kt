/*
 * Shows that a password reset code was sent. The email passed to newInstance is stored in the
 * arguments and handed to the view model in onCreate. The view model answers with description
 * commands: a string resource id plus items, rendered as HTML into the description. "Got code"
 * moves on to reset password through the activity-scoped InitActivityViewModelImpl, and "resend"
 * goes back through this screen's own view model.
 */
package app.pritelor

import android.os.Bundle
import android.text.Html
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.LoginRegisterView
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.ForgotPasswordCodeSentFragmentBinding
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.forgot_password_code_sent.ForgotPasswordCodeSentViewModelImpl

class ForgotPasswordCodeSentFragment : BaseFragment(R.layout.forgot_password_code_sent_fragment) {

    private val binding by autoClearedBinding(ForgotPasswordBinder)

    companion object {
        fun newInstance(email: String): ForgotPasswordCodeSentFragment {
            val fragment = ForgotPasswordCodeSentFragment()
            val args = Bundle()
            // Stored under the "email" key, which onCreate reads back; the two keys must match.
            args.putString("email", email)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * Shared with the host activity. lazy caches the first result, so if no activity is attached
     * at first access it stays null and the confirm button does nothing.
     */
    private val initViewModel: InitActivityViewModelImpl? by lazy {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(InitActivityViewModelImpl::class.java) }
    }
    override val viewModel: ForgotPasswordCodeSentView by lazy {
        ViewModelProvider(this, viewModelFactory).get(ForgotPasswordCodeSentViewModelImpl::class.java)
    }

    private val navigator: LoginRegisterView?
        get() = initViewModel

    override fun observeViewModel() {
        super.observeViewModel()
        viewModel.descriptionCommands.observe(
                this,
                Observer { command ->
                    // The first item, if any, fills the placeholder of the message resource
                    val email = command.items?.firstOrNull().orEmpty()
                    // getString formats the resource with the email as its argument, then any HTML
                    // markup in the resulting text is rendered.
                    binding.forgotPasswordCodeSentDesc.text = Html.fromHtml(getString(command.id, email))
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, before onViewCreated calls onViewReady. With no "email" argument,
        // showMessage is skipped.
        arguments?.getString("email")?.let {
           viewModel.showMessage(it)
        }
    }
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
        viewModel.onViewReady()
    }

    private fun setupClickListeners() {
        binding.gotCodeButton.setOnClickListener(::onConfirmClick)
        binding.resendCodeButton.setOnClickListener(::onResendClick)
    }
    private fun onConfirmClick(view: View) {
        navigator?.openResetPassword()
    }

    /**
     * Goes back to the previous screen through this fragment's own view model instead of sending
     * the code again here.
     */
    private fun onResendClick(view: View) {
        viewModel.navigateBack()
    }

    private object ForgotPasswordBinder : (View) -> ForgotPasswordCodeSentFragmentBinding {
        override fun invoke(value: View): ForgotPasswordCodeSentFragmentBinding = ForgotPasswordCodeSentFragmentBinding.bind(value)
    }
}
