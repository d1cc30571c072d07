/*
 * Contract between the report screen and its view model: the screen observes LiveData streams of
 * view commands for visibility, text, images, the map snapshot, popups and loading state. It also
 * receives direct calls to clear the form, show progress or a date picker, set map coordinates and
 * pet fields, and close. Info-action and toolbar callbacks come through its parent interfaces.
 */
package melmeno.unlostpetreport;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface UnRalbeViaReportView extends BaseView, InfoActionCallback, Toolbar.ToolbarCallback {
    void clearForm();

    void showProgress();

    LiveData<ViewCommand.ScrollToTop> observeShowSafeButtonLoading();

    LiveData<ViewCommand.ResIdCommand> observeContactButtonVisibility();

    LiveData<ViewCommand.ShowListCommand> observeLostOptionButtonText();

    LiveData<Bitmap> observeMapSnapshot();

    LiveData<ViewCommand.ResIdCommand> observeSafeButtonVisibility();

    LiveData<ViewCommand.ShowPopupCommand> observePopup();

    LiveData<ViewCommand.ResIdCommand> observeStatusBannerVisibility();

    LiveData<ViewCommand.ResIdCommand> observeLostOptionButtonVisibility();

    /**
     * Latitude and longitude arrive as int, so fractional degrees cannot be passed directly.
     */
    void setMapCoordinates(int latitude, int longitude);

    LiveData<ViewCommand.ShowListCommand> observeStatusBannerText();

    LiveData<ViewCommand.ShowListCommand> observeBannerDescription();

    LiveData<ViewCommand.ShowListCommand> observeToolbarTitle();

    LiveData<ViewCommand.ShowTextCommand> observeFoundDate();

    LiveData<ViewCommand.ShowTextCommand> observePetName();

    LiveData<ViewCommand.HideKeyboard> observeHideSafeButtonLoading();

    LiveData<ViewCommand.ResIdCommand> observeErrorVisibility();

    LiveData<ViewCommand.ResIdCommand> observeContentVisibility();

    LiveData<ViewCommand.ShowListCommand> observeContactButtonText();

    /**
     * data is a boxed Boolean, so null can be passed as well as true or false.
     */
    void setPetField(String field, Boolean data);

    LiveData<ViewCommand.ImageLoadCommand> observePetImage();

    LiveData<ViewCommand.ShowListCommand> observeBannerTitle();

    void showDatePicker();

    void closeScreen();

    LiveData<ViewCommand.ShowTextCommand> observeLocationName();

    LiveData<ViewCommand.SetProgressCommand> observeStatusBannerBackground();

    void onBackPressed();
}
