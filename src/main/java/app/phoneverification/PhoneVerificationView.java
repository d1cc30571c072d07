package app.phoneverification;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.auth.dto.PhoneDto;
import com.bralator.melmeno.models.Country;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

/**
 * Implementers must support both direct calls (loading, messages, button state, navigation) and
 * the LiveData streams that observers subscribe to.
 */
public interface PhoneVerificationView extends BaseView {
    void showUser(Country user);

    void showMessage(String message);

    void navigateBack();

    void hideLoading();

    void showLoading();

    void setButtonEnabled(boolean enabled);

    void resendCode();

    LiveData<Country> observeUser();

    LiveData<PhoneDto> observePhone();

    LiveData<ViewCommand.SetEnabledCommand> observeNavigation();

    LiveData<ViewCommand.DismissAll> observeClose();

    LiveData<FragmentCommand.UrlEvent> observeState();

    LiveData<ViewCommand.ShowListCommand> observeToasts();

    LiveData<ViewCommand.ShowListCommand> observeDialogs();
}
