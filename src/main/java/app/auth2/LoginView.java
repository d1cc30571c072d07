/*
 * Declares the contract a login screen talks to: the screen pushes input through the email,
 * password, focus, scanned-QR and sign-in calls, and observes the LiveData streams of commands and
 * errors that come back.
 */
package app.auth2;

import androidx.lifecycle.LiveData;

import app.social.ui.SocialViewModel;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface LoginView extends SocialViewModel {

    LiveData<ViewCommand.ShowListCommand> getNavigationCommands3();

    LiveData<ViewCommand.DismissAll> getEmailError();

    LiveData<ViewCommand.DismissAll> getPasswordError();

    LiveData<ViewCommand.DismissAll> getGeneralError();

    LiveData<ViewCommand.SetEnabledCommand> getToastCommands();
    void signIn();

    void initialize();

    void onPasswordChanged(String password);

    void onEmailChanged(String email);

    void setFromScannedQr(boolean fromScannedQr);

    void onEmailFocusChanged(boolean hasFocus);

    LiveData<ViewCommand.DismissAll> getSuccessCommands();
}
