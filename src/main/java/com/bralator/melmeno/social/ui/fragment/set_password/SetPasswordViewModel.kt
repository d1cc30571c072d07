/*
 * Drives a set-password screen. It keeps the typed password and confirmation, re-checks them with
 * PasswordValidator on each change, and tells the view what to do through one-shot EventLiveData
 * commands. Saving runs two requests in turn: a password change, then a user refresh. NavigateBack
 * is posted only when both succeed, and a failure in either goes to showNetworkError. Each public
 * getter hands out one of the private streams, and two getters share scrollToTopEvents.
 */
package com.bralator.melmeno.social.ui.fragment.set_password

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.auth.AuthManager
import app.core.ApiResult
import app.core.EventLiveData
import app.setpassword.PasswordValidator
import app.setpassword.SocialViewModelContract
import app.user.UserRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.auth.dto.PasswordChangeDto
import com.bralator.melmeno.social.ui.fragment.ViewCommand

class SetPasswordViewModel(
    private val authManager: AuthManager,
    private val userRepository: UserRepository
) : BaseViewModel(), SocialViewModelContract {

    /**
     * Current input values. Both stay null until the first change, so PasswordValidator and the
     * focus check can receive null.
     */
    private val passwordLiveData = MutableLiveData<String?>()
    private val confirmPasswordLiveData = MutableLiveData<String?>()
    private val emailLiveData = MutableLiveData<String>()

    private val navigateBackEvents = EventLiveData<ViewCommand.NavigateBack>()
    private val setEnabledEvents = EventLiveData<ViewCommand.SetEnabledCommand>()
    private val passwordErrorEvents = EventLiveData<ViewCommand.ShowListCommand>()
    /**
     * Built by the provider object on first access rather than at construction. The same holds for
     * titleEvents and colorEvents.
     */
    private val dismissAllEvents by lazy(HideKeyboardEventProvider)
    private val scrollToTopEvents = EventLiveData<ViewCommand.ScrollToTop>()
    private val hideKeyboardEvents = EventLiveData<ViewCommand.HideKeyboard>()
    private val titleEvents by lazy(TitleEventProvider)
    private val setCountEvents = EventLiveData<ViewCommand.SetCountCommand>()
    private val showMessageEvents = EventLiveData<ViewCommand.ShowMessageCommand>()
    private val colorEvents by lazy(ColorLiveDataProvider)

    /**
     * Runs after either field changes, so the save state is computed from the latest pair of
     * values.
     */
    private fun updateSaveEnabled() {
        setEnabledEvents.post(
            ViewCommand.SetEnabledCommand(
                PasswordValidator.isValidConfirmedPassword(
                    passwordLiveData.value,
                    confirmPasswordLiveData.value
                )
            )
        )
    }

    override fun setEmail(email: String) {
        emailLiveData.value = email
        // The email is the single format argument of the title string.
        titleEvents.post(
            ViewCommand.ShowListCommand(
                R.string.SET_PASSWORD_TITLE,
                listOf(email)
            )
        )

    }

    override fun savePassword() {
        // Does nothing until a password has been typed. The password fills both fields of
        // PasswordChangeDto, so the confirmation text itself is not sent, and the returned Job is
        // not kept.
        passwordLiveData.value?.let {
            setPassword(PasswordChangeDto(it, it))
        }
    }

    override fun onConfirmPasswordChanged(text: String) {
        confirmPasswordLiveData.value = text
        // Posted on each edit so the view, through getConfirmPasswordErrorClears, can clear a
        // mismatch error already shown.
        dismissAllEvents.post(ViewCommand.DismissAll)
        updateSaveEnabled()
    }

    override fun onConfirmPasswordFocusChanged(hasFocus: Boolean) {
        // The mismatch check runs only when the field loses focus, and only once both fields hold
        // a value.
        if (hasFocus) return

        val password = passwordLiveData.value
        val confirmedPassword = confirmPasswordLiveData.value
        if (password != null && confirmedPassword != null) {
            if (!PasswordValidator.passwordsMatch(
                    password,
                    confirmedPassword
                )
            ) {
                passwordErrorEvents.post(
                    ViewCommand.ShowListCommand(
                        R.string.SET_PASSWORD_NOT_THE_SAME_ERROR
                    )
                )
            }
        }
    }

    override fun onPasswordChanged(text: String) {
        passwordLiveData.value = text
        // The hint color follows validity on each keystroke: primary_600 when isPasswordValid
        // accepts the text, grey_cool_500 otherwise.
        colorEvents.post(
            if (PasswordValidator.isPasswordValid(text))
                R.color.primary_600
            else
                R.color.grey_cool_500
        )
        updateSaveEnabled()
    }

    override fun getCloseCommands(): LiveData<ViewCommand.NavigateBack> = navigateBackEvents

    override fun getHideLoadingCommands(): LiveData<ViewCommand.ScrollToTop> = scrollToTopEvents

    override fun getSmoothScroll(): LiveData<ViewCommand.ScrollToTop> = scrollToTopEvents

    override fun getConfirmPasswordErrorClears(): LiveData<ViewCommand.DismissAll> = dismissAllEvents

    override fun getShowLoadingCommands(): LiveData<ViewCommand.HideKeyboard> = hideKeyboardEvents

    override fun getSaveEnabled(): LiveData<ViewCommand.SetEnabledCommand> = setEnabledEvents

    override fun getConfirmPasswordErrors(): LiveData<ViewCommand.ShowListCommand> = passwordErrorEvents

    override fun getTitles(): LiveData<ViewCommand.ShowListCommand> = titleEvents

    override fun getToastTextIds(): LiveData<ViewCommand.SetCountCommand> = setCountEvents

    override fun getToastMessages(): LiveData<ViewCommand.ShowMessageCommand> = showMessageEvents

    override fun getPasswordHintColors(): LiveData<Int> = colorEvents

    /**
     * Closes the screen through the same stream a successful save uses.
     */
    override fun dismissDialog() {
        navigateBackEvents.post(ViewCommand.NavigateBack)
    }

    private fun setPassword(changePassword: PasswordChangeDto): Job =
        CoroutineScope(getScope() + Dispatchers.IO).launch {
            scrollToTopEvents.post(ViewCommand.ScrollToTop)
            val result = authManager.changePassword(changePassword)
            hideKeyboardEvents.post(ViewCommand.HideKeyboard)
            when (result) {
                is ApiResult.Success -> {
                    updateUser()
                }
                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }

    private fun updateUser(): Job {
        return CoroutineScope(getScope() + Dispatchers.IO).launch {
            scrollToTopEvents.post(ViewCommand.ScrollToTop)
            // Observers see a second ScrollToTop and HideKeyboard pair around this request. If the
            // refresh fails, the screen stays open even though the password change already
            // succeeded.
            val result = userRepository.refreshUser()
            hideKeyboardEvents.post(ViewCommand.HideKeyboard)
            when (result) {
                is ApiResult.Success -> {
                    navigateBackEvents.post(ViewCommand.NavigateBack)
                }
                is ApiResult.Failure -> showNetworkError(result)
            }
        }
    }
}
