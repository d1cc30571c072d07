package app.social.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import socialauth.BaseSocialViewModel;

/**
 * Command streams consumed by BaseSocialFragment. The loading starts share ScrollToTop and the
 * loading ends share HideKeyboard, so the stream, not the element type, decides which callback
 * runs.
 */
public interface SocialViewModel extends BaseView, BaseSocialViewModel {
    LiveData<ViewCommand.ScrollToTop> getAppleLoadingStarts();
    LiveData<ViewCommand.HideKeyboard> getFacebookLoadingEnds();
    LiveData<ConfirmAppleDataDto> getConfirmDataCommands();
    LiveData<ViewCommand.HideKeyboard> getAppleLoadingEnds();
    LiveData<ViewCommand.ShowPopupCommand> getErrorCommands();
    LiveData<ViewCommand.ScrollToTop> getFacebookLoadingStarts();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void onAppleSignInClicked();
    void onFacebookSignInClicked();
}
