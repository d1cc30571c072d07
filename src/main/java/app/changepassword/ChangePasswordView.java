package app.changepassword;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Screen contract for changing the password. The LiveData getters are observed for commands and
 * state, and the void methods are direct UI actions.
 */
public interface ChangePasswordView extends BaseView, Toolbar.ToolbarCallback {
    void clearFields();
    LiveData<ViewCommand.DismissAll> getErrorCommands();
    void hideKeyboard();
    void navigateBack();
    LiveData<ViewCommand.ShowListCommand> getNavigationCommands();
    LiveData<Integer> getProgress();
    void setEmail(String email);
    void showErrorMessage(String message);
    void showLoading();
    LiveData<ViewCommand.SetEnabledCommand> getToastCommands();

}
