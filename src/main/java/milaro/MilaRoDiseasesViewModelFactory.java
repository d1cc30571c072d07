/*
 * Creates MilaRoDiseasesViewModel for Dagger in two steps. The diseases and pet repositories go
 * into the constructor, and the analytics repository is then injected into the built object
 * through LocationHistoryInjectorHelper. get() delegates to provideInstance, so both entry points
 * build the view model the same way and create() only wraps the three providers.
 */
package milaro;

import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesRepository;
import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MilaRoDiseasesViewModelFactory implements Factory<MilaRoDiseasesViewModel> {
  private final Provider<MilaRoDiseasesRepository> diseasesProvider;

  private final Provider<PetRepository> petProvider;

  private final Provider<AnalyticsRepository> analyticsProvider;

  public MilaRoDiseasesViewModelFactory(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> analyticsProvider) {
    this.diseasesProvider = diseasesProvider;
    this.petProvider = petProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public MilaRoDiseasesViewModel get() {
    return provideInstance(diseasesProvider, petProvider, analyticsProvider);
  }

  public static MilaRoDiseasesViewModel provideInstance(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> analyticsProvider) {
    // The diseases repository is passed first and the pet repository second, the same order in
    // which this factory's constructor takes their providers.
    MilaRoDiseasesViewModel instance = new MilaRoDiseasesViewModel(diseasesProvider.get(), petProvider.get());
    // The analytics repository is set only after construction, so the view model's constructor
    // cannot use the value written here.
    LocationHistoryInjectorHelper.inject(instance, analyticsProvider.get());
    return instance;
  }

  public static MilaRoDiseasesViewModelFactory create(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> analyticsProvider) {
    return new MilaRoDiseasesViewModelFactory(diseasesProvider, petProvider, analyticsProvider);
  }
}
