package registration;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import app.social.ui.SocialViewModel;

/**
 * Registration screen contract: setters take form input, and the view subscribes to the LiveData
 * streams below.
 */
public interface RegisterViewModel extends SocialViewModel {
    void setName(String name);
    void submit();
    void setEmail(String email);
    void setPassword(String password);
    LiveData<ViewCommand.DismissAll> observeSnackbar();
    LiveData<ViewCommand.DismissAll> observeNavigation();
    LiveData<ViewCommand.DismissAll> observeEmailError();
    LiveData<ViewCommand.DismissAll> observePasswordError();
    LiveData<Integer> observeErrorCode();
    LiveData<ViewCommand.SetEnabledCommand> observeCommand();
    LiveData<ViewCommand.ShowTextCommand> observeRegistrationSuccess();
    void setLoading(boolean isLoading);
}
