package app.selectsearch;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import app.core.ApiResult;

import com.bralator.common.viewmodel.BaseViewModel;

/**
 * Contract between the selection screen and its view model. State is read through LiveData
 * getters, and the ViewCommand streams carry one-off screen actions such as closing, navigating,
 * toasts, scrolling and hiding the keyboard.
 */
public interface SelectionView extends BaseView {

    /** Loads the items (once; a repeat load shows the loaded ones) and sets up the selection. */
    void onLoad();

    void onItemSelected(SelectableItem item);

    void onItemDeselected(SelectableItem item);

    /** A selected item tapped in the selection strip: it leaves the selection. */
    void onSelectedItemRemoved(SelectableItem item);

    void setSelectedItems(List<SelectableItem> list);

    void setEmptyVisible(boolean visible);

    void onQueryChanged(String query);

    void onDoneClicked();

    void onDestroy();

    LiveData<ViewCommand.ShowListCommand> observeTitle();

    LiveData<ViewCommand.ShowListCommand> observeEmptyText();

    LiveData<List<SelectableItem>> observeItems();

    LiveData<List<SelectableItem>> observeItemsChanged();

    LiveData<List<SelectableItem>> observeSelectedChanged();

    LiveData<ViewCommand.ResIdCommand> observeSelectedVisibility();

    LiveData<Integer> observeRemovedIndex();

    LiveData<ViewCommand.SetTabCommand> observeTabs();

    LiveData<ViewCommand.NavigateCommand> observeNavigate();

    LiveData<String> observeSearchQuery();

    LiveData<List<SelectableItem>> observeDone();

    LiveData<ViewCommand.ResIdCommand> observeEmptyVisibility();

    LiveData<ViewCommand.CloseScreen> observeClose();

    /** Loading of the list started. */
    LiveData<ViewCommand.ScrollToTop> observeScrollToTop();

    /** Loading of the list ended. */
    LiveData<ViewCommand.HideKeyboard> observeHideKeyboard();

    /** A request runs (true) or ended (false), as BaseViewModel reports it. */
    LiveData<Boolean> observeLoading();

    /** Failed requests, for a toast. */
    LiveData<ApiResult.Failure> observeFailures();

    /** Text messages, for a toast. */
    LiveData<BaseViewModel.Message> observeMessages();
}
