/*
 * Shows a password-changed confirmation whose continue button ends the forgot-password flow and
 * signs out. Both view models come from the activity, so their state is shared with it, and on
 * view creation the change-password model is asked to show loading.
 */
package ui.passwordchanged

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import base.BaseFragment
import app.ui.helpers.autoClearedBinding
import app.changepassword.ChangePasswordView
import com.bralator.melmeno.R
import com.bralator.melmeno.databinding.PasswordChangedFragmentBinding
import com.bralator.melmeno.login_register.InitActivityViewModelImpl
import com.bralator.melmeno.login_register.change_password.ChangePasswordViewModelImpl
import viewmodel.InitActivityViewModel

class PasswordChangedFragment : BaseFragment(R.layout.password_changed_fragment) {

    companion object {
        fun newInstance() = PasswordChangedFragment()
    }

    private val binding by autoClearedBinding(PasswordChangedFragmentBinding::bind)

    private val initActivityViewModel: InitActivityViewModel? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(InitActivityViewModelImpl::class.java)
        }
    }

    /**
     * Like the model above, this is null if the fragment is detached when first read, and lazy
     * keeps that null, so every later call becomes a no-op.
     */
    private val changePasswordViewModel: ChangePasswordView? by lazy {
        activity?.let {
            ViewModelProvider(it, viewModelFactory).get(ChangePasswordViewModelImpl::class.java)
        }
    }

    private fun onContinueClick(view: View) {
        // The forgot-password flow is closed before sign-out and navigation back are requested.
        initActivityViewModel?.closeForgotPasswordFlow()
        changePasswordViewModel?.signOutAndGoBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading is triggered in the shared model as soon as the view exists.
        changePasswordViewModel?.showLoading()
        binding.passwordChangedLogInButton.setOnClickListener(::onContinueClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.password_changed_fragment, container, false)

}
