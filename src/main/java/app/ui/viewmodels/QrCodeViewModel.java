/*
 * Declares the state a QR code screen's view model exposes and the inputs it accepts: LiveData
 * streams of ViewCommand values for text lists, single texts, images, resource-id based
 * visibility, popups and progress backgrounds, one stream of QrCodeDto, and two input methods. It
 * also extends InfoActionCallback and BaseView, so an implementation must provide their members as
 * well.
 */
package app.ui.viewmodels;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import base.BaseView;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import org.jetbrains.annotations.NotNull;

public interface QrCodeViewModel extends InfoActionCallback, BaseView {
   /**
    * Every getter returns LiveData, whose setValue and postValue are not public, so code holding
    * only this interface can observe values but cannot set them.
    */
   @NotNull
   LiveData<ViewCommand.ShowListCommand> getActionsTitleTexts();

   @NotNull
   LiveData<QrCodeDto> getQrCodeData();

   @NotNull
   LiveData<ViewCommand.ImageLoadCommand> getPatternImage();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getInfoVisibility();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getNameplatePreviewVisibility();

   @NotNull
   LiveData<ViewCommand.ShowTextCommand> getNameplateLine1();

   @NotNull
   LiveData<ViewCommand.ImageLoadCommand> getQrCodeImage();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getActionsVisibility();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getActionsMessageTexts();

   @NotNull
   LiveData<ViewCommand.ShowPopupCommand> getPopupCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getActionButtonTexts();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getCancelButtonVisibility();

   @NotNull
   LiveData<ViewCommand.SetProgressCommand> getButtonBackground();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getFooterVisibility();

   @NotNull
   LiveData<ViewCommand.ShowTextCommand> getNameplateLine2();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getTitleTexts();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getDescriptionTexts();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getPrimaryButtonTexts();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getExtraViewVisibility();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getActionButtonVisibility();

   /**
    * All three arguments are marked non-null; the interface places no other rule on them.
    */
   void bindScannedQrCode(@NotNull MelmenoQrCodeDto qrCode, @NotNull String firstValue, @NotNull String secondValue);

   void onScanAgain();
}
