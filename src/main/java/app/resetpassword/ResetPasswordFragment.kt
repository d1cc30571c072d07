/*
 * Screen for entering a reset code and an email, driven by a fragment-scoped view model and an
 * activity-scoped one. On view creation it wires the two text fields and the button to the
 * fragment's view model, then calls onViewReady. The observers map view model output to the UI: a
 * navigation command enables or disables the button, a status code supplies a colour resource for
 * the description text, and a reset result makes the activity's view model open the
 * password-changed screen. showLoading and hideLoading only toggle the loading view.
 */
package app.resetpassword

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.binding.ResetPasswordBinding
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.reset_password.ResetPasswordViewModelImpl
import base.BaseFragment

class ResetPasswordFragment : BaseFragment(R.layout.reset_password_fragment) {

    /**
     * Scoped to the activity, so it is shared with other screens there. If first read while
     * detached, it is null, and lazy keeps that null for the fragment's lifetime.
     */
    private val initViewModel: LoginRegisterView? by lazy {
        activity?.let { ViewModelProvider(it, viewModelFactory).get(InitActivityViewModelImpl::class.java) }
    }
    /**
     * Scoped to this fragment, unlike initViewModel.
     */
    override val viewModel: ResetPasswordView by lazy {
        ViewModelProvider(this, viewModelFactory).get(ResetPasswordViewModelImpl::class.java)
    }

    private val binding by autoClearedBinding(ResetPasswordBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached before onViewReady is called.
        setupListeners()

        viewModel.onViewReady()
    }

    private fun setupListeners() {
        with(binding) {
            resetPasswordCodeEditText.addTextChangedListener(object : TextWatcher {
                // Fires after every edit with the full text; a null Editable becomes the string
                // "null".
                override fun afterTextChanged(s: Editable?) = viewModel.showToast(s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            resetPasswordEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = viewModel.showEmailError(s.toString())
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            })

            // The clicked view is passed on but not read by onSubmitClicked.
            resetPasswordButton.setOnClickListener { onSubmitClicked(it) }
        }
    }

    private fun onSubmitClicked(view: View) {
        // Submitting does nothing but call goBack on the view model.
        viewModel.goBack()
    }

    override fun observeViewModel() {
        super.observeViewModel()

        with(viewModel) {
            // Observers use the fragment itself as lifecycle owner.
            observeNavigation().observe(this@ResetPasswordFragment) { command ->
                binding.resetPasswordButton.isEnabled = command.enabled
            }

            observeStatusCode().observe(this@ResetPasswordFragment) { colorRes ->
                context?.let { binding.resetPasswordNewPasswordDescription.setTextColor(it.getColor(colorRes!!)) }
            }

            // The emitted value is ignored: any emission opens the password-changed screen, unless
            // initViewModel is null.
            observeResetResult().observe(this@ResetPasswordFragment) { initViewModel?.openPasswordChanged() }
        }
    }

    override fun showLoading() {
        binding.resetPasswordLoadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.resetPasswordLoadingView.visibility = View.GONE
    }

    companion object {
        /**
         * Takes no arguments, so the new fragment has no bundle set.
         */
        fun newInstance(): ResetPasswordFragment = ResetPasswordFragment()
    }
}
