/*
 * Contract for a screen listing a pet's QR codes. Beyond the item callbacks it inherits, it
 * exposes LiveData for view commands, navigation, the code list and the selected code, plus
 * methods to show details, show errors, dismiss and load.
 */
package app.qrcodes;

import androidx.lifecycle.LiveData;

import base.BaseView;
import app.qrlist.QrCodeItemListener;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import java.util.List;

public interface QrCodeListView extends QrCodeItemListener, BaseView {
    LiveData<ViewCommand.ResIdCommand> observeViewCommands();

    LiveData<ViewCommand.ResIdCommand> observeNavigation();

    LiveData<List<QrCodeDto>> observeQrCodes();

    LiveData<QrCodeDto> observeSelectedQrCode();

    void showQrCodeDetails(QrCodeDto qrCode);

    void showPetDetails(PetDetailsDto petDetails);

    void dismiss();

    void showError(String message);

    /** Loads the pet's QR codes from the server. */
    void loadData();

}
