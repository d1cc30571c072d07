/*
 * Declares the contract between the invitation details screen and its logic: LiveData streams the
 * screen observes to draw the inviting user, the pet, texts, icons, button and loading visibility,
 * errors and outcomes, plus the actions the screen calls. The invitation is supplied first,
 * through setAcceptedInvitation or setInvitationId, and fetchDetails then shows or loads it.
 * Toolbar and info-dialog callbacks come from the extended interfaces.
 */
package app.invitation.details;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import app.dialog.InfoActionCallback;

import base.BaseView;

public interface InvitationDetailsView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback {

    /**
     * This stream and observePetImage both carry ImageLoadCommand, and each has a matching
     * ResIdCommand visibility stream: observeUserImageVisibility and observePetImageVisibility.
     */
    LiveData<ViewCommand.ImageLoadCommand> observeInvitingUserImage();

    LiveData<ViewCommand.ShowTextCommand> observeErrorTitle();

    LiveData<ViewCommand.SetProgressCommand> observeRelationIcon();

    LiveData<ViewCommand.ResIdCommand> observeAcceptLoadingVisibility();

    LiveData<ViewCommand.ResIdCommand> observeUserImageVisibility();

    LiveData<ViewCommand.ShowTextCommand> observeErrorMessage();

    LiveData<ViewCommand.ResIdCommand> observeGoToAppButtonVisibility();

    LiveData<ViewCommand.ShowListCommand> observeHeader();

    void onCloseClicked();

    LiveData<ViewCommand.ResIdCommand> observeShieldVisibility();

    LiveData<ViewCommand.ResIdCommand> observeHeartVisibility();

    LiveData<ViewCommand.ResIdCommand> observeErrorImageVisibility();

    LiveData<ViewCommand.ResIdCommand> observeBrokenHeartVisibility();

    LiveData<ViewCommand.ShowListCommand> observeDescription();

    LiveData<ViewCommand.ImageLoadCommand> observePetImage();

    LiveData<String> observeAcceptedInvitationId();

    LiveData<ViewCommand.ResIdCommand> observeDeclineLoadingVisibility();

    LiveData<ViewCommand.ResIdCommand> observePetImageVisibility();

    LiveData<ViewCommand.ShowPopupCommand> observeDeclineConfirmation();

    LiveData<String> observeDeclinedInvitationId();

    /**
     * One of the two ways to supply the invitation before fetchDetails; full details are given
     * here, so fetchDetails can show them without loading.
     */
    void setAcceptedInvitation(InviteDetailsDto inviteDetails);

    void onGoToAppClicked();

    void acceptInvitation();

    /**
     * The other way: only the id is known, and fetchDetails loads the invitation by it.
     */
    void setInvitationId(String invitationId);

    void confirmDecline();
    LiveData<ViewCommand.ResIdCommand> observeDeclineButtonVisibility();

    LiveData<ViewCommand.ResIdCommand> observeCloseButtonVisibility();

    LiveData<ViewCommand.ResIdCommand> observeAcceptButtonVisibility();

    /** The screen closes (BaseViewModel's close and back events). */
    LiveData<Boolean> observeBackNavigation();

    /** Loading starts: the loading view shows. */
    LiveData<Boolean> observeLoadingShown();

    /** Loading ends: the loading view hides. */
    LiveData<Boolean> observeLoadingHidden();

    /** A failed request with its own message. */
    LiveData<ViewCommand.ShowMessageCommand> observeToast();

    /** A failed request without a message: the generic error's string resource (count). */
    LiveData<ViewCommand.SetCountCommand> observeErrorToast();

    /** Shows the preset invitation, or loads it by its id. */
    void fetchDetails();
}
