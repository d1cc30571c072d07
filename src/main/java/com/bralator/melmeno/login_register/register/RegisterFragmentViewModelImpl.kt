/*
 * Holds the state of a sign-up form and turns it into commands for the screen through one-shot
 * event streams. Each setter stores its field and re-runs validation, so the submit button's
 * enabled state follows the input, while submit sends the three values to the auth manager. After
 * a successful email, Facebook or Apple sign-up, the social repository is checked for a stored
 * post id. With an id, the post is fetched before the matching done event is posted and the id is
 * cleared; without one, the done event is posted at once.
 */
package com.bralator.melmeno.login_register.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import app.core.ApiResult
import app.core.EventLiveData
import app.error.ApiException
import app.social2.SocialRepository
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.R
import com.bralator.melmeno.analytics.AnalyticsHelper
import com.bralator.melmeno.auth.dto.LocalSignUpDto
import com.bralator.melmeno.auth.dto.UserInfoDto
import com.bralator.melmeno.login_register.external_auth.ExternalServicesAuthViewModelImpl
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import kotlinx.coroutines.launch
import registration.CredentialValidator
import registration.RegisterViewModel
import support.zendesk.ZendeskSupport

/**
 * Facebook and Apple sign-in callbacks come from the inherited base class; this class adds email
 * sign-up and the follow-up step shared by every successful sign-up.
 */
open class RegisterFragmentViewModelImpl(
    private val application: MelmenoApplication,
    private val authManager: AuthManager,
    private val socialRepository: SocialRepository
) : ExternalServicesAuthViewModelImpl(application, authManager), RegisterViewModel {

    /**
     * Raw form values, each null until its setter has run at least once; submit and validation
     * both read them.
     */
    private val emailLiveData = MutableLiveData<String>()
    private val name = MutableLiveData<String>()
    private val passwordLiveData = MutableLiveData<String>()

    /**
     * Streams the fragment watches through the observe methods at the end; each post is delivered
     * as a one-off command rather than kept as state.
     */
    private val validateRegistrationData = EventLiveData<ViewCommand.SetEnabledCommand>()
    private val registrationError = EventLiveData<ViewCommand.ShowTextCommand>()
    private val emailChanged = EventLiveData<ViewCommand.DismissAll>()
    private val passwordHintColor = EventLiveData<Int>()
    private val activityNavigation = EventLiveData<ViewCommand.DismissAll>()
    private val onFacebookAuthCompleted = EventLiveData<ViewCommand.DismissAll>()
    private val onAppleAuthSuccess = EventLiveData<ViewCommand.DismissAll>()

    // --- Lógica de Vinculación Post-Autenticación ---
    private fun changePostCreatedAsAnonymousToNewUser(postId: String, method: LoginMethod) {
        viewModelScope.launch {
            dismissDialog()

            val postResult = socialRepository.getPostById(postId)

            hideLoading()
            when (postResult) {
                is ApiResult.Success -> {
                    when (method) {
                        LoginMethod.EMAIL -> activityNavigation.post(ViewCommand.DismissAll)
                        LoginMethod.FACEBOOK -> onFacebookAuthCompleted.post(ViewCommand.DismissAll)
                        LoginMethod.APPLE -> onAppleAuthSuccess.post(ViewCommand.DismissAll)
                    }
                    socialRepository.clearFoundPetPostId()
                }

                is ApiResult.Failure -> {
                    showNetworkError(postResult)
                    activityNavigation.post(ViewCommand.DismissAll) // Continuar incluso si el post falla
                }
            }
        }
    }

    // --- Lógica de Registro por Email ---
    override fun submit() {
        val username = name.value
        val email = emailLiveData.value
        val password = passwordLiveData.value

        // If any field was never set, its value is null and submit does nothing. Validity is not
        // re-checked here; it relies on the enabled state posted by updateSubmitState.
        if (username != null && email != null && password != null) {
            registerUser(LocalSignUpDto(email, username, password))
        }
    }

    private fun registerUser(localSignUpDto: LocalSignUpDto) {
        viewModelScope.launch {
            dismissDialog()
            val result = authManager.signUp(localSignUpDto)
            hideLoading()

            when (result) {
                is ApiResult.Success -> {
                    // Support and analytics setup both run before any navigation event is posted.
                    ZendeskSupport.init(application.applicationContext, result.data)
                    AnalyticsHelper.setProviderLinked(AnalyticsHelper.SignInMethod.EMAIL, true)
                    val postId = socialRepository.getFoundPetPostId()
                    if (postId != null) {
                        changePostCreatedAsAnonymousToNewUser(postId, LoginMethod.EMAIL)
                    } else {
                        activityNavigation.post(ViewCommand.DismissAll)
                    }
                }

                is ApiResult.Failure -> {
                    // An ApiException with code 6 is shown on the email error stream, using its
                    // message or, when that is null, the USER_ALREADY_EXISTS string. Every other
                    // failure goes to the inherited network error handling.
                    if (result.exception is ApiException && result.exception.code == 6) {
                        registrationError.post(
                            ViewCommand.ShowTextCommand(
                                result.exception.message
                                    ?: application.getString(R.string.USER_ALREADY_EXISTS)
                            )
                        )
                    } else {
                        showNetworkError(result)
                    }
                }

            }
        }
    }

    /**
     * Recomputes validity from all three current values and passes a still-unset field to the
     * validator as null. It is called after every setter, so the button always reflects the latest
     * input.
     */
    private fun updateSubmitState() {
        validateRegistrationData.post(
            ViewCommand.SetEnabledCommand(
                CredentialValidator.isRegistrationValid(
                    name.value,
                    emailLiveData.value,
                    passwordLiveData.value
                )
            )
        )
    }

    // --- Implementación de RegisterViewModel y Observadores ---

    override fun setPassword(password: String) {
        passwordLiveData.value = password
        updateSubmitState()
        // The hint colour depends only on the password just entered. A password passing
        // isValidPassword gets primary_600, and any other gets grey_cool_500.
        passwordHintColor.post(
            if (CredentialValidator.isValidPassword(
                    password
                )
            ) R.color.primary_600 else R.color.grey_cool_500
        )
    }

    override fun setName(name: String) {
        this.name.value = name
        updateSubmitState()
    }

    override fun setEmail(email: String) {
        emailLiveData.value = email
        updateSubmitState()
        // The email changed: RegisterFragment clears the email field's error.
        emailChanged.post(ViewCommand.DismissAll)
    }

    // Lógica para Social Login (Facebook/Apple) - Redirige al flujo de vinculación si hay ID de post
    override fun onFacebookAuthSuccess(user: UserInfoDto) {
        // The base handler runs first. The same post-id check as email sign-up then chooses
        // between the follow-up fetch and posting the Facebook done event directly.
        super.onFacebookAuthSuccess(user)
        val postId = socialRepository.getFoundPetPostId()
        if (postId != null) {
            changePostCreatedAsAnonymousToNewUser(postId, LoginMethod.FACEBOOK)
        } else {
            onFacebookAuthCompleted.post(ViewCommand.DismissAll)
        }
    }

    override fun onAppleAuthSuccess(user: UserInfoDto) {
        // Mirrors onFacebookAuthSuccess, using the Apple method and event.
        super.onAppleAuthSuccess(user)
        val postId = socialRepository.getFoundPetPostId()
        if (postId != null) {
            changePostCreatedAsAnonymousToNewUser(postId, LoginMethod.APPLE)
        } else {
            onAppleAuthSuccess.post(ViewCommand.DismissAll)
        }
    }

    override fun onEmailFocusChanged(hasFocus: Boolean) {
        // Email is checked only when the field loses focus. An email that was never entered is skipped.
        if (!hasFocus) {
            emailLiveData.value?.let { email ->
                if (!CredentialValidator.isValidEmail(email)) {
                    // Uses the same stream as sign-up failures, so an invalid email and a rejected
                    // sign-up reach the fragment the same way.
                    registrationError.post(
                        ViewCommand.ShowTextCommand(
                            application.getString(R.string.SIGN_UP_PLACEHOLDER_EMAIL_DESCRIPTION_ERROR)
                        )
                    )
                }
            }
        }
    }

    /**
     * Besides focus-time email errors, this also carries the code-6 sign-up failure text from
     * registerUser.
     */
    override fun observeEmailErrors(): LiveData<ViewCommand.ShowTextCommand> = registrationError

    override fun observeSubmitEnabled(): LiveData<ViewCommand.SetEnabledCommand> = validateRegistrationData

    override fun observePasswordHintColor(): LiveData<Int> = passwordHintColor

    override fun observeAppleSignUpDone(): LiveData<ViewCommand.DismissAll> = onAppleAuthSuccess

    override fun observeEmailSignUpDone(): LiveData<ViewCommand.DismissAll> = activityNavigation

    override fun observeEmailChanged(): LiveData<ViewCommand.DismissAll> = emailChanged

    override fun observeFacebookSignUpDone(): LiveData<ViewCommand.DismissAll> = onFacebookAuthCompleted

    /**
     * Chooses which done event changePostCreatedAsAnonymousToNewUser posts after a successful
     * fetch.
     */
    private enum class LoginMethod { EMAIL, FACEBOOK, APPLE }
}
