/*
 * Stores the given ViewModelProvider.Factory straight into the firmware update activity's
 * viewModelFactory field, which must happen before the activity reads it.
 */
package app.firmware2;

import androidx.lifecycle.ViewModelProvider;

import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateActivity;

public final class FirmwareUpdateInjector {
  public static void injectViewModelFactory(FirmwareUpdateActivity firmwareUpdateActivity, ViewModelProvider.Factory viewModelFactory) {
    firmwareUpdateActivity.viewModelFactory = viewModelFactory;
  }
}
