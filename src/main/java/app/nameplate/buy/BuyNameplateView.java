/*
 * Contract for the screen where a nameplate is chosen and bought, combining BaseView with the
 * toolbar and info-dialog callbacks. Lasting state such as the coin balance, progress values, the
 * nameplate list and loading flags is exposed as LiveData. One-off effects arrive as ViewCommand
 * values such as alerts, snackbars, errors, navigation, close requests and URLs. User actions come
 * in through the void methods: page swipes, text for both nameplate lines and button clicks.
 */
package app.nameplate.buy;

import android.graphics.drawable.Drawable;

import androidx.lifecycle.LiveData;

import base.BaseView;
import app.dialog.InfoActionCallback;
import app.nameplate3.Nameplate;

import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import java.util.List;

public interface BuyNameplateView extends BaseView, Toolbar.ToolbarCallback, InfoActionCallback {
    LiveData<Integer> getCoinBalance();

    void setProgress(float progress);

    LiveData<Float> getProgress();

    LiveData<ViewCommand.ShowProgress> getShowProgress();

    /**
     * Carries the list position together with the loaded drawable, tying the image to one
     * nameplate page.
     */
    void onNameplateDrawableLoaded(Nameplate nameplate, Drawable drawable, int position);

    LiveData<List<Nameplate>> getNameplates();

    void onBuyClicked();

    void onCloseClicked();

    void setCoins(int coins);

    LiveData<ViewCommand.ShowAlert> getAlert();

    void onFirstLineChanged(String text);

    LiveData<ViewCommand.Navigate> getNavigation();

    void onRetryClicked();

    void onNextClicked();

    LiveData<ViewCommand.ShowSnackbar> getSnackbar();

    LiveData<ViewCommand.ShowError> getErrors();

    void addNameplate(Nameplate nameplate);

    LiveData<ViewCommand.ShowProgress> getLoading();

    LiveData<ViewCommand.Close> getFinish();

    void onPreviousClicked();

    LiveData<ViewCommand.Navigate> getNavigateBack();

    void update(String text, float value);

    void onSecondLineChanged(String text);

    void onCoinsClicked();

    LiveData<ViewCommand.Navigate> getGoBack();

    LiveData<ViewCommand.ShowSnackbar> getMessage();

    LiveData<ViewCommand.Close> getCloseCommand();

    LiveData<ViewCommand.OpenUrl> getWebUrl();

    void refresh();

    void updatePrice(String text, float value);

    void onPageSelected(int position);

    LiveData<ViewCommand.ShowBadge> getBadge();

    LiveData<ViewCommand.Refresh> getRefresh();

    LiveData<ViewCommand.ShowAlert> getAlertDialog();

    LiveData<Float> getBalanceProgress();

    LiveData<ViewCommand.Navigate> getRedirect();
}
