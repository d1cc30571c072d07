/*
 * Shows the registration form and wires it to a fragment-scoped register view model. Every field
 * edit and button tap goes to the view model, whose LiveData streams drive the button state,
 * password hint color, email error and sign-up results. A finished sign-up is handed to the
 * activity-scoped InitActivityViewModelImpl through the LoginRegisterView interface. Listeners are
 * attached in onViewCreated before viewModel.onViewReady() runs, and observeViewModel subscribes
 * to the result streams.
 */
package registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.binding.RegisterFragmentBinding
import app.social.ui.BaseSocialFragment
import app.ui.LoginRegisterView
import app.ui.helpers.autoClearedBinding
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.register.RegisterFragmentViewModelImpl

open class RegisterFragment : BaseSocialFragment(R.layout.register_fragment) {
    private val binding by autoClearedBinding(RegisterFragmentBinding::bind)

    // Scoped to the host activity, but created with this fragment's factory
    private val initViewModel: InitActivityViewModelImpl? by lazy {
        // This is null while the fragment has no activity, which makes every confirmHandler call
        // below a no-op.
        activity?.let {
            ViewModelProvider(it, defaultViewModelProviderFactory)[InitActivityViewModelImpl::class.java]
        }
    }

    /**
     * Re-evaluated on every access. The nullable cast lets null through but throws
     * ClassCastException if the view model does not implement LoginRegisterView.
     */
    private val confirmHandler get() = initViewModel as LoginRegisterView?

    override val viewModel: RegisterViewModel by lazy {
        // Keyed to this fragment, so the form state is kept apart from the activity-wide
        // InitActivityViewModelImpl.
        ViewModelProvider(this, defaultViewModelProviderFactory)[RegisterFragmentViewModelImpl::class.java]
    }

    private fun setUpListeners() {
        with(binding) {
            registerButton.setOnClickListener { viewModel.submit() }
            facebookButton.setOnClickListener { viewModel.onFacebookSignInClicked() }
            appleButton.setOnClickListener { viewModel.onAppleSignInClicked() }
            emailInput.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onEmailFocusChanged(hasFocus)
            }

            // Only afterTextChanged forwards anything: the full text is pushed to the view model
            // as a String on each edit, and a null Editable is skipped. The email and password
            // watchers below follow the same pattern.
            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        viewModel.setName(it.toString())
                    }
                }
            })

            emailInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        viewModel.setEmail(it.toString())
                    }
                }
            })

            passwordInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let {
                        viewModel.setPassword(it.toString())
                    }
                }
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handlers are attached first, so input and taps already reach the view model when
        // onViewReady is called.
        setUpListeners()
        viewModel.onViewReady()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates the same layout id that is passed to the BaseSocialFragment constructor,
        // without attaching it to the container.
        return inflater.inflate(R.layout.register_fragment, container, false)
    }

    override fun observeViewModel() {
        super.observeViewModel()
        with(viewModel) {
            observeSubmitEnabled()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        // A disabled button fires no clicks, so submit() cannot be tapped while
                        // the view model reports it disabled.
                        binding.registerButton.isEnabled = it.enabled
                    },
                )

            observePasswordHintColor()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        // The emitted value is a color resource id resolved through the activity.
                        // Emissions while the fragment is detached are dropped.
                        activity?.let { activity ->
                            binding.passwordDescription.setTextColor(activity.getColor(it))
                        }
                    },
                )

            observeEmailChanged()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        // Any email edit clears a shown error, and the null check skips resetting
                        // an error that is already empty.
                        if (binding.emailLayout.error != null) {
                            binding.emailLayout.error = null
                        }
                    },
                )

            observeEmailErrors()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        binding.emailLayout.error = it.text
                    },
                )

            observeEmailSignUpDone()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        // Email and Facebook sign-ups each call their own LoginRegisterView
                        // callback, while the Apple stream below calls onLoggedIn instead.
                        confirmHandler?.onEmailSignedUp()
                    },
                )

            observeFacebookSignUpDone()
                .observe(
                    this@RegisterFragment,
                    Observer {
                        confirmHandler?.onFacebookSignedUp()
                    },
                )

            observeAppleSignUpDone().observe(
                this@RegisterFragment,
                Observer {
                    confirmHandler?.onLoggedIn()
                },
            )
        }
    }

    companion object {
        fun newInstance() = RegisterFragment()
    }

    override fun hideProgress() {
        // The show and hide overrides only switch the general, Apple and Facebook progress views
        // between VISIBLE and GONE, so a hidden indicator takes no layout space.
        binding.loadingView.visibility = View.GONE
    }

    override fun hideAppleLoading() {
        binding.appleLoading.visibility = View.GONE
    }

    override fun hideFacebookLoading() {
        binding.facebookLoading.visibility = View.GONE
    }

    override fun showAppleLoading() {
        binding.appleLoading.visibility = View.VISIBLE
    }

    override fun showProgress() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun showFacebookLoading() {
        binding.facebookLoading.visibility = View.VISIBLE
    }
}
