/*
 * Contract between the GarsaRen screen and its logic: the screen observes the LiveData outputs for
 * clickability, visibility, text, list, price, navigation and progress, and calls the plain
 * methods to report user actions and lifecycle moments. It also extends BaseView and receives
 * toolbar callbacks.
 */
package app.garsaren;

import androidx.lifecycle.LiveData;

import base.BaseView;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

/**
 * The outputs are LiveData, so a new or re-activated observer gets the latest value again. That
 * includes the visibility and text commands.
 */
public interface GarsaRenView extends BaseView, Toolbar.ToolbarCallback {

    /**
     * A Boolean rather than a command, so the observer only switches clickability on or off.
     */
    LiveData<Boolean> observeReplacementClickable();

    LiveData<ViewCommand.ResIdCommand> observeContactSupportLabelVisibility();

    LiveData<ViewCommand.ResIdCommand> observeBuyBatteryVisibility();

    LiveData<ViewCommand.ShowListCommand> observeDescription();

    LiveData<ViewCommand.ResIdCommand> observePromoIconVisibility();

    LiveData<ViewCommand.ResIdCommand> observeReplacementVisibility();

    LiveData<ViewCommand.ResIdCommand> observeSpecialOfferVisibility();

    LiveData<ViewCommand.ResIdCommand> observeContactSupportBannerVisibility();

    LiveData<ViewCommand.ShowTextCommand> observePrice();

    void reloadData();

    void showLoading();

    void refreshContent();

    void finishScreen();

    void onBuyBatteryClick();

    void onScreenResumed();

    /**
     * Carries a Boolean. The screen decides from the value whether to close.
     */
    LiveData<Boolean> observeClose();

    LiveData<ViewCommand.NavigateCommand> observeOpenScreen();

    /**
     * The payload is kotlin.Unit, so the event carries no data; only the fact that it was emitted
     * matters. The same holds for observeHideProgress.
     */
    LiveData<kotlin.Unit> observeShowProgress();

    LiveData<kotlin.Unit> observeHideProgress();
}
