/*
 * Declares the contract for the battery replacement screen. Its void methods are actions an
 * implementation must carry out, and its LiveData getters are streams a subscriber observes for
 * text, enabled state, navigation and one-off signals. It also inherits the toolbar callback and
 * base view contracts.
 */
package app.dalmelor;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

/**
 * Interface for free battery replacement view
 */
public interface DalmeLorView extends Toolbar.ToolbarCallback, BaseView {

    void showLoading();
    void hideLoading();
    void showEditAddress();
    void orderReplacement();
    void navigateBack();
    void dismissDialog();
    void setSaveEnabled(boolean enabled);

    void updateAddress(ShippingAddressDto address);

    void onAddressFormClosed();

    /**
     * Carries a bare Integer index rather than a command type.
     */
    LiveData<Integer> observeCountryIndex();

    /**
     * observeOrderEnabled and observeSaveEnabled share SetEnabledCommand.
     */
    LiveData<ViewCommand.SetEnabledCommand> observeOrderEnabled();

    LiveData<ViewCommand.NavigateCommand> observeEditAddress();

    LiveData<ViewCommand.ResIdCommand> observeTitle();

    /**
     * observeSubmitAddress and observeDiscardAddress share DismissAll, and several streams below
     * share ShowTextCommand. The stream is told apart only by which method a caller subscribes to,
     * not by the event type.
     */
    LiveData<ViewCommand.DismissAll> observeSubmitAddress();

    LiveData<ViewCommand.DismissAll> observeDiscardAddress();

    LiveData<ViewCommand.ShowTextCommand> observeAddress1Text();

    LiveData<ViewCommand.ShowTextCommand> observeStateText();

    LiveData<ViewCommand.ShowTextCommand> observeEmailText();

    LiveData<ViewCommand.ShowTextCommand> observeNameText();

    LiveData<ViewCommand.ShowTextCommand> observeEditPrompt();

    /**
     * Emits whole ShippingAddressDto values, unlike the per-field ShowTextCommand streams around
     * it.
     */
    LiveData<ShippingAddressDto> observeAddress();

    LiveData<ViewCommand.SetEnabledCommand> observeSaveEnabled();

    LiveData<ViewCommand.ResIdCommand> observeSaveState();

    LiveData<ViewCommand.ShowTextCommand> observeAddress2Text();

    LiveData<ViewCommand.ShowTextCommand> observeCityText();

    LiveData<ViewCommand.ShowTextCommand> observeMessage();

    LiveData<ViewCommand.ShowTextCommand> observePostalCodeText();
    LiveData<ViewCommand.NavigateCommand> observeSuccess();
    /**
     * The back-press stream carries RefreshFeed and observeToastMessageRes carries
     * SetCountCommand, so subscribers must go by the method, not the type name.
     */
    LiveData<ViewCommand.RefreshFeed> observeBackPressed();
    LiveData<Boolean> observeClose();
    LiveData<ViewCommand.ShowMessageCommand> observeToastMessage();
    LiveData<ViewCommand.SetCountCommand> observeToastMessageRes();
    /**
     * These Unit streams carry no payload; each emission is only a signal.
     */
    LiveData<kotlin.Unit> observeShowBlock();
    LiveData<kotlin.Unit> observeOpenGallery();
    /**
     * Spinner visibility is exposed as a ResIdCommand stream alongside the direct showSpinner and
     * hideSpinner calls.
     */
    LiveData<ViewCommand.ResIdCommand> spinnerVisibility();
    void showSpinner();
    void hideSpinner();
    void saveAddress(ShippingAddressDto address);
    void onBackClicked();
    void onCloseClicked();

    /** Loads the saved address and the shipping countries again. */
    default void refresh() {
        // Delegates to onViewReady, inherited through the extended interfaces, so overriding
        // onViewReady also changes refresh unless refresh itself is overridden.
        onViewReady();
    }
}
