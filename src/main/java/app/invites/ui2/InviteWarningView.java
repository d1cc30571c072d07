package app.invites.ui2;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.invites.data.ExternalContactData;
import com.bralator.melmeno.invites.dto.InviteWarningScreenDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

/**
 * Also a Toolbar.ToolbarCallback, so implementers must handle toolbar events too.
 */
public interface InviteWarningView extends BaseView, Toolbar.ToolbarCallback {

    /**
     * Several streams share one command type. Tell them apart by method, never by payload class.
     */
    LiveData<ViewCommand.ResIdCommand> observeOpenLink();

    LiveData<ExternalContactData> observeExternalContact();
    LiveData<ExternalContactData> observeExternalContactUpdate();

    LiveData<ViewCommand.ShowTextCommand> observeRefresh();

    LiveData<ViewCommand.ResIdCommand> observeOpenProfile();

    LiveData<ViewCommand.ShowTextCommand> observeCancel();

    LiveData<ViewCommand.ShowTextCommand> observeShowMessage();

    LiveData<ViewCommand.ImageLoadCommand> observeShowError();

    LiveData<ViewCommand.ResIdCommand> observeNavigateBack();

    LiveData<ViewCommand.SetProgressCommand> observeShowDialog();

    LiveData<ViewCommand.ResIdCommand> observeOpenSettings();

    LiveData<ViewCommand.ShowTextCommand> observeShowToast();
    LiveData<ViewCommand.ShowTextCommand> observeSubmit();
    LiveData<ViewCommand.ImageLoadCommand> observeCloseScreen() ;

    void showLoading();

    void hideLoading();

    /**
     * Receives the whole screen description in one InviteWarningScreenDto.
     */
    void showWarning(InviteWarningScreenDto warningScreen);
}
