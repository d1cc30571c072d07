/*
 * Declares the address-form screen contract. Void setters each take one form field as a string,
 * and the observe methods return LiveData streams of ViewCommand values, lists, integers or a
 * ShippingAddressDto for the screen to follow. It also takes suggestion-click and info-action
 * callbacks through the interfaces it extends.
 */
package address;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import search.suggest.SearchSuggestion;
import search.suggest.SuggestionClickListener;

import app.dialog.InfoActionCallback;

public interface FillShoppingAddressView extends BaseView, SuggestionClickListener, InfoActionCallback {
    void setAddressLine(String addressLine);
    LiveData<ShippingAddressDto> observeAddress();
    LiveData<ViewCommand.DismissAll> observeLeave();
    void onSubmit();
    LiveData<ViewCommand.ResIdCommand> observeEmailLayoutVisibility();
    void setCity(String city);
    void clearForm();
    void onClear();
    LiveData<ViewCommand.ShowTextCommand> observeNameText();
    LiveData<ViewCommand.ResIdCommand> observeStateLayoutVisibility();
    LiveData<ViewCommand.ResIdCommand> observeAddressLayoutVisibility();
    /**
     * Takes one of SHIPPING, BILLING or PRO_BATTERY_REPLACEMENT. AddressValidator uses different
     * required and compared fields for billing than for the other two.
     */
    void selectAddressType(AddressType addressType);
    void setDefaultAddress(boolean b);
    LiveData<ViewCommand.ShowListCommand> observeStateHint();
    LiveData<ViewCommand.DismissAll> observeClearFocus();
    LiveData<ViewCommand.ResIdCommand> observeCityLayoutVisibility();
    void validateForm();
    LiveData<ViewCommand.DismissAll> observeFinish();
    LiveData<ViewCommand.ShowPopupCommand> observeRefresh();
    LiveData<ViewCommand.ShowPopupCommand> observeSave();
    LiveData<ViewCommand.ShowTextCommand> observeAddress1Text();
    LiveData<ViewCommand.ShowTextCommand> observeAddress2Text();
    void saveAddress();
    /**
     * Both the state choices and the country index come as plain Integer streams, not as
     * ViewCommand wrappers.
     */
    LiveData<Integer> observeStateChoices();
    void setCountry(String country);
    void setRegion(String region);
    void setPhone(String phone);
    LiveData<ViewCommand.ShowPopupCommand> observeCloseCommand();
    LiveData<ViewCommand.ResIdCommand> observeSuggestionsVisibility();
    void hideKeyboard();
    LiveData<List<SearchSuggestion>> observeSuggestions();
    void showKeyboard();
    LiveData<ViewCommand.DismissAll> observeHideKeyboard();
    LiveData<ViewCommand.ShowTextCommand> observePostalCodeText();
    LiveData<ViewCommand.ShowTextCommand> observeEmailText();
    LiveData<ViewCommand.ResIdCommand> observePostalCodeLayoutVisibility();
    LiveData<Integer> observeCountryIndex();
    LiveData<ViewCommand.ShowTextCommand> observeCityText();
    /**
     * Emits SetEnabledCommand values rather than a visibility resource, unlike the
     * layout-visibility streams.
     */
    LiveData<ViewCommand.SetEnabledCommand> observeFormComplete();
    LiveData<ViewCommand.ShowTextCommand> observeStateText();
    void setName(String name);
    LiveData<ViewCommand.ResIdCommand> observeAddress2LayoutVisibility();
    /**
     * Accepts the same ShippingAddressDto type that observeAddress emits, so a whole address can
     * be loaded in one call instead of through the single-field setters.
     */
    void fillAddress(ShippingAddressDto addressInfo);
    void setStreet(String street);
    void setZipCode(String zipCode);

    /** The address was saved where its type goes. */
    LiveData<ViewCommand.DismissAll> observeSuccess();
}
