package app.ralbevia;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Implementers must also provide the toolbar callbacks, since this extends Toolbar.ToolbarCallback
 * as well as BaseView.
 */
public interface RalbeViaPosterHostView extends BaseView, Toolbar.ToolbarCallback {

    void setSubmitEnabled(boolean isEnabled);

    void dismissProgress();

    void clearForm();

    void showFailure(Exception exception);

    void refreshContent();

    LiveData<ViewCommand.SetProgressCommand> navigationCommands();

    void restoreState(Bundle bundle);

    LiveData<ViewCommand.CountHolder> loadingState();

    LiveData<ViewCommand.ScrollToTop> resultCommands();

    /**
     * Shares ShowTextCommand with photoCommands, as navigationCommands shares SetProgressCommand
     * with exitCommands; observers must choose streams by method, not element type.
     */
    LiveData<ViewCommand.ShowTextCommand> dismissCommands();

    LiveData<ViewCommand.ImageLoadCommand> toastCommands();

    void closeScreen();

    void openCamera();

    LiveData<ViewCommand.ShowListCommand> snackbarCommands();

    void showProgress();

    void showSuccess();

    LiveData<ViewCommand.ShowTextCommand> photoCommands();

    void showError(String message);

    LiveData<ViewCommand.SetProgressCommand> exitCommands();

    LiveData<String> titleText();

    void showMessageDialog(String title, String message);

    /**
     * dialogCommands carries the same SetEnabledCommand type, so only the method tells the two
     * streams apart.
     */
    LiveData<ViewCommand.SetEnabledCommand> permissionCommands();

    LiveData<ViewCommand.SetEnabledCommand> dialogCommands();

    LiveData<ViewCommand.HideKeyboard> shareCommands();
}
