package app.telvonia;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * View contract that only exposes two LiveData command streams, the visibility of the logged-in
 * view and of the logged-out view.
 */
public interface TelvoNiaReadyView extends BaseView {

    LiveData<ViewCommand.ResIdCommand> getLoggedOutViewVisibility();

    LiveData<ViewCommand.ResIdCommand> getLoggedInViewVisibility();

    /** The screen is shown: the view model posts which of the two views fits the login state. */
    void onScreenActive();

}
