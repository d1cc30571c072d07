/*
 * Declares, on top of BaseView, the commands a screen's logic sends to its view. Every method
 * returns void, so nothing flows back through this interface. Scanner and loading come as
 * show/hide pairs, and the other methods push tag, pet, user, QR and Apple data or trigger
 * navigation and messages.
 */
package pet;

import app.safety.model.SafetyNumberData;

import com.bralator.melmeno.auth.dto.UserInfoDto;
import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmAppleDataDto;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;

import base.BaseView;

public interface RegisterTelvoNiaView extends BaseView {

    void showScanner();

    void hideScanner();

    void showTagRegistered();

    void showRegistrationError();

    void showTagDetails(SafetyNumberData safetyNumberData);

    void showPetType(PetType petType);

    void showUserInfo(UserInfoDto userInfo);

    void showUserProfile(UserInfoDto userInfoDto);

    void showLoading();

    void hideLoading();

    void showQrCodeConfig(MelmenoQrCodeDto config);

    void showAppleConfirmation(ConfirmAppleDataDto confirmAppleDataDto);

    void navigateToLogin();

    void navigateBack();

    void showMessage(String title, String message);
}
