/*
 * Declares the contract between the QR scanner screen and its logic. The screen observes LiveData
 * streams for commands, scan state and the loaded QR code configuration, and reports back through
 * three inputs: a scanned barcode, a request to resume scanning, and torch on or off.
 */
package qrcode.scanner;

import androidx.lifecycle.LiveData;

import app.dialog.InfoActionCallback;
import app.scan.ScanState;

import com.bralator.melmeno.qr_codes.qr_code_configuration.model.MelmenoQrCodeDto;
import com.bralator.melmeno.social.ui.fragment.ViewCommand;

import base.BaseView;

import barcode.Barcode;

public interface QrScannerView extends BaseView, InfoActionCallback {

  LiveData<ViewCommand.DismissAll> getScanResultCommand();

  LiveData<MelmenoQrCodeDto> getQrCodeConfig();

  LiveData<ViewCommand.DismissAll> getDismissCommand();

  LiveData<ViewCommand.DismissAll> getErrorCommand();

  LiveData<ViewCommand.ShowPopupCommand> getToastCommand();

  LiveData<ViewCommand.DismissAll> getNavigateCommand();

  LiveData<ViewCommand.DismissAll> getNavigateBackCommand();

  LiveData<ScanState> getUiState();

  void onBarcodeScanned(final Barcode barcode);

  void resumeScanning();

  void setTorchEnabled(boolean enabled);
}
