package app.invitation.details;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.invites.dto.InviteDetailsDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import app.dialog.InfoActionCallback;

import base.BaseView;

/**
 * Screen contract for invitation details. Besides its own methods it takes toolbar callbacks and
 * info-dialog action callbacks through the two interfaces it extends. Each observe method hands
 * out a LiveData of one view command type; several share ResIdCommand, so the stream, not the
 * type, tells those events apart.
 */
public interface InvitationDetailsView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback {

    LiveData<ViewCommand.ImageLoadCommand> observeNavigation();

    LiveData<ViewCommand.ShowTextCommand> observeBanner();

    LiveData<ViewCommand.SetProgressCommand> observeAction();

    LiveData<ViewCommand.ResIdCommand> observeInviteAccepted();

    LiveData<ViewCommand.ResIdCommand> observeInviteDeclined();

    LiveData<ViewCommand.ShowTextCommand> observeConfirmDialog();

    LiveData<ViewCommand.ResIdCommand> observeSnackbar();

    LiveData<ViewCommand.ShowListCommand> observeRefreshCommand();

    void refresh();

    LiveData<ViewCommand.ResIdCommand> observeProgress();

    LiveData<ViewCommand.ResIdCommand> observeLoading();

    LiveData<ViewCommand.ResIdCommand> observeError();

    LiveData<ViewCommand.ResIdCommand> observeMessage();

    LiveData<ViewCommand.ShowListCommand> observeCloseCommand();

    LiveData<ViewCommand.ImageLoadCommand> observeUrl();

    LiveData<String> observeSubtitle();

    LiveData<ViewCommand.ResIdCommand> observeDetailsFetched();

    LiveData<ViewCommand.ResIdCommand> observeNavigateBack();

    LiveData<ViewCommand.ShowPopupCommand> observeToolbarState();

    LiveData<String> observeStatusText();

    void showInviteDetails(InviteDetailsDto inviteDetails);

    void onBackPressed();

    void openDetails();

    void setInvitationId(String invitationId);

    void retry();
    LiveData<ViewCommand.ResIdCommand> observeDismiss();

    LiveData<ViewCommand.ResIdCommand> observeEmptyState();

    LiveData<ViewCommand.ResIdCommand> observeDialog();

    /** The screen closes (BaseViewModel's close and back events). */
    LiveData<Boolean> observeBackNavigation();

    /** Loading starts: the loading view shows. */
    LiveData<Boolean> observeScrollToTop();

    /** Loading ends: the loading view hides. */
    LiveData<Boolean> observeHideKeyboard();

    /** A failed request with its own message. */
    LiveData<ViewCommand.ShowMessageCommand> observeToast();

    /** A failed request without a message: the generic error's string resource (count). */
    LiveData<ViewCommand.SetCountCommand> observeErrorToast();

    /** Shows the preset invitation, or loads it by its id. */
    void fetchDetails();
}
