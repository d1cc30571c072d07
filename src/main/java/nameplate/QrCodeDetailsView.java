package nameplate;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import base.BaseView;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

/**
 * Provides a contract between the view and it's view model.
 */
public interface QrCodeDetailsView extends BaseView, InfoActionCallback {

    /**
     * Refresh the qr code view.
     */
    void refreshData();

    /**
     * Dismisses the current dialog
     */
    void dismissDialog();

    /**
     * Navigates to previous view
     */
    void navigateBack();

    /**
     * Saves the qr code with the given messages.
     *
     * @param qrCodeDto          the {@link QrCodeDto}
     * @param qrCodeIntroMessage the intro message
     * @param qrCodeMainMessage  the message
     */
    void saveQrCode(QrCodeDto qrCodeDto, String qrCodeIntroMessage, String qrCodeMainMessage);

    /**
     * Observes the refresh command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeRefresh();

    /**
     * Observes the events command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeEvents();

    /**
     * Observes the banners command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowListCommand> observeBanners();

    /**
     * Observes the title command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeTitle();

    /**
     * Observes the messages command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ImageLoadCommand> observeMessages();

    /**
     * Observes the toasts command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeToasts();

    /**
     * Observes the snackbars command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeSnackbars();

    /**
     * Observes the navigation command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowTextCommand> observeNavigation();

    /**
     * Observes the info command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowTextCommand> observeInfo();

    /**
     * Observes the dialogs command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ImageLoadCommand> observeDialogs();

    /**
     * Observes the loading command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowPopupCommand> observeLoading();

    /**
     * Observes the errors command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeErrors();

    /**
     * Observes the screen state command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.DismissAll> observeScreenState();

}
