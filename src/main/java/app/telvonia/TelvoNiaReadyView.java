package app.telvonia;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * View contract that only exposes two LiveData command streams, one for navigation and one for
 * errors.
 */
public interface TelvoNiaReadyView extends BaseView {

    LiveData<ViewCommand.ResIdCommand> getNavigationCommands();

    LiveData<ViewCommand.ResIdCommand> getErrorCommands();

    /** The screen is shown: the view model posts which of the two views fits the login state. */
    void onScreenActive();

}
