/*
 * Contract for the account removal screen, combining BaseView with the progress toolbar callback.
 * Observers read state through LiveData streams of ViewCommand values, while the presenting code
 * drives the screen through direct calls for confirming, success, feedback text, loading,
 * navigation, session clearing, restart and state restore.
 */
package account.removal;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.ProgressToolbar;

import base.BaseView;

public interface AccountRemovalView extends BaseView, ProgressToolbar.ProgressToolbarCallback {

    LiveData<ViewCommand.ShowTextCommand> getFinishEvent();

    LiveData<ViewCommand.SetProgressCommand> getToastMessage();

    void confirmRemoval();

    void showRemovalSuccess();

    LiveData<ViewCommand.SetProgressCommand> getErrorMessage();

    void setFeedbackText(final String text);

    LiveData<ViewCommand.ShowListCommand> getDialogCommand();

    /**
     * Progress is exposed as a plain Integer stream, unlike the other observable members, which
     * carry ViewCommand values.
     */
    LiveData<Integer> getProgress();

    void navigateBack();

    void setLoadingVisible(boolean visible);

    LiveData<ViewCommand.SetEnabledCommand> getNavigation();

    void clearSession();

    void restartApp();

    void restoreState(final Bundle savedInstanceState);

    LiveData<ViewCommand.DismissAll> getBrowserCommand();

}
