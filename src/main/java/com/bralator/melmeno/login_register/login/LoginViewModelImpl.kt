/*
 * Drives an email-and-password sign-in screen built on the external-service sign-in base class.
 * Each field edit is stored in its own LiveData holder and makes CredentialsValidator emit a fresh
 * enable command. signIn reads both values and calls AuthManager inside viewModelScope. On success
 * it records analytics, initialises Zendesk support with the returned data, posts to generalError
 * and publishes SignedInEvent on the EventBus. An ApiException with code 4 goes to emailError, and
 * any other failure goes to showNetworkError. setFromScannedQr has to run before initialize for
 * the title choice to see it.
 */
package com.bralator.melmeno.login_register.login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import org.greenrobot.eventbus.EventBus
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.auth.dto.LocalLoginAuthenticationDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import app.core.ApiResult
import app.core.EventLiveData
import app.error.ApiException
import events.SignedInEvent
import app.location2.FormUtil
import kotlinx.coroutines.launch
import support.zendesk.ZendeskSupport
import app.auth2.CredentialsValidator
import app.auth2.LoginView

/**
 * View model class for the log in screen.
 *
 * @property melmenoApplication Application
 * @property authManager Authentication manager
 */
class LoginViewModelImpl(
    private val melmenoApplication: MelmenoApplication,
    private val authManager: AuthManager,
    private val eventBus: EventBus,
) : ExternalServicesAuthViewModelImpl(
    melmenoApplication,
    authManager,
), LoginView {

    /**
     * Each event channel is created lazily and exposed read-only through its getter below. The
     * DismissAll channels carry no data, so observers can only react to which channel emitted.
     */
    private val successCommands: EventLiveData<ViewCommand.DismissAll> by lazy { EventLiveData() }
    private val navigationCommands3: EventLiveData<ViewCommand.ShowListCommand> by lazy {
        EventLiveData()
    }
    private val toastCommands: EventLiveData<ViewCommand.SetEnabledCommand> by lazy { EventLiveData() }
    private val emailError: EventLiveData<ViewCommand.DismissAll> by lazy { EventLiveData() }
    private val passwordError: EventLiveData<ViewCommand.DismissAll> by lazy { EventLiveData() }
    private val generalError: EventLiveData<ViewCommand.DismissAll> by lazy { EventLiveData() }
    override fun getSuccessCommands(): LiveData<ViewCommand.DismissAll> = successCommands
    override fun getNavigationCommands3(): LiveData<ViewCommand.ShowListCommand> = navigationCommands3
    override fun getToastCommands(): LiveData<ViewCommand.SetEnabledCommand> = toastCommands
    override fun getEmailError(): LiveData<ViewCommand.DismissAll> = emailError
    override fun getPasswordError(): LiveData<ViewCommand.DismissAll> = passwordError
    override fun getGeneralError(): LiveData<ViewCommand.DismissAll> = generalError

    private val emailLiveData = MutableLiveData<String>()
    private val passwordLiveData = MutableLiveData<String>()

    /**
     * Holds null until setFromScannedQr is called.
     */
    private val scannedQrLogin: MutableLiveData<Boolean> by lazy { MutableLiveData() }

    /**
     * Runs after every field update, so the enable command always reflects both current values.
     * Either value may still be null, for example when only the email has been typed so far.
     */
    private fun onFieldsChanged() {
        toastCommands.postValue(
            ViewCommand.SetEnabledCommand(
                CredentialsValidator.isValidCredentials(
                    emailLiveData.value,
                    passwordLiveData.value,
                )
            )
        )
    }

    override fun onEmailChanged(email: String) {
        emailLiveData.value = email
        // An email edit also posts to passwordError, just as a password edit does.
        passwordError.postValue(ViewCommand.DismissAll)
        onFieldsChanged()
    }

    override fun onPasswordChanged(password: String) {
        passwordLiveData.value = password
        passwordError.postValue(ViewCommand.DismissAll)
        onFieldsChanged()
    }

    override fun onEmailFocusChanged(hasFocus: Boolean) {
        // This fires only when an email has been entered, hasFocus is false and that email fails
        // FormUtil.isValidEmail; a null email posts nothing.
        if (emailLiveData.value != null && !hasFocus && !FormUtil.isValidEmail(emailLiveData.value!!)) {
            successCommands.postValue(ViewCommand.DismissAll)
        }
    }

    override fun signIn() {
        // If either field was never set, signIn returns without any feedback.
        val email = emailLiveData.value ?: return
        val password = passwordLiveData.value ?: return
        viewModelScope.launch {
            showRequestProgress()

            val loginAuthDto = LocalLoginAuthenticationDto(email, password)
            val result = authManager.signIn(loginAuthDto)
            // Progress is hidden before branching, so both the success and failure paths clear it.
            hideRequestProgress()
            when (result) {
                is ApiResult.Success -> {
                    AnalyticsHelper.setProviderTracked(AnalyticsHelper.SignInMethod.EMAIL, true)
                    ZendeskSupport.init(melmenoApplication.applicationContext, result.data)

                    generalError.postValue(ViewCommand.DismissAll)

                    // SignedInEvent is posted last, after the analytics and support setup has run.
                    eventBus.post(SignedInEvent)
                }

                is ApiResult.Failure -> {
                    val exception = result.exception
                    // Only code 4 is sent to emailError. Any other code, or an exception that is
                    // not an ApiException, falls through to the generic network error handling.
                    if (exception is ApiException && exception.code == 4) {
                        emailError.postValue(ViewCommand.DismissAll)
                    } else {
                        showNetworkError(result)
                    }
                }
            }
        }
    }

    override fun initialize() {
        // The base class setup runs before the title command is posted.
        super.initialize()
        // scannedQrLogin stays null until setFromScannedQr is called, and null selects SIGN_IN_TITLE.
        navigationCommands3.postValue(
            ViewCommand.ShowListCommand(
                id = if (scannedQrLogin.value == true) R.string.WEB_SCANNED_PAWSCOUTQR_NOT_CONFIGURED_READY_TO_CONFIGURE_SIGN_IN_TITLE else R.string.SIGN_IN_TITLE
            )
        )
    }

    override fun setFromScannedQr(fromScannedQr: Boolean) {
        // This uses setValue, so it must be called on the main thread. It only takes effect on a
        // later initialize call.
        scannedQrLogin.value = fromScannedQr
    }

    override fun onFacebookAuthSuccess(user: UserInfoDto) {
        // The Facebook and Apple success handlers each post to generalError after the base
        // handling, matching what the email success path does.
        super.onFacebookAuthSuccess(user)
        generalError.postValue(ViewCommand.DismissAll)
    }

    override fun onAppleAuthSuccess(user: UserInfoDto) {
        super.onAppleAuthSuccess(user)
        generalError.postValue(ViewCommand.DismissAll)
    }

}
