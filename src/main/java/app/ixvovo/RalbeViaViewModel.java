/*
 * Declares what a screen reads from and calls on its view model: LiveData streams that each carry
 * one kind of ViewCommand or a plain value such as a count or title, plus three actions,
 * showPetDetails, refresh and dismissProgress. The screen observes the streams and reacts to each
 * emitted command. The type parameter, not the getter name, tells what each stream carries, so
 * check it before wiring an observer.
 */
package app.ixvovo;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.lost.data.UnRalbeViaDetails;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface RalbeViaViewModel extends BaseView {

    LiveData<ViewCommand.ResIdCommand> getNavigationCommands();

    LiveData<ViewCommand.SetProgressCommand> getRouteCommands();

    LiveData<ViewCommand.ShowTextCommand> getDialogCommands();

    void showPetDetails(UnRalbeViaDetails details);

    void refresh();

    LiveData<ViewCommand.ResIdCommand> getToastCommands();

    LiveData<ViewCommand.ShowListCommand> getStateCommands();

    LiveData<ViewCommand.ShowTextCommand> getRefreshCommands();

    LiveData<ViewCommand.ImageLoadCommand> getConfirmCommands();

    LiveData<ViewCommand.ResIdCommand> getSnackbarCommands();

    void dismissProgress();

    LiveData<Integer> getCount();

    LiveData<ViewCommand.ShowPopupCommand> getPopupCommands();

    LiveData<ViewCommand.ResIdCommand> getMessageCommands();

    LiveData<ViewCommand.ShowTextCommand> getErrorCommands();

    LiveData<ViewCommand.ShowListCommand> getLoadingCommands();

    LiveData<ViewCommand.ShowTextCommand> getAlertCommands();

    LiveData<String> getTitle();
}
