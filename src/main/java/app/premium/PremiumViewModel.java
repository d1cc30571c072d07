/*
 * Declares what the premium screen's view model offers its view: LiveData streams for the offer
 * list, loading and error state, and one-off commands such as messages, toasts, dialogs,
 * navigation and banners, plus actions to select an offer, buy, restore purchases, retry loading
 * and close. It also takes the screen's toolbar and text input callbacks through the interfaces it
 * extends.
 */
package app.premium;

import android.app.Activity;

import androidx.lifecycle.LiveData;

import app.pet.enums.PetFeature;
import app.pet.enums.PetScreen;

import callbacks2.PlanItem;
import callbacks2.TextInputListener;

import com.bralator.melmeno.premium.PremiumOfferListItem;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.lang.ref.WeakReference;
import java.util.List;

import base.BaseView;

public interface PremiumViewModel extends BaseView, Toolbar.ToolbarCallback, TextInputListener {
    LiveData<List<PremiumOfferListItem>> observeOffers();
    LiveData<Boolean> observeLoading();
    LiveData<PlanItem> observeLoadState();
    LiveData<PlanItem> observeErrorState();
    LiveData<ViewCommand.ResIdCommand> observeMessages();
    LiveData<ViewCommand.ResIdCommand> observeToasts();
    LiveData<ViewCommand.SetEnabledCommand> observeDialogs();
    LiveData<ViewCommand.SetEnabledCommand> observeAlerts();
    LiveData<ViewCommand.ShowListCommand> observeSnackbars();
    LiveData<ViewCommand.NavigateCommand> observeNavigation();
    LiveData<ViewCommand.NavigateBack> observeUiEvents();
    LiveData<PremiumOfferListItem> observeSelectedOffer();
    LiveData<ViewCommand.SetProgressCommand> observeRouteCommands();
    LiveData<ViewCommand.ShowListCommand> observeFinishEvents();
    LiveData<ViewCommand.ShowListCommand> observeRefreshEvents();
    LiveData<Boolean> observeProcessing();
    LiveData<ViewCommand.NavigateBack> observeNavigateBack();
    LiveData<ViewCommand.NavigateBack> observeBanner();
    LiveData<kotlin.Unit> observeShowLoading();
    LiveData<kotlin.Unit> observeHideLoading();
    LiveData<ViewCommand.ShowMessageCommand> observeToastMessages();
    LiveData<ViewCommand.SetCountCommand> observeResourceMessages();

    void selectOffer(PetFeature feature);
    void onPurchaseRequested(PetScreen screen);
    void restorePurchases();
    void retryLoad();
    void closeScreen();

    /**
     * Records where the screen was opened from, as one of the PremiumEntrySource values.
     */
    void setEntrySource(PremiumEntrySource entrySource);

    /**
     * The activity comes as a weak reference, so the view model does not keep it from being
     * collected.
     */
    void attachActivity(WeakReference<Activity> activityWeakReference);

}
