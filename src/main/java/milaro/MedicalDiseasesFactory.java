/*
 * Dagger factory that builds a new MilaRoDiseasesRepository from the PetRepository its provider
 * returns.
 */
package milaro;

import com.bralator.melmeno.pet.medical_profile.diseases.MilaRoDiseasesRepository;

import app.pet.data.PetRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MedicalDiseasesFactory implements Factory<MilaRoDiseasesRepository> {
  private final Provider<PetRepository> provider;

  public MedicalDiseasesFactory(Provider<PetRepository> provider) {
    this.provider = provider;
  }

  @Override
  public MilaRoDiseasesRepository get() {
    return provideInstance(provider);
  }

  public static MedicalDiseasesFactory create(Provider<PetRepository> provider) {
    return new MedicalDiseasesFactory(provider);
  }

  /**
   * Each call asks the provider again and creates a new repository, so any sharing of instances
   * depends on the provider; this factory caches nothing.
   */
  public static MilaRoDiseasesRepository provideInstance(Provider<PetRepository> provider) {
    return new MilaRoDiseasesRepository(provider.get());
  }
}
