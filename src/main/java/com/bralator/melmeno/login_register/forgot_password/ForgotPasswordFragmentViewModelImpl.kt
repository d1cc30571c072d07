/*
 * Backs a forgot-password screen. Each email edit is stored, and FormUtil.isValidEmail turns it
 * into an enable or disable command for the submit control. requestPasswordReset sends the last
 * stored email through AuthManager inside viewModelScope. On success the same email is republished
 * to getResetRequestedEmail; on failure it goes to showNetworkError.
 */
package com.bralator.melmeno.login_register.forgot_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.auth.dto.EmailDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.forgotpassword.ForgotPasswordView
import app.location2.FormUtil
import kotlinx.coroutines.launch

class ForgotPasswordFragmentViewModelImpl(
    private val authManager: AuthManager
) : BaseViewModel(), ForgotPasswordView {

    private val commands: EventLiveData<ViewCommand.SetEnabledCommand> by lazy { EventLiveData() }
    private val emailCommands: EventLiveData<String> by lazy { EventLiveData() }

    private val emailLiveData = MutableLiveData<String>()

    override fun observeSubmitEnabled(): LiveData<ViewCommand.SetEnabledCommand> = commands

    override fun onEmailChanged(text: String) {
        emailLiveData.value = text
        commands.postValue(ViewCommand.SetEnabledCommand(FormUtil.isValidEmail(text)))
    }

    override fun requestPasswordReset() {
        // If no email was ever entered, the request ends silently. The stored text is not
        // validated again here.
        val email = emailLiveData.value ?: return
        viewModelScope.launch {
            showRequestProgress()

            val result = authManager.requestPasswordReset(EmailDto(email))
            // Progress is hidden before the result is checked, so both outcomes clear it.
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> emailCommands.postValue(email)
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }

    override fun getResetRequestedEmail(): LiveData<String> {
        return emailCommands
    }

}
