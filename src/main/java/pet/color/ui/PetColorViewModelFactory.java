/*
 * Dagger factory that builds a PetColorViewModel from a PetRepository and then passes it an
 * AnalyticsRepository through LocationHistoryInjectorHelper. Each get() creates a new view model
 * and calls both providers.
 */
package pet.color.ui;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import javax.inject.Provider;

import com.bralator.melmeno.pet.add_flow.pet_color.PetColorViewModel;

import base.LocationHistoryInjectorHelper;

public final class PetColorViewModelFactory implements Factory<PetColorViewModel> {
  private final Provider<PetRepository> dataSourceProvider;

  /**
   * Yields the AnalyticsRepository, which only the post-construction call in createViewModel uses.
   */
  private final Provider<AnalyticsRepository> userSessionProvider;

  public PetColorViewModelFactory(Provider<PetRepository> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static PetColorViewModel createViewModel(Provider<PetRepository> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    PetColorViewModel viewModel = new PetColorViewModel(dataSourceProvider.get());
    // Runs after the constructor, so PetColorViewModel's constructor cannot rely on the analytics
    // repository.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, userSessionProvider.get());
    return viewModel;
  }

  public static PetColorViewModelFactory create(Provider<PetRepository> dataSourceProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Stores the two providers without calling either.
    return new PetColorViewModelFactory(dataSourceProvider, userSessionProvider);
  }

  @Override
  public PetColorViewModel get() {
    return createViewModel(dataSourceProvider, userSessionProvider);
  }
}
