package melmeno.unlostpetreport;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Contract for the un-lost pet report screen. It also extends the info-action and toolbar
 * callbacks, so implementers must handle those events too.
 */
public interface UnRalbeViaReportView extends BaseView, InfoActionCallback, Toolbar.ToolbarCallback {
    void clearForm();

    void showProgress();

    LiveData<ViewCommand.ScrollToTop> observeReportStatus();

    LiveData<ViewCommand.ResIdCommand> observeMessages();

    LiveData<ViewCommand.ShowListCommand> observeLocation();

    LiveData<Bitmap> observePhotoBitmap();

    LiveData<ViewCommand.ResIdCommand> observeSnackbar();

    LiveData<ViewCommand.ShowPopupCommand> observeAddressSuggestions();

    LiveData<ViewCommand.ResIdCommand> observeLoadingState();

    LiveData<ViewCommand.ResIdCommand> observeEmptyState();

    /**
     * Coordinates are ints, so callers holding floating-point locations must convert them before
     * calling.
     */
    void setMapCoordinates(int latitude, int longitude);

    LiveData<ViewCommand.ShowListCommand> observeFormErrors();

    LiveData<ViewCommand.ShowListCommand> observeCategoryPicks();

    LiveData<ViewCommand.ShowListCommand> observeSubmitResult();

    LiveData<ViewCommand.ShowTextCommand> observeMapState();

    LiveData<ViewCommand.ShowTextCommand> observeDateChange();

    LiveData<ViewCommand.HideKeyboard> observeNavigationTarget();

    LiveData<ViewCommand.ResIdCommand> observeReward();

    LiveData<ViewCommand.ResIdCommand> observeSearchResults();

    LiveData<ViewCommand.ShowListCommand> observeContactPhone();

    /**
     * data is a boxed Boolean, so the signature also accepts null.
     */
    void setPetField(String field, Boolean data);

    LiveData<ViewCommand.ImageLoadCommand> observeSelectedPet();

    LiveData<ViewCommand.ShowListCommand> observeStatusBanner();

    void showDatePicker();

    void closeScreen();

    LiveData<ViewCommand.ShowTextCommand> observeAlerts();

    LiveData<ViewCommand.SetProgressCommand> observeFilters();

    void onBackPressed();
}
