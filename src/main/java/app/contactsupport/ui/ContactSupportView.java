package app.contactsupport.ui;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Screen contract: direct calls for messages, errors, loading and input, plus LiveData streams for
 * the screen to observe.
 */
public interface ContactSupportView extends BaseView {
    LiveData<ViewCommand.ResIdCommand> observeUiEvent();

    LiveData<ViewCommand.DismissAll> observeErrors();

    LiveData<ViewCommand.DismissAll> observeDismissAll();

    void showMessage(String message);

    void showError(String text);

    void setLoading(boolean enabled);

    LiveData<Integer> observeProgress();

    void clearInput();

    LiveData<ViewCommand.SetEnabledCommand> observeDialogs();

    LiveData<ViewCommand.ShowListCommand> observeToasts();
}
