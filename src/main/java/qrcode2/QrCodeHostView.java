/*
 * Contract between a QR code host screen and its logic. Imperative calls switch between loading,
 * empty, error, pet-detail and several QR code displays. LiveData getters expose ViewCommand and
 * QrCodeDto streams for observers, and the interface also inherits BaseView and the toolbar
 * callback.
 */
package qrcode2;

import android.os.Bundle;

import androidx.lifecycle.LiveData;

import com.bralator.melmeno.pet.dto.PetDetailsDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;
import com.bralator.melmeno.ui.Toolbar;

import base.BaseView;

import kotlin.Unit;

public interface QrCodeHostView extends BaseView, Toolbar.ToolbarCallback {
   /**
    * Carries ViewCommand.SetIcon, the same type observeQrCodeState emits.
    */
   LiveData<ViewCommand.SetIcon> observeNavigation();

   /**
    * Typed to ViewCommand.Dismiss only; observeDismiss separately emits Unit.
    */
   LiveData<ViewCommand.Dismiss> observeViewCommands();

   void showLoading();

   void hideLoading();

   void showEmptyState();

   void dismissDialog();

   void showError();

   void showPetDetails(PetDetailsDto petDetails);

   void showPairingQrCode(MelmenoQrCodeDto qrCode);

   void showQrCodeDetails(MelmenoQrCodeDto qrCode);

   void showQrCode(QrCodeDto qrCode);

   void restoreState(Bundle bundle);

   LiveData<ViewCommand.SetIcon> observeQrCodeState();

   LiveData<QrCodeDto> observeQrCode();

   LiveData<ViewCommand.SetColor> observeErrors();

   LiveData<ViewCommand.SetTitle> observeCommands();

   LiveData<ViewCommand.NavigateCommand> observeScreenCommands();

   /** One step back: the host pops its stack, or closes when nothing is stacked. */
   LiveData<Unit> observeBackNavigation();

   /** Closes the whole host. */
   LiveData<Unit> observeDismiss();
}
