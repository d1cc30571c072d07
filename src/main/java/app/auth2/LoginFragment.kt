/*
 * Runs the sign-in screen. It sends e-mail, password, focus and button events to a login view
 * model scoped to this fragment, and some events to a view model shared with the host activity. It
 * shows the output of both models as header text, button state, field errors and three loading
 * views. onCreate passes on the scanned-QR flag that newInstance stores in the arguments.
 * onViewCreated then attaches the listeners before calling initialize, and observeViewModel maps
 * each LiveData stream onto the binding.
 */
package app.auth2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.social.ui.BaseSocialFragment
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import app.ui.helpers.setPressAlphaEffect
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.login.LoginViewModelImpl
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto

class LoginFragment : BaseSocialFragment(R.layout.login_fragment) {

    /**
     * The binding is built by LoginFragmentBinder, which calls bind on the view it is given.
     */
    private val binding by autoClearedBinding(LoginFragmentBinder)
    /**
     * Scoped to the host activity, so it outlives this fragment's view. It is resolved on first
     * read and then cached, so if the activity is null at that moment, the value stays null and
     * every ?. call through it does nothing.
     */
    private val initViewModel: LoginRegisterView? by lazy {
        activity?.run {
            ViewModelProvider(this, viewModelFactory)[InitActivityViewModelImpl::class.java]
        }
    }

    /**
     * Scoped to this fragment and created on first access. That is the setFromScannedQr call in
     * onCreate when arguments exist, and otherwise the initialize call in onViewCreated.
     */
    override val viewModel: LoginView by lazy { ViewModelProvider(this, viewModelFactory)[LoginViewModelImpl::class.java] }

    private fun bindListeners() {
        binding.apply {
            forgotPasswordTextView.setPressAlphaEffect()
            // The tap goes through the activity-level model. If that model is null, the tap does
            // nothing.
            forgotPasswordTextView.setOnClickListener {
                initViewModel?.navigateBack()
            }

            signInButton.setOnClickListener {
                viewModel.signIn()
            }

            signInFbLogin.setOnClickListener {
                viewModel.onFacebookSignInClicked()
            }

            signInWithAppleButton.setOnClickListener {
                viewModel.onAppleSignInClicked()
            }

            // Watchers accumulate, so every registered one fires on each edit and onEmailChanged is
            // called once per watcher. A null editable is skipped, but empty text is still passed
            // on.
            signInEmail.addTextChangedListener(object : TextWatcher {
                // afterTextChanged runs once the edit has been applied, so the value passed on is
                // the field's full current text.
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { emailTxt ->
                        viewModel.onEmailChanged(emailTxt)
                    }
                }

                // Left empty; only afterTextChanged is used.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            // Sends true when the e-mail field gains focus and false when it loses it.
            signInEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                viewModel.onEmailFocusChanged(hasFocus)
            }

            signInPassword.addTextChangedListener(object : TextWatcher {
                // Works the same way as the e-mail watcher, passing the full password text after
                // each edit.
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { passwordTxt ->
                        viewModel.onPasswordChanged(passwordTxt)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            forgotPasswordTextView.setPressAlphaEffect()
            forgotPasswordTextView.setOnClickListener {
                initViewModel?.navigateBack()
            }

            signInButton.setOnClickListener {
                viewModel.signIn()
            }

            signInFbLogin.setOnClickListener {
                viewModel.onFacebookSignInClicked()
            }

            signInWithAppleButton.setOnClickListener {
                viewModel.onAppleSignInClicked()
            }

            signInEmail.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { emailTxt ->
                        viewModel.onEmailChanged(emailTxt)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })

            signInEmail.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                viewModel.onEmailFocusChanged(hasFocus)
            }

            signInPassword.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(editable: Editable?) {
                    editable?.toString()?.let { passwordTxt ->
                        viewModel.onPasswordChanged(passwordTxt)
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
        viewModel.initialize()
    }

    /** Pasa al view model si el login viene de un QR escaneado. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only when arguments exist. A bundle without the key yields false, so
        // setFromScannedQr is still called. newInstance writes the flag.
        arguments?.getBoolean(scannedQrDataKey)?.let { viewModel.setFromScannedQr(it) }
    }

    /**
     * Each show/hide pair toggles one loading view. GONE also removes the view from layout, which
     * INVISIBLE would not.
     */
    override fun hideProgress() {
        binding.loginLoadingView.visibility = View.GONE
    }

    override fun hideAppleLoading() {
        binding.signInWithAppleLoadingView.visibility = View.GONE
    }

    override fun hideFacebookLoading() {
        binding.loginFbLoadingView.visibility = View.GONE
    }

    override fun showAppleLoading() {
        binding.signInWithAppleLoadingView.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.loginLoadingView.visibility = View.VISIBLE
    }

    override fun showFacebookLoading() {
        binding.loginFbLoadingView.visibility = View.VISIBLE
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Each command's id is looked up as a string resource and shown as the header, so it must
        // be a valid string resource id.
        viewModel.navigationCommands3.observe(this) { loginCommand ->
            binding.loginHeader.text = getString(loginCommand.id)
        }

        viewModel.generalError.observe(this) {
            initViewModel?.onLoggedIn()
        }

        viewModel.toastCommands.observe(this) {
            binding.signInButton.setEnabled(it.enabled)
        }

        viewModel.emailError.observe(this) {
            // Both fields are flagged together, whatever value is emitted. The passwordError
            // observer below clears them as a pair.
            binding.signInEmailError.error = " "
            binding.signInPasswordError.error = " "
        }

        viewModel.passwordError.observe(this) {
            // Both errors are cleared only if at least one is set. For example, email error " "
            // with password null gives hasErrors true, and both end up null. If both are already
            // null, nothing is written.
            val hasErrors = binding.signInEmailError.error != null || binding.signInPasswordError.error != null
            if (hasErrors) {
                binding.signInEmailError.error = null
                binding.signInPasswordError.error = null
            }
        }

        viewModel.successCommands.observe(this) {
            // The message is read through the activity's context, so activity?.let skips the
            // update when the fragment is detached.
            activity?.let {
                binding.signInEmailError.error = it.getString(R.string.SIGN_UP_PLACEHOLDER_EMAIL_DESCRIPTION_ERROR)
            }
        }

        // Any emission from this stream hides all three loading views. If the activity model is
        // null, no observer is registered.
        initViewModel?.toolbarVisibility()?.observe(this) {
            hideAppleLoading()
            hideFacebookLoading()
            hideProgress()
        }
    }

    companion object {
        /**
         * newInstance writes this key and onCreate reads it. Changing it in only one of those
         * places makes onCreate always read false.
         */
        val scannedQrDataKey = "LOGIN_WITH_SCANNED_MELMENO_QR_DATA"

        /**
         * @param qrCodeDto si no es nulo, el login se marca como procedente de un QR escaneado.
         */
        fun newInstance(qrCodeDto: QrCodeDto?): LoginFragment {
            // Only whether the DTO is present is stored; none of its contents reach the fragment.
            val fragment = LoginFragment()
            val arguments = Bundle()
            arguments.putBoolean(scannedQrDataKey, qrCodeDto != null)
            fragment.arguments = arguments
            return fragment
        }
    }
}
