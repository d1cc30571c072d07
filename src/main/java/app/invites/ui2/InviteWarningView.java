/*
 * Contract for the invite-warning screen: a BaseView that also takes toolbar callbacks and exposes
 * one LiveData stream per screen element, covering titles, button text, visibility and loading
 * state, images and the external contact, plus direct calls to show or hide loading and to render
 * a warning DTO. Each stream emits a ViewCommand, or contact data, for the matching element.
 */
package app.invites.ui2;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.invites.data.ExternalContactData;
import com.bralator.melmeno.invites.dto.InviteWarningScreenDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

public interface InviteWarningView extends BaseView, Toolbar.ToolbarCallback {

    LiveData<ViewCommand.ResIdCommand> observeGreenButtonVisibility();

    /**
     * Both contact streams carry ExternalContactData; only their names tell them apart.
     */
    LiveData<ExternalContactData> observeExternalContact();
    LiveData<ExternalContactData> observeExternalContactUpdate();

    LiveData<ViewCommand.ShowTextCommand> observeTitle();

    LiveData<ViewCommand.ResIdCommand> observeGreenButtonLoading();

    LiveData<ViewCommand.ShowTextCommand> observeToolbarTitle();

    LiveData<ViewCommand.ShowTextCommand> observeGreenButtonText();

    LiveData<ViewCommand.ImageLoadCommand> observePetImage();

    LiveData<ViewCommand.ResIdCommand> observeWhiteButtonVisibility();

    /**
     * The shield image is driven by a SetProgressCommand, not an ImageLoadCommand like the pet and
     * user images.
     */
    LiveData<ViewCommand.SetProgressCommand> observeShieldImage();

    LiveData<ViewCommand.ResIdCommand> observeWhiteButtonState();

    LiveData<ViewCommand.ShowTextCommand> observeWhiteButtonText();
    LiveData<ViewCommand.ShowTextCommand> observeDescription();
    LiveData<ViewCommand.ImageLoadCommand> observeUserImage() ;

    void showLoading();

    void hideLoading();

    void showWarning(InviteWarningScreenDto warningScreen);
}
