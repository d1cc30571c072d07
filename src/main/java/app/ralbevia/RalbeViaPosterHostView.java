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

    LiveData<ViewCommand.SetProgressCommand> toolbarIconCommands();

    void restoreState(Bundle bundle);

    LiveData<ViewCommand.CountHolder> counterColorCommands();

    LiveData<ViewCommand.ScrollToTop> showSaveProgressCommands();

    /**
     * Shares ShowTextCommand with descriptionTextCommands, as toolbarIconCommands shares SetProgressCommand
     * with descriptionBackgroundCommands; observers must choose streams by method, not element type.
     */
    LiveData<ViewCommand.ShowTextCommand> counterTextCommands();

    LiveData<ViewCommand.ImageLoadCommand> posterImageCommands();

    void closeScreen();

    void openCamera();

    LiveData<ViewCommand.ShowListCommand> toolbarTitleCommands();

    void showProgress();

    void showSuccess();

    LiveData<ViewCommand.ShowTextCommand> descriptionTextCommands();

    void showError(String message);

    LiveData<ViewCommand.SetProgressCommand> descriptionBackgroundCommands();

    LiveData<String> posterUrl();

    void showMessageDialog(String title, String message);

    /**
     * saveEnabledCommands carries the same SetEnabledCommand type, so only the method tells the two
     * streams apart.
     */
    LiveData<ViewCommand.SetEnabledCommand> generateEnabledCommands();

    LiveData<ViewCommand.SetEnabledCommand> saveEnabledCommands();

    LiveData<ViewCommand.HideKeyboard> hideSaveProgressCommands();
}
