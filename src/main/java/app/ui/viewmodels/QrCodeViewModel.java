package app.ui.viewmodels;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;

import base.BaseView;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import org.jetbrains.annotations.NotNull;

/**
 * Contract between the QR screen and its view model. Every getter returns a non-null LiveData of
 * view commands. Implementors also take on the InfoActionCallback and BaseView methods.
 */
public interface QrCodeViewModel extends InfoActionCallback, BaseView {
   @NotNull
   LiveData<ViewCommand.ShowListCommand> getAddressListCommand();

   @NotNull
   LiveData<QrCodeDto> getQrCodeData();

   @NotNull
   LiveData<ViewCommand.ImageLoadCommand> getIconCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getHeaderCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getSecondLineCommand();

   @NotNull
   LiveData<ViewCommand.ShowTextCommand> getTextCommand2();

   @NotNull
   LiveData<ViewCommand.ImageLoadCommand> getImageCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getSupportCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getPetListCommand();

   @NotNull
   LiveData<ViewCommand.ShowPopupCommand> getPopupCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getNameListCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getTitleCommand();

   @NotNull
   LiveData<ViewCommand.SetProgressCommand> getProgressCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getFooterCommand();

   @NotNull
   LiveData<ViewCommand.ShowTextCommand> getFooterTextCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getLeftListCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getRightListCommand();

   @NotNull
   LiveData<ViewCommand.ShowListCommand> getOptionsCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getCancelCommand();

   @NotNull
   LiveData<ViewCommand.ResIdCommand> getSubtitleCommand();

   /**
    * Binds a scanned code with its two accompanying values; none of the three may be null.
    */
   void bindScannedQrCode(@NotNull MelmenoQrCodeDto qrCode, @NotNull String firstValue, @NotNull String secondValue);

   /**
    * Called when the user asks to scan again.
    */
   void onScanAgain();
}
