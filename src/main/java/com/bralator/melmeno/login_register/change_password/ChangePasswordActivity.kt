/*
 * Runs the password-change screen once the user is authenticated. On a fresh start it inflates the
 * layout and puts the entry fragment into changePasswordContainer, then hands toolbar callbacks
 * and the back button to the view model. It then reacts to the view model's streams. A success
 * destination swaps in the confirmation fragment, a back destination posts LogoutEvent on the
 * event bus, a close event finishes the activity, and a failure event shows a toast.
 */
package com.bralator.melmeno.login_register.change_password

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.auth.BaseActivity
import app.binding.ChangePasswordBinding
import app.changepassword.ChangePasswordView
import app.chat.LogoutEvent
import com.bralator.melmeno.R
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import javax.inject.Inject
import ui.passwordchanged.PasswordChangedFragment

class ChangePasswordActivity : BaseActivity() {

    /**
     * An unsynchronized lazy is enough here because the binding is first read in
     * onAuthenticatedCreate, which is a lifecycle callback.
     */
    private val binding: ChangePasswordBinding by lazy(LazyThreadSafetyMode.NONE) {
        ChangePasswordBinding.inflate(layoutInflater)
    }

    @Inject lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * This is resolved on first use, so viewModelFactory must be injected before then.
     * ViewModelProvider returns the same instance after a configuration change.
     */
    private val viewModel: ChangePasswordViewModelImpl by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(ChangePasswordViewModelImpl::class.java)
    }

    override fun onAuthenticatedCreate(savedInstanceState: Bundle?) {
        super.onAuthenticatedCreate(savedInstanceState)
        setContentView(binding.root)

        // This runs only on a fresh start, because after recreation the fragment manager restores
        // the existing fragment and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            showFragmentDefaults(
                ChangePasswordFragment.create(),
                "ChangePasswordFragment",
                R.id.changePasswordContainer
            )
        }

        binding.toolbar.setCallbackListener(viewModel)

        // The observers use this activity as their lifecycle owner, so they stop when it is
        // destroyed.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.navigateCommands.observe(this) { command: ViewCommand.NavigateCommand ->
            when (val destination = command.destination) {
                is FragmentCommand.NavigateToSuccess -> {
                    showFragmentDefaults(
                        PasswordChangedFragment.newInstance(),
                        "PasswordChangedFragment",
                        R.id.changePasswordContainer,
                        false,
                        true
                    )
                }
                is FragmentCommand.NavigateBack -> {
                    eventBus.post(LogoutEvent)
                }
                else -> {}
            }
        }

        viewModel.baseCloseEvents.observe(this) {
            finish()
        }
        viewModel.baseFailureEvents.observe(this) {
            // The generic network error string is used when the failure or its exception message
            // is null.
            Toast.makeText(this, it?.exception?.message ?: getString(R.string.COMMON_GENERAL_NETWORK_ERROR), Toast.LENGTH_SHORT).apply { show() }
        }
    }

    override fun onBackPressed() {
        // super is not called, so back never pops or finishes directly and the view model chooses
        // between signing out and leaving.
        viewModel.onLeftClicked()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, ChangePasswordActivity::class.java)
            context.startActivity(intent)
        }
    }
}
