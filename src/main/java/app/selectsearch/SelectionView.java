package app.selectsearch;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

/**
 * Contract between the selection screen and its view model. State is read through LiveData
 * getters, and the ViewCommand streams carry one-off screen actions such as closing, navigating,
 * toasts, scrolling and hiding the keyboard.
 */
public interface SelectionView extends BaseView {

    LiveData<ViewCommand.ShowListCommand> getButtonTextCommand();

    LiveData<ViewCommand.ShowListCommand> getShowListCommand();

    LiveData<Integer> getSelectionCount();

    LiveData<List<SelectableItem>> getItems();

    LiveData<String> getTitleText();

    void selectItem(SelectableItem item);

    LiveData<List<SelectableItem>> getAllItems();

    void updateItem(SelectableItem item);

    void removeItem(SelectableItem item);

    void setItems(List<SelectableItem> items);

    void clearSelection();

    LiveData<ViewCommand.CloseScreen> getCloseScreenCommand();

    LiveData<ViewCommand.NavigateCommand> getNavigateCommand();

    LiveData<ViewCommand.ResIdCommand> getResIdCommand();

    LiveData<ViewCommand.ResIdCommand> getToastResIdCommand();

    LiveData<ViewCommand.SetTabCommand> getSetTabCommand();

    LiveData<ViewCommand.ScrollToTop> getScrollToTopCommand();

    LiveData<ViewCommand.HideKeyboard> getHideKeyboardCommand();

    LiveData<List<SelectableItem>> getSelectedItems();

    void setSearchQuery(String query);

    void onEmptyStateChanged(boolean isEmpty);

    void reset();

    LiveData<List<SelectableItem>> getSearchResults();
}
