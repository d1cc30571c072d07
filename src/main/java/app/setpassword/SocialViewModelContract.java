/*
 * Declares what a view model exposes to its view: methods the view calls with text input, focus
 * changes and actions, and LiveData streams, mostly of ViewCommand objects, that the view
 * observes.
 */
package app.setpassword;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface SocialViewModelContract {
    LiveData<ViewCommand.ShowMessageCommand> getToastMessages();

    /**
     * The input methods take raw text from the view; how that text reaches the LiveData streams is
     * left to the implementation.
     */
    void onPasswordChanged(String password);

    void savePassword();

    LiveData<Integer> getPasswordHintColors();

    LiveData<ViewCommand.SetEnabledCommand> getSaveEnabled();

    void setEmail(String email);

    LiveData<ViewCommand.NavigateBack> getCloseCommands();

    LiveData<ViewCommand.HideKeyboard> getShowLoadingCommands();

    LiveData<ViewCommand.ScrollToTop> getSmoothScroll();

    void dismissDialog();

    void onConfirmPasswordFocusChanged(boolean hasFocus);

    LiveData<ViewCommand.DismissAll> getConfirmPasswordErrorClears();

    void onConfirmPasswordChanged(String confirmPassword);

    LiveData<ViewCommand.ShowListCommand> getTitles();

    LiveData<ViewCommand.ScrollToTop> getHideLoadingCommands();

    LiveData<ViewCommand.SetCountCommand> getToastTextIds();

    LiveData<ViewCommand.ShowListCommand> getConfirmPasswordErrors();
}
