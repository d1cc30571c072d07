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
     * Asks to confirm detaching the code from the pet.
     */
    void confirmDetach();

    /**
     * Sets the code as the pet's selected one (the first button).
     */
    void dismissDialog();

    /**
     * Unsets the code as the pet's selected one (the second button).
     */
    void navigateBack();

    /**
     * Saves the qr code with the pet it is on.
     *
     * @param qrCodeDto          the {@link QrCodeDto}
     * @param petId              the pet's id
     * @param petName            the pet's name
     */
    void saveQrCode(QrCodeDto qrCodeDto, String petId, String petName);

    /**
     * Observes the nameplate's visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeNameplateVisibility();

    /**
     * Observes the bottom button's progress visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeBottomButtonProgress();

    /**
     * Observes the detach button's text.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowListCommand> observeDetachButtonText();

    /**
     * Observes the unselected button's visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeUnselectedVisibility();

    /**
     * Observes the QR code image.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ImageLoadCommand> observeQrImage();

    /**
     * Observes the selected button's visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeSelectedVisibility();

    /**
     * Observes the top button's progress visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeTopButtonProgress();

    /**
     * Observes the nameplate's second line.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowTextCommand> observeSecondLine();

    /**
     * Observes the nameplate's first line.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowTextCommand> observeFirstLine();

    /**
     * Observes the nameplate pattern image.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ImageLoadCommand> observeNameplateImage();

    /**
     * Observes the detach confirmation popup.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ShowPopupCommand> observeDetachConfirmation();

    /**
     * Observes the TelvoNia image's visibility.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.ResIdCommand> observeTelvoNiaVisibility();

    /**
     * Observes the close command.
     *
     * @return the {@link LiveData} of commands
     */
    LiveData<ViewCommand.DismissAll> observeClose();

}
