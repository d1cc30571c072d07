/*
 * Connects Facebook and Apple sign-in results to the app's auth backend and turns each step into
 * one-shot events for the screen. On the Facebook path, init registers this object with
 * LoginManager through callbackManager, and onActivityResult feeds results back into it. onSuccess
 * then passes the access token to authManager.signUpOrSignIn. On the Apple path,
 * onAppleSignInClicked emits a loading start and a navigation command, onAppleAuthResult picks the
 * Apple provider entry, and authByApple either finishes, asks for data confirmation or shows an
 * error. onCleared cancels pending backend calls and unregisters the Facebook callback.
 */
package com.bralator.melmeno.login_register.external_auth

import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.auth.AllowedDomain
import app.auth.AuthManager
import app.auth.StringList
import app.core.ApiResult
import app.core.EventLiveData
import app.dialog.PendingAction
import app.error.ApiException
import app.session.SessionUtils
import app.signin.ExternalAuthListener
import app.social.ui.SocialViewModel
import com.google.firebase.auth.AuthResult
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.auth.dto.FacebookAuthenticationDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto
import com.bralator.melmeno.social.ui.fragment.ActionPopupData
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import support.zendesk.ZendeskSupport

open class ExternalServicesAuthViewModelImpl(
    private val application: MelmenoApplication,
    private val authManager: AuthManager
) : BaseViewModel(), SocialViewModel, FacebookCallback<LoginResult>, ExternalAuthListener {

    /**
     * Lazy, but first touched from init, so it exists from construction on. The same instance must
     * serve registration, activity results and onCleared.
     */
    private val callbackManager by lazy { CallbackManager.Factory.create() }

    private val routeCommands: EventLiveData<ViewCommand.ScrollToTop> by lazy { EventLiveData() }
    private val progressCommands: EventLiveData<ViewCommand.HideKeyboard> by lazy {
        EventLiveData()
    }
    private val scrollCommands: EventLiveData<ViewCommand.ScrollToTop> by lazy { EventLiveData() }
    private val loadingCommands: EventLiveData<ViewCommand.HideKeyboard> by lazy { EventLiveData() }
    private val confirmAppleDataEvents: EventLiveData<ConfirmAppleDataDto> by lazy {
        EventLiveData()
    }
    private val popupCommands: EventLiveData<ViewCommand.ShowPopupCommand> by lazy {
        EventLiveData()
    }

    /**
     * Each stream is exposed under a different name from its field: Facebook start reads
     * routeCommands, Facebook end reads progressCommands, Apple start reads scrollCommands and
     * Apple end reads loadingCommands. When changing which code sends to a field, check these
     * getters.
     */
    override fun getConfirmDataCommands(): LiveData<ConfirmAppleDataDto> =
        confirmAppleDataEvents
    override fun getErrorCommands(): LiveData<ViewCommand.ShowPopupCommand> =
        popupCommands
    override fun getAppleLoadingStarts(): LiveData<ViewCommand.ScrollToTop> =
        scrollCommands
    override fun getFacebookLoadingEnds(): LiveData<ViewCommand.HideKeyboard> =
        progressCommands
    override fun getFacebookLoadingStarts(): LiveData<ViewCommand.ScrollToTop> =
        routeCommands
    override fun getAppleLoadingEnds(): LiveData<ViewCommand.HideKeyboard> =
        loadingCommands
    /**
     * navigateCommands is inherited rather than declared in this class.
     */
    override val fragmentCommands: LiveData<ViewCommand.NavigateCommand>
        get() = navigateCommands

    /**
     * Registration happens in the constructor, so results can arrive at any time until onCleared.
     */
    init {
        registerFacebookCallback()
    }

    /**
     * The Apple loading end is sent before any check, so the spinner hides even when the result is
     * null or the domain is not Apple; those cases show no error. If providerData holds the Apple
     * provider twice, lastOrNull takes the later entry. If there is no Apple entry, nothing is
     * sent to the backend.
     */
    override fun onAppleAuthResult(authResult: AuthResult?, domain: AllowedDomain?) {
        loadingCommands.send(ViewCommand.HideKeyboard)
        if (domain is AllowedDomain.AppleDomain && authResult != null) {
            authResult.user?.providerData?.lastOrNull {
                it.providerId == AllowedDomain.AppleDomain().domain
            }?.also { provider ->
                authByApple(
                    ConfirmAppleDataDto(
                        provider.displayName,
                        provider.email,
                        provider.uid,
                        null
                    )
                )
            }
        }
    }

    /**
     * Facebook results reach onSuccess, onCancel or onError only through this call, because the
     * callback was registered on this callbackManager.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * No loading-end event is sent here; authByFacebook sends it once the backend call returns.
     */
    override fun onSuccess(result: LoginResult) {
        authByFacebook(
            FacebookAuthenticationDto(
                facebookToken = result.accessToken.token,
                facebookId = result.accessToken.userId
            )
        )
    }

    /**
     * This failure ends the Apple loading state and records the Apple provider as not linked
     * before the error popup is shown.
     */
    override fun onFailure(exception: Exception) {
        loadingCommands.send(ViewCommand.HideKeyboard)
        AnalyticsHelper.setProviderLinked(
            AnalyticsHelper.SignInMethod.APPLE,
            false
        )
        showThrowableError(exception)
    }

    /**
     * A cancelled Facebook login only ends the Facebook loading state; it shows no error and
     * records no analytics.
     */
    override fun onCancel() {
        progressCommands.send(ViewCommand.HideKeyboard)
    }

    /**
     * An override that does not call super drops both the Zendesk setup and the linked-provider
     * analytics flag.
     */
    protected open fun onFacebookAuthSuccess(user: UserInfoDto) {
        ZendeskSupport.init(application.applicationContext, user)
        AnalyticsHelper.setProviderLinked(
            AnalyticsHelper.SignInMethod.FACEBOOK,
            true
        )
    }

    protected open fun onAppleAuthSuccess(user: UserInfoDto) {
        ZendeskSupport.init(application.applicationContext, user)
        AnalyticsHelper.setProviderLinked(
            AnalyticsHelper.SignInMethod.APPLE,
            true
        )
    }

    /**
     * Failure order: end loading, record Facebook as not linked, disconnect realtime, then show
     * either the fixed Facebook error string when the message is null or a new FacebookException
     * that carries the same message.
     */
    override fun onError(error: FacebookException) {
        progressCommands.send(ViewCommand.HideKeyboard)
        AnalyticsHelper.setProviderLinked(
            AnalyticsHelper.SignInMethod.FACEBOOK,
            false
        )
        SessionUtils.disconnectRealtime()
        if (error.message == null) {
            showError(
                R.string.SIGN_IN_FACEBOOK_ERROR
            )
        } else {
            error.message?.let { message ->
                showThrowableError(
                    FacebookException(
                        message
                    )
                )
            }
        }
    }

    /**
     * super runs first, then the coroutines stop, and the same callbackManager that init
     * registered is removed.
     */
    override fun onCleared() {
        super.onCleared()
        // Cancelling the scope drops pending sign-in requests, so no result is posted after
        // the view model is cleared.
        viewModelScope.cancel()
        LoginManager.getInstance().unregisterCallback(callbackManager)
    }

    private fun registerFacebookCallback() {
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    /**
     * This button starts no Facebook login; it posts a popup tagged DISABLED_FACEBOOK_LOGIN with
     * the disabled-login message and a close button.
     */
    override fun onFacebookSignInClicked() {
        popupCommands.send(
            ViewCommand.ShowPopupCommand(
                ActionPopupData(
                    titleTextId = R.string.COMMON_EMPTY,
                    messageTextId = R.string.DISABLED_FB_LOGIN_MESSAGE,
                    confirmButtonTextId = R.string.COMMON_CLOSE,
                    cancelButtonTextId = R.string.COMMON_EMPTY,
                    type = PendingAction.DISABLED_FACEBOOK_LOGIN
                )
            )
        )
    }

    /**
     * The Apple loading start goes out before the navigation command, which carries an empty
     * default StringList and the Apple domain; the result comes back through onAppleAuthResult.
     */
    override fun onAppleSignInClicked() {
        scrollCommands.send(ViewCommand.ScrollToTop)
        navigationEvents.send(
            ViewCommand.NavigateCommand(
                FragmentCommand.MethodScopeEvent(
                    StringList.DefaultStringList(),
                    AllowedDomain.AppleDomain()
                )
            )
        )
    }

    /**
     * Apple loading end is sent after every backend reply, whatever the outcome, so together with
     * onAppleAuthResult it fires twice for one sign-in. On the error code 24 branch the same dto
     * goes out unchanged, so the confirm screen gets the name, email and uid that were sent.
     */
    private fun authByApple(dto: ConfirmAppleDataDto) {
        viewModelScope.launch {
            val result = authManager.authByApple(dto)
            loadingCommands.send(ViewCommand.HideKeyboard)
            when (result) {
                is ApiResult.Success -> {
                    onAppleAuthSuccess(result.data)
                }

                is ApiResult.Failure -> {
                    val apiError = result.error
                    // Error code 24: ask the user to confirm the Apple account data
                    if (apiError is ApiException && apiError.code == 24) {
                        postConfirmAppleData(dto)
                    } else {
                        showNetworkError(result)
                    }
                }
            }
        }
    }

    /**
     * Unlike the Apple path, no error code is handled specially here; every failure goes to
     * showNetworkError.
     */
    private fun authByFacebook(dto: FacebookAuthenticationDto) {
        viewModelScope.launch {
            val result = authManager.signUpOrSignIn(dto)
            progressCommands.send(ViewCommand.HideKeyboard)
            when (result) {
                is ApiResult.Success -> {
                    onFacebookAuthSuccess(result.data)
                }

                is ApiResult.Failure -> {
                    showNetworkError(result)
                }
            }
        }
    }

    /**
     * The screen receives this through getConfirmDataCommands.
     */
    private fun postConfirmAppleData(dto: ConfirmAppleDataDto) {
        confirmAppleDataEvents.send(dto)
    }
}
