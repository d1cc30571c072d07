package app.social.ui;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import socialauth.BaseSocialViewModel;

/**
 * Command streams consumed by BaseSocialFragment. Navigation and return share ScrollToTop, exit
 * and session share HideKeyboard, so the stream, not the element type, decides which callback
 * runs.
 */
public interface SocialViewModel extends BaseView, BaseSocialViewModel {
    LiveData<ViewCommand.ScrollToTop> getNavigationCommands();
    LiveData<ViewCommand.HideKeyboard> getExitCommands();
    LiveData<ConfirmAppleDataDto> getConfirmDataCommands();
    LiveData<ViewCommand.HideKeyboard> getSessionCommands();
    LiveData<ViewCommand.ShowPopupCommand> getErrorCommands();
    LiveData<ViewCommand.ScrollToTop> getReturnCommands();
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void refreshState();
    void resetState();
}
