/*
 * Defines what the rate-app dialog observes and calls: the four texts, the dismiss and navigation
 * events, setAppId to start the flow, and the two button handlers that advance it.
 */
package app.rateapp;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;

public interface RateAppContract {
    LiveData<ViewCommand.ShowListCommand> getTitleText();

    LiveData<ViewCommand.ShowListCommand> getBodyText();

    LiveData<ViewCommand.ShowListCommand> getRightButtonText();

    LiveData<ViewCommand.ShowListCommand> getLeftButtonText();

    LiveData<ViewCommand.NavigateBack> getDismissEvent();

    LiveData<ViewCommand.NavigateCommand> getSupportNavigation();

    LiveData<ViewCommand.NavigateCommand> getRateStoreNavigation();

    void setAppId(String id);

    void onLeftButtonClick();

    void onRightButtonClick();
}
