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

    LiveData<ViewCommand.ImageLoadCommand> observePhoto();

    LiveData<ViewCommand.ViewIdRef> observePhotoMenu();

    /**
     * observeSubmitEnabled alone carries SetEnabledCommand.
     */
    LiveData<ViewCommand.SetEnabledCommand> observeSubmitEnabled();

    void onEmailFocusChanged(boolean hasFocus);

    LiveData<ViewCommand.ShowTextCommand> observeName();

    /**
     * observePhotoRemoved, observeNameRequired and observeEmailRequired all carry DismissAll;
     * observeName and observeEmail share ShowTextCommand. Callers must pick the stream by method
     * name, not by event type.
     */
    LiveData<ViewCommand.DismissAll> observePhotoRemoved();

    void hideLoading();

    void setName(String name);

    /**
     * The id of the photo menu item that was picked.
     */
    void onPhotoMenuItemClicked(int itemId);

    void fillAppleData(ConfirmAppleDataDto data);

    LiveData<ViewCommand.ShowTextCommand> observeEmail();

    void submit();

    void showAvatar(Uri imageUri);

    void setEmail(String email);

    LiveData<ViewCommand.DismissAll> observeNameRequired();

    LiveData<ViewCommand.DismissAll> observeEmailRequired();
}
