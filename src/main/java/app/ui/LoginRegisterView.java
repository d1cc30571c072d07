package app.ui;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import app.ui.state.ViewState;

import base.BaseView;

/**
 * Screen contract. The LiveData methods return streams for the view to subscribe to, and the
 * void methods are the views' calls: what they report and what they ask for.
 */
public interface LoginRegisterView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.ResIdCommand> logoVisibility();

    /**
     * Many streams share the ViewCommand.ScrollCommand type. They are told apart only by the method
     * that supplies them, so swapping two still compiles.
     */
    LiveData<ViewCommand.ResIdCommand> toolbarVisibility();

    LiveData<ViewCommand.ScrollCommand> closeForgotPasswordFlowEvent();

    LiveData<ViewCommand.ScrollCommand> containerFadeOutEvent();

    LiveData<Boolean> appBarExpanded();

    LiveData<ViewCommand.ScrollCommand> containerFadeInEvent();

    LiveData<ViewCommand.ScrollCommand> logoFadeInEvent();

    LiveData<ViewCommand.ScrollCommand> toolbarFadeInEvent();

    LiveData<QrCodeDto> openMainEvent();

    LiveData<ViewCommand.ScrollCommand> logoFadeOutEvent();

    LiveData<ViewCommand.TextCommand> toolbarRightText();

    LiveData<ViewCommand.ScrollCommand> openPhoneRegistrationEvent();

    LiveData<ViewCommand.ColorCommand> toolbarRightTextColor();

    LiveData<ViewCommand.ScrollCommand> finishEvent();

    LiveData<ViewCommand.ResIdCommand> containerVisibility();

    LiveData<ViewCommand.ScrollCommand> toolbarFadeOutEvent();

    LiveData<ViewCommand.ResIdCommand> toolbarRightButtonVisibility();

    void onFadeOutStart();

    void onPermissionsSkipped();

    void onFadeInEnd();

    void onFadeInStart();

    void onFadeOutEnd();

    void hideLoading();

    void navigateBack();

    void goBack();

    void onFacebookSignedUp();

    void openLogin();

    void openRegister();

    void openPhoneRegistration();

    void openResetPassword();

    void showAppleData(ConfirmAppleDataDto confirmAppleDataDto);

    /**
     * Both values are plain ints, given as request code then result code.
     */
    void handleActivityResult(int requestCode, int resultCode);

    void openPhoneConfirmation(String countryCode, String phoneNumber);

    void onAppBarStateChanged(ViewState viewState);

    void onLoggedIn();

    void openPasswordChanged();

    void closeForgotPasswordFlow();

    void openResetPasswordCodeSent(String email);

    void onEmailSignedUp();

    void openLoginWithQr(QrCodeDto qrCodeDto);

    void onPhoneConfirmed();

    void onSignedIn();
}
