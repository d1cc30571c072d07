/*
 * Dagger factory that builds a PetMapActivityViewModelImpl from a WalkController and then hands it
 * an AnalyticsRepository through LocationHistoryInjectorHelper. Every get() makes a new view model
 * and queries both providers.
 */
package petmap;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.walk.WalkController;

import javax.inject.Provider;

import com.bralator.melmeno.pet_map.PetMapActivityViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class PetMapViewModelFactory implements Factory<PetMapActivityViewModelImpl> {
  /**
   * Yields the WalkController, which is the constructor's only argument.
   */
  private final Provider<WalkController> dataSourceProvider;

  private final Provider<AnalyticsRepository> userSessionProvider;

  public PetMapViewModelFactory(Provider<WalkController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static PetMapActivityViewModelImpl createViewModel(
      Provider<WalkController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    PetMapActivityViewModelImpl viewModel = new PetMapActivityViewModelImpl(dataSourceProvider.get());
    // Happens after construction, so the view model's constructor cannot rely on the analytics
    // repository.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, userSessionProvider.get());
    return viewModel;
  }

  public static PetMapViewModelFactory create(Provider<WalkController> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Keeps the providers; neither is called until get().
    return new PetMapViewModelFactory(dataSourceProvider, userSessionProvider);
  }

  @Override
  public PetMapActivityViewModelImpl get() {
    return createViewModel(dataSourceProvider, userSessionProvider);
  }
}
