/*
 * Creates a fresh PetWeightViewModel on every get(), and caches nothing between calls. newInstance
 * builds it from the Application and PetRepository providers, then sets the AnalyticsRepository
 * from the third provider through LocationHistoryInjectorHelper. That analytics value is therefore
 * filled in only after the constructor has returned. create is a static shortcut that builds the
 * factory from the same three providers.
 */
package petweight;

import android.app.Application;

import analytics.AnalyticsRepository;
import app.pet.data.PetRepository;
import com.bralator.melmeno.pet.add_flow.pet_weight.PetWeightViewModel;
import app.di3.Factory;
import javax.inject.Provider;
import base.LocationHistoryInjectorHelper;

public final class PetWeightViewModel_Factory implements Factory<PetWeightViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PetRepository> repositoryProvider;

  private final Provider<AnalyticsRepository> coordinatorProvider;

  public PetWeightViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> coordinatorProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
    this.coordinatorProvider = coordinatorProvider;
  }

  public static PetWeightViewModel newInstance(Provider<Application> applicationProvider,
      Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> coordinatorProvider) {
    // Each provider is read once per build; if either one throws, no instance is returned and
    // analytics is never fetched.
    PetWeightViewModel instance = new PetWeightViewModel(applicationProvider.get(), repositoryProvider.get());
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, coordinatorProvider.get());
    return instance;
  }

  public static PetWeightViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PetRepository> repositoryProvider, Provider<AnalyticsRepository> coordinatorProvider) {
    return new PetWeightViewModel_Factory(applicationProvider, repositoryProvider, coordinatorProvider);
  }

  @Override
  public PetWeightViewModel get() {
    return newInstance(applicationProvider, repositoryProvider, coordinatorProvider);
  }
}
