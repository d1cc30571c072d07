package app.ui;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import app.ui.state.ViewState;

import base.BaseView;

/**
 * Screen contract. The observe methods return LiveData streams for the view to subscribe to, and
 * the void methods are commands the view must carry out.
 */
public interface LoginRegisterView extends BaseView, Toolbar.ToolbarCallback {
    LiveData<ViewCommand.ResIdCommand> observeAlert();

    /**
     * Many streams share the ViewCommand.DismissAll type. They are told apart only by the method
     * that supplies them, so swapping two still compiles.
     */
    LiveData<ViewCommand.DismissAll> observeCommands();

    LiveData<ViewCommand.DismissAll> observeDialog();

    LiveData<ViewCommand.DismissAll> observeEvent();

    LiveData<Boolean> observeEnabled();

    LiveData<ViewCommand.DismissAll> observeLoading();

    LiveData<ViewCommand.DismissAll> observeMessage();

    LiveData<ViewCommand.DismissAll> observeNavigation();

    LiveData<QrCodeDto> observeQrCode();

    LiveData<ViewCommand.ShowListCommand> observeRedirect();

    LiveData<ViewCommand.DismissAll> observeResult();

    LiveData<ViewCommand.ResIdCommand> observeRetry();

    LiveData<ViewCommand.DismissAll> observeState();

    LiveData<ViewCommand.ResIdCommand> observeStatus();

    LiveData<ViewCommand.CountHolder> observeSuccess();

    LiveData<ViewCommand.ResIdCommand> observeSwitch();

    LiveData<ViewCommand.DismissAll> observeToast();

    void clearFields();

    void dismiss();

    void finishFlow();

    void hideError();

    void hideKeyboard();

    void hideLoading();

    void navigateBack();

    void onCancel();

    void onLoaded();

    void openScanner();

    void refresh();

    void resetForm();

    void restoreState();

    void showAppleData(ConfirmAppleDataDto confirmAppleDataDto);

    /**
     * Both values are plain ints, given as current then total.
     */
    void showCounter(int current, int total);

    void showCredentials(String login, String password);

    void showDetails(ViewState viewState);

    void showEmpty();

    void showError();

    void showKeyboard();

    void showMessage(String message);

    void showProgress();

    void showQrCode(QrCodeDto qrCodeDto);

    void showRetry();

    void showSuccess();
}
