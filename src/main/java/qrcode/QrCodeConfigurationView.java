/*
 * Contract for the QR-code configuration screen's view model, which also serves as a toolbar
 * callback. The screen observes LiveData for list and navigation commands, close requests, the
 * current QR code and the title. It calls the void methods to share, load, show or update a code,
 * show pet details, set save enablement, and restore saved Bundle state.
 */
package qrcode;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

public interface QrCodeConfigurationView extends BaseView, Toolbar.ToolbarCallback {
    void restoreState(Bundle state);

    LiveData<ViewCommand.ShowListCommand> observeCommands();

    LiveData<Boolean> closeCommands();

    LiveData<ViewCommand.NavigateCommand> navigationCommands();

    LiveData<QrCodeDto> observeQrCodeDto();

    LiveData<String> observeTitle();

    void shareQrCode();

    void showLoading();

    void showQrCode(QrCodeDto dto);

    void setScannerLauncher(androidx.activity.result.ActivityResult launcher);

    void finishScreen();

    void showMelmenoQrCode(MelmenoQrCodeDto dto);

    void showPetDetails(PetDetailsDto dto);

    void updateQrCode(QrCodeDto dto);

    void setSaveEnabled(boolean enabled);
}
