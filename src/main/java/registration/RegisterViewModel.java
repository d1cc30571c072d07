/*
 * Registration view-model contract. Setters take the name, email and password, submit starts
 * sign-up, and LiveData streams report sign-up completion, email errors, the password hint colour
 * and whether submit is enabled.
 */
package registration;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.social.ui.SocialViewModel;

public interface RegisterViewModel extends SocialViewModel {
    void setName(String name);
    void submit();
    void setEmail(String email);
    void setPassword(String password);
    LiveData<ViewCommand.DismissAll> observeAppleSignUpDone();
    LiveData<ViewCommand.DismissAll> observeEmailSignUpDone();
    LiveData<ViewCommand.DismissAll> observeEmailChanged();
    LiveData<ViewCommand.DismissAll> observeFacebookSignUpDone();
    LiveData<Integer> observePasswordHintColor();
    LiveData<ViewCommand.SetEnabledCommand> observeSubmitEnabled();
    LiveData<ViewCommand.ShowTextCommand> observeEmailErrors();
    void onEmailFocusChanged(boolean hasFocus);
}
