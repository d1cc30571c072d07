/*
 * Runs the login and registration screen as a state machine. A single viewState, starting at
 * Welcome, records which step is showing, and each user action or view callback moves it and posts
 * one-shot commands that the view reads through the getter methods. Opening login or register
 * fades the toolbar in and the logo and container out. The fade and app-bar callbacks then read
 * viewState to pick which views to show or hide and where to navigate. A QR code stored by
 * openLoginWithQr travels with openMainEvents whenever routing ends on the main screen.
 */
package com.bralator.melmeno.login_register

import android.app.Activity
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.AuthManager
import chat.ChatSessionReset
import com.bralator.common.viewmodel.BaseViewModel
import com.bralator.melmeno.R
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto
import com.bralator.melmeno.social.ui.fragment.FragmentCommand
import com.bralator.melmeno.social.ui.fragment.ViewCommand
import com.bralator.melmeno.ui.Toolbar
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.launch
import app.core.EventLiveData
import app.logging.Logger
import app.ui.state.ViewState as LoadingState
import viewmodel.InitActivityViewModel
import app.user.UserRepository

class InitActivityViewModelImpl(
    private val authManager: AuthManager,
    private val userRepository: UserRepository,
    private val eventBus: EventBus,
) : BaseViewModel(),
    InitActivityViewModel,
    Toolbar.ToolbarCallback {
    /**
     * viewState is set by direct assignment, which LiveData requires on the main thread, while
     * commands go through postValue; so the state is already updated when a posted command reaches
     * its observer.
     */
    private val viewState = MutableLiveData<ViewState>(ViewState.Welcome)
    /**
     * Holds the code from openLoginWithQr; each path that opens the main screen or navigates back
     * from RegistrationPending reads it.
     */
    private val scannedQr by lazy { MutableLiveData<QrCodeDto>() }

    /**
     * Shared by onSignedIn, retryRouting and request code 9999. A stored phone number opens the
     * main screen, and otherwise the steps match openPhoneRegistration.
     */
    private fun routeAfterLogin() {
        when {
            userRepository.hasPhoneNumber() -> {
                // Posts null when no code has been scanned yet, since scannedQr is only filled in
                // openLoginWithQr.
                openMainEvents.postValue(scannedQr.value)
            }
            else -> {
                openPhoneRegistrationEvents.postValue(ViewCommand.ScrollCommand)
                viewState.value = ViewState.LoginPrompt
            }
        }
    }

    /**
     * QrScanning and RegistrationPending show the toolbar and container, and Welcome shows the
     * container and logo. Every other state posts nothing.
     */
    override fun onFadeInStart() {
        when (viewState.value) {
            ViewState.QrScanning,
            ViewState.RegistrationPending,
            -> {
                toolbarVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            }

            ViewState.Welcome -> {
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                logoVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            }

            else -> {}
        }
    }

    /**
     * Returning to RegistrationPending means the next Idle app-bar state navigates back with the
     * stored code, and a left click returns to Welcome.
     */
    override fun closeForgotPasswordFlow() {
        closeForgotPasswordFlowEvents.postValue(ViewCommand.ScrollCommand)
        viewState.value = ViewState.RegistrationPending
    }

    /**
     * Kept empty because all fade-out handling happens in onFadeOutEnd once the animation
     * finishes.
     */
    override fun onFadeOutStart() {
    }

    override fun onLoggedIn() {
        // Same branching as onFacebookSignedUp. With an email the scanned code is delivered. Without one,
        // login is required and the state waits for Apple confirmation.
        if (userRepository.hasEmail()) {
            openMainEvents.postValue(scannedQr.value)
        } else {
            navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.RequireLogin))
            // No fade, app-bar or left-click handler has a branch for AwaitingAppleConfirm, so
            // those callbacks do nothing until another call changes the state.
            viewState.value = ViewState.AwaitingAppleConfirm
        }
    }

    /**
     * LoginPrompt makes a later left click close the screen.
     */
    override fun openPhoneRegistration() {
        openPhoneRegistrationEvents.postValue(ViewCommand.ScrollCommand)
        viewState.value = ViewState.LoginPrompt
    }

    override fun onPermissionsSkipped() {
        openMainEvents.postValue(scannedQr.value)
    }

    /**
     * From PhoneVerification, a left click finishes and steps the state back to
     * RegistrationPending.
     */
    override fun navigateBack() {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.NavigateToStart))
        viewState.value = ViewState.PhoneVerification
    }

    override fun onPhoneConfirmed() {
        openMainEvents.postValue(scannedQr.value)
    }

    override fun showAppleData(appleDataDto: ConfirmAppleDataDto) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.ShowAppleData(appleDataDto)))
        viewState.value = ViewState.AwaitingAppleConfirm
    }

    /**
     * Loading acts only on the Welcome screen, fading the logo and container in. Idle acts only in
     * the two scanning states, and any other LoadingState subtype is ignored.
     */
    override fun onAppBarStateChanged(state: LoadingState) {
        when (state) {
            is LoadingState.Loading -> {
                if (viewState.value == ViewState.Welcome) {
                    logoFadeInEvents.postValue(ViewCommand.ScrollCommand)
                    containerFadeInEvents.postValue(ViewCommand.ScrollCommand)
                }
            }

            is LoadingState.Idle -> {
                when (viewState.value) {
                    ViewState.QrScanning -> {
                        // The QrScanning state reached through openRegister opens the scanner once
                        // the app bar has settled.
                        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.ShowScanner))
                        containerFadeInEvents.postValue(ViewCommand.ScrollCommand)
                    }

                    ViewState.RegistrationPending -> {
                        // Carries the stored code, which is null if openLoginWithQr was never called.
                        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.NavigateBack(scannedQr.value)))
                        containerFadeInEvents.postValue(ViewCommand.ScrollCommand)
                    }

                    else -> {}
                }
            }

            else -> {}
        }
    }

    override fun openPasswordChanged() {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.NavigateToSuccess))
        // ConfirmingCancel has no branch in any handler here, so later left clicks and fade
        // callbacks do nothing.
        viewState.value = ViewState.ConfirmingCancel
    }

    override fun onFacebookSignedUp() {
        if (userRepository.hasEmail()) {
            openMainEvents.postValue(scannedQr.value)
        } else {
            navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.RequireLogin))
            viewState.value = ViewState.AwaitingAppleConfirm
        }
    }

    override fun openMainEvent(): LiveData<QrCodeDto> = openMainEvents

    /**
     * Unlike onFadeInStart, RegistrationPending gets nothing here and the toolbar is not shown.
     */
    override fun onFadeInEnd() {
        when (viewState.value) {
            ViewState.QrScanning -> {
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            }

            ViewState.Welcome -> {
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                logoVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            }

            else -> {}
        }
    }

    /**
     * The left button walks the forgot-password steps back one at a time. From PhoneEntry, clicks
     * go to EmailEntry, then PhoneVerification and then RegistrationPending, each after finish().
     * The next click fades to Welcome, and one more calls closeScreen.
     */
    override fun onLeftClicked() {
        when (viewState.value) {
            ViewState.Welcome -> {
                Logger.debug("lolTag", "current destination welcome")
                closeScreen()
            }

            ViewState.RegistrationPending -> {
                // The state becomes Welcome before the fades are posted, so onFadeOutEnd takes its
                // Welcome branch. That branch hides the toolbar and container, navigates to
                // ReturnToLogin and expands the app bar.
                viewState.value = ViewState.Welcome
                toolbarFadeOutEvents.postValue(ViewCommand.ScrollCommand)
                containerFadeOutEvents.postValue(ViewCommand.ScrollCommand)
            }

            ViewState.QrScanning -> {
                // Same handling as RegistrationPending, which reverses what openRegister started.
                viewState.value = ViewState.Welcome
                toolbarFadeOutEvents.postValue(ViewCommand.ScrollCommand)
                containerFadeOutEvents.postValue(ViewCommand.ScrollCommand)
            }

            ViewState.PhoneVerification -> {
                // finish() comes first and the state then moves back one step, so the next left
                // click takes the earlier step's branch.
                finish()
                viewState.value = ViewState.RegistrationPending
            }

            ViewState.EmailEntry -> {
                finish()
                viewState.value = ViewState.PhoneVerification
            }

            ViewState.PhoneEntry -> {
                finish()
                viewState.value = ViewState.EmailEntry
            }

            ViewState.LoginPrompt -> {
                closeScreen()
            }

            ViewState.EmailVerification -> {
                closeScreen()
            }

            else -> {}
        }
    }

    override fun goBack() {
        finish()
    }

    override fun toolbarVisibility(): LiveData<ViewCommand.ResIdCommand> = toolbarVisibilityEvents

    /**
     * Posts the same three commands as openLogin, but leaves the state at QrScanning instead of
     * RegistrationPending.
     */
    override fun openRegister() {
        // The state must be set before the fade commands go out, since onFadeOutEnd and the Idle
        // app-bar step read it to choose the scanner path.
        viewState.value = ViewState.QrScanning
        val command = ViewCommand.ScrollCommand
        toolbarFadeInEvents.postValue(command)
        logoFadeOutEvents.postValue(command)
        containerFadeOutEvents.postValue(command)
    }

    override fun toolbarRightText(): LiveData<ViewCommand.TextCommand> = toolbarRightTextEvents

    override fun containerFadeInEvent(): LiveData<ViewCommand.ScrollCommand> = containerFadeInEvents

    override fun logoVisibility(): LiveData<ViewCommand.ResIdCommand> = logoVisibilityEvents

    override fun containerFadeOutEvent(): LiveData<ViewCommand.ScrollCommand> = containerFadeOutEvents

    override fun openPhoneRegistrationEvent(): LiveData<ViewCommand.ScrollCommand> = openPhoneRegistrationEvents

    override fun finishEvent(): LiveData<ViewCommand.ScrollCommand> = finishEvents

    override fun toolbarRightButtonVisibility(): LiveData<ViewCommand.ResIdCommand> = toolbarRightButtonVisibilityEvents

    override fun onFadeOutEnd() {
        // Welcome hides the toolbar and container views and expands the app bar. The two
        // scanning states hide the logo and container, show the toolbar and collapse the app bar.
        when (viewState.value) {
            ViewState.Welcome -> {
                toolbarVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
                navigate(FragmentCommand.ReturnToLogin)
                appBarExpandedEvents.postValue(true)
            }

            // Both states reach this point after openLogin or openRegister. Collapsing the app bar
            // leads to the Idle state that onAppBarStateChanged uses to navigate onward.
            ViewState.QrScanning,
            ViewState.RegistrationPending,
            -> {
                logoVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
                containerVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
                toolbarVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
                appBarExpandedEvents.postValue(false)
            }

            else -> {}
        }
    }

    override fun openResetPassword() {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.ShowPhoneEntry))
        // PhoneEntry is the first of the steps that onLeftClicked unwinds one by one.
        viewState.value = ViewState.PhoneEntry
    }

    override fun openLoginWithQr(melmenoQrData: QrCodeDto) {
        // Stored before openLogin so that later routing and the RegistrationPending idle step
        // can hand this code on.
        scannedQr.value = melmenoQrData
        openLogin()
    }

    override fun closeForgotPasswordFlowEvent(): LiveData<ViewCommand.ScrollCommand> = closeForgotPasswordFlowEvents

    override fun onEmailSignedUp() {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.ShowProgress))
        // Sends ChatSessionReset to every EventBus subscriber before the state moves to
        // LoginPrompt.
        eventBus.post(ChatSessionReset)
        viewState.value = ViewState.LoginPrompt
    }

    /**
     * Shows the toolbar with the cancel label in grey; the state is left as it is.
     */
    override fun hideLoading() {
        toolbarVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
        toolbarRightTextEvents.postValue(ViewCommand.TextCommand(R.string.COMMON_CANCEL))
        toolbarRightTextColorEvents.postValue(ViewCommand.ColorCommand(R.color.grey_cool_600))
    }

    override fun openPhoneConfirmation(
        countryCode: String,
        phoneNumber: String,
    ) {
        // Passes the entered country code and number to the confirmation destination without
        // changing viewState.
        navigationEvents.postValue(
            ViewCommand.NavigateCommand(
                FragmentCommand.PhoneNumberSubmitted(
                    countryCode,
                    phoneNumber
                )
            )
        )
    }

    override fun logoFadeInEvent(): LiveData<ViewCommand.ScrollCommand> = logoFadeInEvents

    override fun toolbarFadeOutEvent(): LiveData<ViewCommand.ScrollCommand> = toolbarFadeOutEvents

    /**
     * Request codes 8888 and 9999 both end in routeAfterLogin, and 9090 restarts the register
     * flow.
     */
    override fun handleActivityResult(
        requestCode: Int,
        resultCode: Int,
    ) {
        // Codes 8888 and 9090 act only with RESULT_OK, while 9999 routes whatever resultCode holds. The
        // checks are separate ifs, so each code is tested on its own.
        if (requestCode == 8888 && resultCode == Activity.RESULT_OK) {
            retryRouting()
        }
        if (requestCode == 9090 && resultCode == Activity.RESULT_OK) {
            openRegister()
        }
        if (requestCode == 9999) {
            routeAfterLogin()
        }
    }

    /**
     * Gives the same routing as routeAfterLogin, here for request code 8888.
     */
    private fun retryRouting() {
        routeAfterLogin()
    }

    override fun onSignedIn() {
        routeAfterLogin()
    }

    /**
     * For example, openLoginWithQr stores code Q and calls this method, which sets
     * RegistrationPending and posts three fades. onFadeOutEnd then hides the logo and container
     * and collapses the app bar. The resulting Idle state navigates back carrying Q.
     */
    override fun openLogin() {
        viewState.value = ViewState.RegistrationPending
        toolbarFadeInEvents.postValue(ViewCommand.ScrollCommand)
        logoFadeOutEvents.postValue(ViewCommand.ScrollCommand)
        containerFadeOutEvents.postValue(ViewCommand.ScrollCommand)
    }

    override fun containerVisibility(): LiveData<ViewCommand.ResIdCommand> = containerVisibilityEvents

    override fun logoFadeOutEvent(): LiveData<ViewCommand.ScrollCommand> = logoFadeOutEvents

    override fun appBarExpanded(): LiveData<Boolean> = appBarExpandedEvents

    override fun openResetPasswordCodeSent(email: String) {
        navigationEvents.postValue(ViewCommand.NavigateCommand(FragmentCommand.EmailSubmitted(email)))
        viewState.value = ViewState.EmailEntry
    }

    override fun toolbarFadeInEvent(): LiveData<ViewCommand.ScrollCommand> = toolbarFadeInEvents

    override fun toolbarRightTextColor(): LiveData<ViewCommand.ColorCommand> = toolbarRightTextColorEvents

    /**
     * Runs in viewModelScope, whose default dispatcher is the main thread, so the state assignment
     * inside is allowed. The right button is shown around signOut, and then the same Welcome
     * fade-out as a left click follows.
     */
    override fun onRightClicked() {
        viewModelScope.launch {
            toolbarRightButtonVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.VISIBLE))
            authManager.signOut()
            toolbarRightButtonVisibilityEvents.postValue(ViewCommand.ResIdCommand(View.GONE))
            // Set before the fade commands so that onFadeOutEnd takes the Welcome branch and
            // expands the app bar again.
            viewState.value = ViewState.Welcome
            toolbarFadeOutEvents.postValue(ViewCommand.ScrollCommand)
            containerFadeOutEvents.postValue(ViewCommand.ScrollCommand)
        }
    }

    /**
     * Each state is a singleton object, so the when branches compare by identity. Any state a
     * handler doesn't name falls to that handler's empty else.
     */
    sealed class ViewState {
        object AwaitingAppleConfirm : ViewState()

        object PhoneVerification : ViewState()

        object RegistrationPending : ViewState()

        object ConfirmingCancel : ViewState()

        object EmailVerification : ViewState()

        object LoginPrompt : ViewState()

        object QrScanning : ViewState()

        object PhoneEntry : ViewState()

        object EmailEntry : ViewState()

        object Welcome : ViewState()
    }

    /**
     * Each channel is created lazily on first access, whether that is a getter called by the view
     * or a post from this class. All of them are EventLiveData carrying one-shot commands.
     */
    private val appBarExpandedEvents by lazy { EventLiveData<Boolean>() }
    private val openMainEvents by lazy { EventLiveData<QrCodeDto>() }
    private val toolbarFadeInEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val toolbarFadeOutEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val containerFadeInEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val containerFadeOutEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val logoFadeInEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val logoFadeOutEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val closeForgotPasswordFlowEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val openPhoneRegistrationEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val finishEvents by lazy { EventLiveData<ViewCommand.ScrollCommand>() }
    private val containerVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val logoVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val toolbarVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val toolbarRightButtonVisibilityEvents by lazy { EventLiveData<ViewCommand.ResIdCommand>() }
    private val toolbarRightTextEvents by lazy { EventLiveData<ViewCommand.TextCommand>() }
    private val toolbarRightTextColorEvents by lazy { EventLiveData<ViewCommand.ColorCommand>() }
}
