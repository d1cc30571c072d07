package milaro;

import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesRepository;
import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesViewModel;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory without caching: each get() builds a new view model from the diseases repository
 * and the PetRepository, then member-injects analytics.
 */
public final class MilaRoDiseasesViewModelFactory implements Factory<MilaRoDiseasesViewModel> {
  private final Provider<MilaRoDiseasesRepository> diseasesProvider;

  private final Provider<PetRepository> petProvider;

  /**
   * Despite its name, this provides the AnalyticsRepository used for member injection, not a
   * constructor argument.
   */
  private final Provider<AnalyticsRepository> sessionProvider;

  public MilaRoDiseasesViewModelFactory(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> sessionProvider) {
    this.diseasesProvider = diseasesProvider;
    this.petProvider = petProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public MilaRoDiseasesViewModel get() {
    return provideInstance(diseasesProvider, petProvider, sessionProvider);
  }

  public static MilaRoDiseasesViewModel provideInstance(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> sessionProvider) {
    // Constructor order: diseases repository first, then PetRepository.
    MilaRoDiseasesViewModel instance = new MilaRoDiseasesViewModel(diseasesProvider.get(), petProvider.get());
    // Must follow construction. Skipping it leaves the view model without its analytics
    // repository.
    LocationHistoryInjectorHelper.inject(instance, sessionProvider.get());
    return instance;
  }

  public static MilaRoDiseasesViewModelFactory create(
      Provider<MilaRoDiseasesRepository> diseasesProvider,
      Provider<PetRepository> petProvider, Provider<AnalyticsRepository> sessionProvider) {
    return new MilaRoDiseasesViewModelFactory(diseasesProvider, petProvider, sessionProvider);
  }
}
