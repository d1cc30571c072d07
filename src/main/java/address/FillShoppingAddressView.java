package address;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.free_battery_replacement.model.ShippingAddressDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

import base.BaseView;

import search.suggest.SearchSuggestion;
import search.suggest.SuggestionClickListener;

import app.dialog.InfoActionCallback;

/**
 * Implementers must also handle suggestion clicks and info actions through SuggestionClickListener
 * and InfoActionCallback.
 */
public interface FillShoppingAddressView extends BaseView, SuggestionClickListener, InfoActionCallback {
    void setAddressLine(String addressLine);
    LiveData<ShippingAddressDto> observeAddress();
    /**
     * Several streams share the same command types, such as DismissAll, ResIdCommand,
     * ShowTextCommand and ShowPopupCommand. Observers must therefore be wired by method, not by
     * payload type, or commands go to the wrong handler.
     */
    LiveData<ViewCommand.DismissAll> observeAlert();
    void onSubmit();
    LiveData<ViewCommand.ResIdCommand> observeDismiss();
    void setCity(String city);
    void clearForm();
    void onClear();
    LiveData<ViewCommand.ShowTextCommand> observeCancel();
    LiveData<ViewCommand.ResIdCommand> observeBack();
    LiveData<ViewCommand.ResIdCommand> observeLoading();
    /**
     * BILLING changes which fields AddressValidator requires and compares: firstName is not
     * required and the phone is not compared.
     */
    void selectAddressType(AddressType addressType);
    void setDefaultAddress(boolean b);
    LiveData<ViewCommand.ShowListCommand> observeDialog();
    LiveData<ViewCommand.DismissAll> observeError();
    LiveData<ViewCommand.ResIdCommand> observeErrorCommand();
    void validateForm();
    LiveData<ViewCommand.DismissAll> observeFinish();
    LiveData<ViewCommand.ShowPopupCommand> observeRefresh();
    LiveData<ViewCommand.ShowPopupCommand> observeSave();
    LiveData<ViewCommand.ShowTextCommand> observeMessage();
    LiveData<ViewCommand.ShowTextCommand> observeNavigateCommand();
    void saveAddress();
    /**
     * Integer LiveData has no value until one is set, so getValue() can return null and callers
     * must not unbox it blindly.
     */
    LiveData<Integer> observeMaxLength();
    void setCountry(String country);
    void setRegion(String region);
    void setPhone(String phone);
    LiveData<ViewCommand.ShowPopupCommand> observeCloseCommand();
    LiveData<ViewCommand.ResIdCommand> observeProgress();
    void hideKeyboard();
    LiveData<List<SearchSuggestion>> observeSuggestions();
    void showKeyboard();
    LiveData<ViewCommand.DismissAll> observeToastError();
    LiveData<ViewCommand.ShowTextCommand> observeSnackbar();
    LiveData<ViewCommand.ShowTextCommand> observeNext();
    LiveData<ViewCommand.ResIdCommand> observeShare();
    LiveData<Integer> observeStepIndex();
    LiveData<ViewCommand.ShowTextCommand> observeToast();
    LiveData<ViewCommand.SetEnabledCommand> observeRetry();
    LiveData<ViewCommand.ShowTextCommand> observeShowDialog();
    void setName(String name);
    LiveData<ViewCommand.ResIdCommand> observeOpenMap();
    void fillAddress(ShippingAddressDto addressInfo);
    void setStreet(String street);
    void setZipCode(String zipCode);

    /** The address was saved where its type goes. */
    LiveData<ViewCommand.DismissAll> observeSuccess();
}
