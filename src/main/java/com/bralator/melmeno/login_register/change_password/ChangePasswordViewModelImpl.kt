/*
 * Holds the state for changing a password. Text callbacks store the two fields, color the
 * new-password hint and re-run the validation that enables the change button. navigateBack submits
 * the stored values to AuthManager in viewModelScope, between progress calls, and then posts a
 * success navigation, a wrong-current-password message or a general network error. pendingState,
 * set by showLoading and clearFields, decides whether the left or back action signs out or just
 * leaves.
 */
package com.bralator.melmeno.login_register.change_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.changepassword.ChangePasswordView
import app.changepassword.PasswordValidator
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.PasswordChangeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.error.ApiException
import javax.inject.Inject
import kotlinx.coroutines.launch
import registration.CredentialValidator

class ChangePasswordViewModelImpl @Inject constructor(
    private val authManager: AuthManager
) : BaseViewModel(), ChangePasswordView {

    /**
     * This starts with no value, becomes 1 after showLoading and 0 after clearFields, and
     * onLeftClicked compares it to 0.
     */
    private val pendingState = MutableLiveData<Int>()
    private val passwordInput by lazy { MutableLiveData<String>() }
    private val confirmInput by lazy { MutableLiveData<String>() }

    private val colorState by lazy { EventLiveData<Int>() }

    private val validationCommands by lazy { EventLiveData<ViewCommand.SetEnabledCommand>() }
    override fun getChangeButtonCommands(): LiveData<ViewCommand.SetEnabledCommand> = validationCommands

    private val successCommands by lazy { EventLiveData<ViewCommand.DismissAll>() }
    override fun getClearErrorCommands(): LiveData<ViewCommand.DismissAll> = successCommands

    private val errorCommands2 by lazy { EventLiveData<ViewCommand.ShowListCommand>() }
    override fun getCurrentPasswordErrorCommands(): LiveData<ViewCommand.ShowListCommand> = errorCommands2

    private fun validateInputs() {
        val isPasswordValid = PasswordValidator.isPasswordValid(
            passwordInput.value,
            confirmInput.value
        )
        // postValue is used, so this can run off the main thread, and observers receive only the
        // latest posted value.
        validationCommands.postValue(ViewCommand.SetEnabledCommand(isPasswordValid))
    }

    /**
     * The text is stored in confirmInput, which navigateBack later passes as the new password. For
     * example, text that CredentialValidator.isValidPassword accepts posts primary_600, and
     * anything else posts grey_cool_500.
     */
    override fun onNewPasswordChanged(text: String) = text.let { value ->
        confirmInput.value = value
        val color = if (CredentialValidator.isValidPassword(value)) {
            R.color.primary_600
        } else {
            R.color.grey_cool_500
        }
        colorState.postValue(color)
        validateInputs()
    }

    override fun onCurrentPasswordChanged(text: String) = text.let { value ->
        passwordInput.value = value
        // Every edit of the current password posts DismissAll to clear any error shown before
        // validation runs again.
        successCommands.postValue(ViewCommand.DismissAll)
        validateInputs()
    }

    override fun onLeftClicked() {
        // Before showLoading or clearFields has run, the value is null, and null != 0 is true, so
        // the sign-out branch is taken; leaveScreen is reached only after clearFields sets 0.
        if (pendingState.value != 0) {
            signOutAndGoBack()
        } else {
            leaveScreen()
        }
    }

    /**
     * The right toolbar action does nothing on this screen.
     */
    override fun onRightClicked() = Unit

    override fun navigateBack() {
        val pass = passwordInput.value
        val confirm = confirmInput.value

        // If either field was never edited, its value is null and no request is sent.
        if (pass != null && confirm != null) {
            changePassword(pass, confirm)
        }
    }

    override fun getNewPasswordColor(): LiveData<Int> = colorState

    override fun signOutAndGoBack() {
        // The navigation event is posted before the sign-out coroutine runs, so observers react
        // without waiting for signOut to finish.
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.NavigateBack()))
        viewModelScope.launch {
            authManager.signOut()
        }
    }

    private fun changePassword(oldPass: String, newPass: String) {
        viewModelScope.launch {
            showRequestProgress()

            // The arguments go new password first, then old; swapping them would send the current
            // password as the new one.
            val request = PasswordChangeDto(newPass, oldPass)
            val result = authManager.changePassword(request)

            // Progress is hidden before the result is examined, so it ends on both success and
            // failure.
            hideRequestProgress()

            when (result) {
                is ApiResult.Success -> {
                    val message = ViewCommand.NavigateCommand(FragmentCommand.NavigateToSuccess)
                    navigationEvents.postValue(message)
                }

                is ApiResult.Failure -> {
                    // Only an ApiException carries the code checked below, and every other failure
                    // falls through to the generic network error.
                    when (result.exception) {
                        is ApiException -> {
                            // 19: the current password was wrong
                            if (result.exception.code == 19) {
                                val errorMessage = ViewCommand.ShowListCommand(
                                    R.string.CHANGE_PASSWORD_ERROR_WRONG_CURRENT_PASSWORD
                                )
                                errorCommands2.postValue(errorMessage)
                            } else {
                                showNetworkError(result)
                            }
                        }
                        else -> showNetworkError(result)
                    }
                }
            }
        }
    }

    override fun showLoading() {
        // Sets the value that makes onLeftClicked sign out; assigning value requires the main
        // thread.
        pendingState.value = 1
    }

    override fun clearFields() {
        // With 0 stored, onLeftClicked calls leaveScreen instead of signing out.
        pendingState.value = 0
    }
}
