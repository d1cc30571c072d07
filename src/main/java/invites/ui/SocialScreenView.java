package invites.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.LiveData;

import app.contacts2.SelectableContactItem;

import app.dialog.InfoActionCallback;

import app.ui.listing.ItemClickListener;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import invites2.ContactInfo;

import java.util.List;

/**
 * The screen observes the LiveData getters as command streams; the void methods are direct calls.
 * getSelectionCommands and getNavigationCommands are separate streams of the same type.
 */
public interface SocialScreenView extends BaseView, ItemClickListener, InfoActionCallback {
    LiveData<ContactInfo> getStateLiveData();

    /**
     * The contacts permission's answer, and whether a rationale can still be shown.
     */
    void onContactsPermissionResult(boolean granted, boolean showRationale);

    void showEmptyState();

    LiveData<List<SelectableContactItem>> getItems();

    void onContactQueryChanged(String query);

    LiveData<ViewCommand.ShowTextCommand> getDialogCommands();

    LiveData<ViewCommand.DismissAll> getExitCommands();

    LiveData<ViewCommand.ShowListCommand> getLoadingCommands();

    LiveData<ViewCommand.SetEnabledCommand> getSelectionCommands();

    void hideLoading();

    LiveData<ViewCommand.ShowListCommand> getErrorCommands();

    LiveData<ViewCommand.SetEnabledCommand> getNavigationCommands();

    LiveData<ViewCommand.ShowPopupCommand> getSnackbarCommands();

    LiveData<ViewCommand.SetEnabledCommand> getToastCommands();

    void dismissDialog();

    void finishScreen();

    void restoreState(Bundle savedInstanceState);

    void refreshList();

    void onContactPicked(Uri uri);
}
