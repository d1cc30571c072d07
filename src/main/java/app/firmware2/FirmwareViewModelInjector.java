/*
 * Sets the repository and dispatchers fields of an already constructed FirmwareUpdateViewModel.
 * FirmwareViewModelFactory calls injectService first, then injectManager.
 */
package app.firmware2;

import app.core2.CoroutineDispatchers;
import app.pet.data.PetRepository;

import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel;

public final class FirmwareViewModelInjector {
  public static void injectService(FirmwareUpdateViewModel viewModel, PetRepository service) {
    viewModel.petRepo = service;
  }

  public static void injectManager(FirmwareUpdateViewModel viewModel, CoroutineDispatchers ble) {
    viewModel.dispatchers = ble;
  }
}
