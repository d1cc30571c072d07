package app.brinolia;

import android.net.Uri;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Interface for the confirm external services view.
 */
public interface ConfirmExternalServicesView extends Toolbar.ToolbarCallback, BaseView {

    LiveData<ViewCommand.ImageLoadCommand> observeState();

    LiveData<ViewCommand.ViewIdRef> observeResult();

    /**
     * observeDialog alone carries SetEnabledCommand.
     */
    LiveData<ViewCommand.SetEnabledCommand> observeDialog();

    void setButtonEnabled(boolean enable);

    LiveData<ViewCommand.ShowTextCommand> observeClose();

    /**
     * observeRetry, observeMessage and observeErrors all carry DismissAll; observeClose and
     * observeToast share ShowTextCommand. Callers must pick the stream by method name, not by
     * event type.
     */
    LiveData<ViewCommand.DismissAll> observeRetry();

    void hideLoading();

    void showError(String message);

    /**
     * No range for percent is set by this interface.
     */
    void setProgress(int percent);

    void fillAppleData(ConfirmAppleDataDto data);

    LiveData<ViewCommand.ShowTextCommand> observeToast();

    void finishScreen();

    void showAvatar(Uri imageUri);

    void showTitle(String updateName);

    LiveData<ViewCommand.DismissAll> observeMessage();

    LiveData<ViewCommand.DismissAll> observeErrors();
}
