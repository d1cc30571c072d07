/*
 * Contract the fragment depends on: LiveData for the list and the filtered list, the command
 * streams, loadSettings and refresh. Extending ItemToggleListener and Toolbar.ToolbarCallback lets
 * one object serve as both the adapter callback and the toolbar listener.
 */
package app.notifications.settings;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.manage_notifications.base.SwitchableListItem;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

public interface SwitchableListViewModel extends ItemToggleListener, Toolbar.ToolbarCallback {

    LiveData<List<SwitchableListItem>> getItems();

    LiveData<List<SwitchableListItem>> getFilteredItems();

    void refresh();

    void loadSettings();

    LiveData<ViewCommand.HideKeyboard> getHideLoadingCommands();

    LiveData<ViewCommand.NavigateBack> getFinishCommand();

    LiveData<ViewCommand.ScrollToTop> getShowLoadingCommands();

    LiveData<ViewCommand.ShowListCommand> getTitleCommand();

    LiveData<ViewCommand.ShowTextCommand> getToastCommand();
}
