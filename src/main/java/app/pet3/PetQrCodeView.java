/*
 * Defines what the pet QR-code screen must offer to its view model. Some methods are imperative
 * calls, such as showing or hiding loading, showing a QR code or message, and opening the shop,
 * the scanner or pet details. Most are observe…Commands methods returning LiveData streams that
 * the screen subscribes to. Resource-id, list, navigate and boolean commands travel on separate
 * streams, so each observer handles one command type. Extending BaseView and the toolbar callback
 * means an implementor must also handle the base view contract and toolbar events.
 */
package app.pet3;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface PetQrCodeView extends BaseView, Toolbar.ToolbarCallback {

    public LiveData<ViewCommand.ResIdCommand> observeCopyCommands();

    public LiveData<ViewCommand.ShowListCommand> observeFinishCommands();

    public void closeScreen();

    public void dismissDialog();

    public void finishScreen();

    public LiveData<ViewCommand.ShowListCommand> observeNavigationCommands();

    public void onBackPressed();

    public void openPetDetails();

    public LiveData<ViewCommand.ResIdCommand> observeDeepLinkCommands();

    public LiveData<ViewCommand.ResIdCommand> observeDialogCommands();

    public void openShop();

    public void showLoading();

    public void showMessage(String errorMessage);

    public LiveData<ViewCommand.ShowListCommand> observeScreenCommands();

    public LiveData<ViewCommand.ResIdCommand> observeDismissCommands();

    public LiveData<ViewCommand.ResIdCommand> observeErrorCommands();

    public void refreshPet();

    public void showQrCode(MelmenoQrCodeDto qrCodeDto);

    public LiveData<ViewCommand.ResIdCommand> observeQrCommands();

    public LiveData<ViewCommand.ShowListCommand> observeSnackbarCommands();

    public LiveData<ViewCommand.ResIdCommand> observeRefreshCommands();

    public LiveData<ViewCommand.ResIdCommand> observeRetryCommands();

    public LiveData<ViewCommand.ResIdCommand> observeShareCommands();

    public LiveData<ViewCommand.ResIdCommand> observeSuccessCommands();

    public void showQrCodeScanner();

    public LiveData<ViewCommand.ShowListCommand> observeToastCommands();

    public void onRetryClicked();

    public void start();

    public void hideLoading();

    public LiveData<ViewCommand.NavigateCommand> observeNavigateCommands();

    /** Progress shown (loading view visible) and hidden. */
    public LiveData<Boolean> observeScrollCommands();

    public LiveData<Boolean> observeHideKeyboardCommands();

    /** The sheet closes once the view model has navigated on. */
    public LiveData<Boolean> observeBackCommands();
}
