/*
 * Builds FirmwareUpdateViewModel instances for Dagger. Each get() constructs a new view model from
 * the Application, then sets its repository and dispatcher fields through
 * FirmwareViewModelInjector. The providers are only stored, and are queried anew each time an
 * instance is made.
 */
package app.firmware2;

import android.app.Application;

import app.core2.CoroutineDispatchers;
import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.bluetooth.beacon.firmware.ui.FirmwareUpdateViewModel;

import dagger.internal.Factory;

public final class FirmwareViewModelFactory implements Factory<FirmwareUpdateViewModel> {
  private final Provider<Application> applicationProvider;
  private final Provider<CoroutineDispatchers> bleProvider;
  private final Provider<PetRepository> serviceProvider;

  /**
   * Argument order is application, repository, dispatchers, unlike the field order; create and
   * newInstance keep this same argument order.
   */
  public FirmwareViewModelFactory(Provider<Application> applicationProvider, Provider<PetRepository> serviceProvider, Provider<CoroutineDispatchers> bleProvider) {
    this.applicationProvider = applicationProvider;
    this.serviceProvider = serviceProvider;
    this.bleProvider = bleProvider;
  }

  @Override
  public FirmwareUpdateViewModel get() {
    return newInstance(this.applicationProvider, this.serviceProvider, this.bleProvider);
  }

  public static FirmwareViewModelFactory create(Provider<Application> applicationProvider, Provider<PetRepository> serviceProvider, Provider<CoroutineDispatchers> bleProvider) {
    return new FirmwareViewModelFactory(applicationProvider, serviceProvider, bleProvider);
  }

  /**
   * The repository and dispatchers are set after construction, so they are still unset while the
   * view model's constructor runs.
   */
  public static FirmwareUpdateViewModel newInstance(Provider<Application> application, Provider<PetRepository> service, Provider<CoroutineDispatchers> ble) {
    FirmwareUpdateViewModel firmwareUpdateViewModel = new FirmwareUpdateViewModel(application.get());
    FirmwareViewModelInjector.injectService(firmwareUpdateViewModel, service.get());
    FirmwareViewModelInjector.injectManager(firmwareUpdateViewModel, ble.get());
    return firmwareUpdateViewModel;
  }
}
