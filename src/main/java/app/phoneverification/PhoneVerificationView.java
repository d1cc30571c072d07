/*
 * Contract for the phone verification screen. Its setter and action methods push country, number,
 * loading state and changing-phone mode into the view and trigger back navigation or a code
 * resend. Its observe methods return LiveData streams of the current country and phone, and of
 * commands for next-button enabling, closing, URLs to open, title and description.
 */
package app.phoneverification;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.auth.dto.PhoneDto;
import com.bralator.melmeno.models.Country;
import com.bralator.melmeno.social.ui.fragment.FragmentCommand;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

public interface PhoneVerificationView extends BaseView {
    void setCountry(Country country);

    void setPhoneNumber(String number);

    void navigateBack();

    void hideLoading();

    void showLoading();

    void setChangingPhone(boolean changing);

    void resendCode();

    LiveData<Country> observeCountry();

    LiveData<PhoneDto> observePhone();

    LiveData<ViewCommand.SetEnabledCommand> observeNextEnabled();

    LiveData<ViewCommand.DismissAll> observeClose();

    LiveData<FragmentCommand.UrlEvent> observeUrlToOpen();

    LiveData<ViewCommand.ShowListCommand> observeTitle();

    LiveData<ViewCommand.ShowListCommand> observeDescription();
}
