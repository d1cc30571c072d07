/*
 * Backs the screen shown after a password-reset code is sent. It stores the e-mail address, turns
 * it into a description command for the view and can ask AuthManager for another reset.
 * showMessage must run before onViewReady, or the posted description holds an empty bold address.
 * Commands reach the view through a single lazily built EventLiveData, exposed by
 * getDescriptionCommands.
 */
package com.bralator.melmeno.login_register.forgot_password_code_sent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.auth.AuthManager;

import app.core.EventLiveData;

import app.pritelor.ForgotPasswordCodeSentView;

import com.bralator.common.viewmodel.BaseViewModel;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ForgotPasswordCodeSentViewModelImpl extends BaseViewModel implements ForgotPasswordCodeSentView {
    private final AuthManager authManager;
    private final Lazy<EventLiveData<ViewCommand.ShowListCommand>> commandChannel$delegate;
    /**
     * Set by showMessage and read by onViewReady and navigateBack; null until showMessage is
     * called.
     */
    private final MutableLiveData<String> email;

    public ForgotPasswordCodeSentViewModelImpl(AuthManager authManager) {
        Intrinsics.checkNotNullParameter(authManager, "authManager");
        this.authManager = authManager;
        this.email = new MutableLiveData<>();
        // The channel is built on first access, and getDescriptionCommands returns that same instance
        // every time.
        this.commandChannel$delegate = LazyKt.lazy(EventChannelFactory.INSTANCE);
    }

    @Override
    public void onViewReady() {
        super.onViewReady();
        int descriptionRes = com.bralator.melmeno.R.string.PASSWORD_RESET_CONFIRMATION_DESCRIPTION;
        String value = this.email.getValue();
        if (value == null) {
            value = "";
        }
        commandChannel().postValue(new ViewCommand.ShowListCommand(descriptionRes, CollectionsKt.listOf("<b>" + value + "</b>")));
    }

    @Override
    public void navigateBack() {
        // Resend: the reset e-mail goes again to the address shown.
        String value = this.email.getValue();
        // With no address stored there is nothing to send, so no request is made.
        if (value == null) {
            return;
        }
        // The request runs in viewModelScope, so it is cancelled if the ViewModel is cleared.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> authManager.requestPasswordReset(new com.bralator.melmeno.auth.dto.EmailDto(value), (kotlin.coroutines.Continuation) continuation));
    }

    @Override
    public void showMessage(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        // Uses setValue, so this must be called on the main thread.
        this.email.setValue(email);
    }

    private final EventLiveData<ViewCommand.ShowListCommand> commandChannel() {
        return (EventLiveData) this.commandChannel$delegate.getValue();
    }

    @Override
    public LiveData<ViewCommand.ShowListCommand> getDescriptionCommands() {
        // Returned as read-only LiveData, so the view can observe the commands but cannot post
        // them.
        return commandChannel();
    }
}
