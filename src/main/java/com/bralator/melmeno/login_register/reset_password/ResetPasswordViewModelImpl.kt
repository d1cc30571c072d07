/*
 * Holds a reset code and a new password that come in from the view, re-checks both after every
 * change, and submits them to the auth manager. showToast stores the code and showEmailError
 * stores the password; each then emits a SetEnabledCommand whose flag is
 * PasswordValidator.isValidCredentials on the two current values. showEmailError also emits a
 * colour resource reflecting the password's own validity. goBack sends both values through
 * resetPasswordWithCode in viewModelScope, with loading shown around the call, and then either
 * reports a network error or emits DismissAll.
 */
package com.bralator.melmeno.login_register.reset_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.core.ApiResult
import app.core.EventLiveData
import app.resetpassword.PasswordValidator
import app.resetpassword.ResetPasswordView
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.CodeAndPasswordDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch

class ResetPasswordViewModelImpl(
    authManager: AuthManager
) : BaseViewModel(), ResetPasswordView {
    private val authRepository = authManager
    private val navigateEvents by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    private val codeLiveData = MutableLiveData<String>()
    private val passwordLiveData = MutableLiveData<String>()
    private val statusCodeLiveData by lazy { EventLiveData<Int>() }
    private val navigateBackEvent by lazy{EventLiveData<ViewCommand.DismissAll>()}

    /**
     * Both LiveData start without a value, so the validator receives null for any field the view
     * has not supplied yet.
     */
    private fun checkFieldsArevalid() {
        navigateEvents.emit(
            ViewCommand.SetEnabledCommand(
                PasswordValidator.isValidCredentials(
                    codeLiveData.value, passwordLiveData.value
                )
            )
        )
    }

    override fun showEmailError(password: String) {
        passwordLiveData.value = password
        checkFieldsArevalid()
        // Depends on the password alone: primary_600 when isValidPassword passes, otherwise
        // grey_cool_500, whatever the code holds.
        statusCodeLiveData.emit(
            if (PasswordValidator.isValidPassword(password))
                R.color.primary_600
            else
                R.color.grey_cool_500
        )
    }

    override fun goBack() {
        // Returns without a request if either value was never set; the validator is not consulted
        // here.
        val password = passwordLiveData.value ?: return
        val code = codeLiveData.value ?: return
        val credentials = CodeAndPasswordDto(
            code = code,
            newPassword = password
        )
        viewModelScope.launch {
            showProgress()
            val result = authRepository.resetPasswordWithCode(credentials)
            // Loading is hidden before the result is examined, so it clears on both success and
            // failure.
            hideProgress()
            when (result) {
                is ApiResult.Failure -> handleSetPasswordError(result)
                is ApiResult.Success -> navigateBackEvent.emit(ViewCommand.DismissAll)
            }
        }
    }

    override fun showToast(code: String) {
        codeLiveData.value = code
        checkFieldsArevalid()
    }

    private fun handleSetPasswordError(error: ApiResult.Failure) {
        showNetworkError(error)
    }

    private fun hideProgress() {
        hideLoading()
    }

    private fun showProgress() {
        showLoading()
    }

    override fun observeNavigation(): LiveData<ViewCommand.SetEnabledCommand> = navigateEvents
    override fun observeResetResult(): LiveData<ViewCommand.DismissAll> = navigateBackEvent
    override fun observeStatusCode(): LiveData<Int> = statusCodeLiveData

}
