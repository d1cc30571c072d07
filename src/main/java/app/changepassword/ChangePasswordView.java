/*
 * Declares the contract of the change-password screen: LiveData streams for error clearing,
 * current-password errors, the new-password color and the change button's enabled state, plus
 * calls for field changes, loading, clearing fields, signing out and navigating back.
 */
package app.changepassword;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface ChangePasswordView extends BaseView, Toolbar.ToolbarCallback {
    void clearFields();
    LiveData<ViewCommand.DismissAll> getClearErrorCommands();
    void signOutAndGoBack();
    void navigateBack();
    LiveData<ViewCommand.ShowListCommand> getCurrentPasswordErrorCommands();
    LiveData<Integer> getNewPasswordColor();
    void onCurrentPasswordChanged(String password);
    void onNewPasswordChanged(String password);
    void showLoading();
    LiveData<ViewCommand.SetEnabledCommand> getChangeButtonCommands();

}
