/*
 * Fragment for requesting a password reset by email. Each edit of the email field is pushed to a
 * fragment-scoped view model, and the view model in turn enables or disables the reset button
 * through observed commands. Submitting asks that view model for a reset. When it emits the email
 * the reset was requested for, the activity-scoped view model opens the code-sent screen. The base
 * class drives the loading overlay through showLoading and hideLoading.
 */
package app.forgotpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import app.binding.ForgotPasswordBinding2 as ForgotPasswordFragmentBinding
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.forgot_password.ForgotPasswordFragmentViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand

class ForgotPasswordFragment: BaseFragment(R.layout.forgot_password_fragment) {

    /**
     * Created on first access through the base class's viewModelFactory and scoped to this
     * fragment, but exposed only as the ForgotPasswordView interface.
     */
    override val viewModel: ForgotPasswordView by lazy {
        ViewModelProvider(this, viewModelFactory)[ForgotPasswordFragmentViewModelImpl::class.java]
    }

    private val binding: ForgotPasswordFragmentBinding by autoClearedBinding(ForgotPasswordFragmentBinding::bind)
    /**
     * Scoped to the hosting activity so it is shared with the rest of the login/register flow; it
     * stays null if there is no activity at first access, and then the navigation in
     * observeViewModel is skipped.
     */
    private val activityViewModel: LoginRegisterView? by lazy {
        activity?.run { ViewModelProvider(this, viewModelFactory)[InitActivityViewModelImpl::class.java] }
    }

    private fun setupListeners() {
        binding.signInEmail.addTextChangedListener(object : TextWatcher {
            // Forwards the whole current text after every edit, so the view model always judges
            // the latest email.
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        binding.resetPasswordButton.setOnClickListener {
            onSubmitClicked(it)
        }
    }

    private fun onSubmitClicked(view: View) {
        // Submitting only calls requestPasswordReset on the view model.
        viewModel.requestPasswordReset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()

        viewModel.onViewReady()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        // Every emission is expected to be a SetEnabledCommand; the cast throws for any other
        // ViewCommand.
        viewModel.observeSubmitEnabled()
            .observe(this) { command ->
                val enabledCommand = command as ViewCommand.SetEnabledCommand

                binding.resetPasswordButton.isEnabled = enabledCommand.enabled
            }


        // Each emitted email triggers navigation once; a null emission makes the non-null
        // assertion throw.
        viewModel.resetRequestedEmail
            .observe(this) { email->
                activityViewModel?.openResetPasswordCodeSent(email!!)
            }
    }

    /**
     * The loading hooks change only the overlay's visibility and leave the form's own state
     * untouched.
     */
    override fun hideLoading() {
        binding.forgotPasswordLoadingView.visibility = View.GONE
    }

    override fun showLoading() {
        binding.forgotPasswordLoadingView.visibility = View.VISIBLE
    }




    companion object {
        fun newInstance() = ForgotPasswordFragment()
    }
}
