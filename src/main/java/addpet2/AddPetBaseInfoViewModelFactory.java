/*
 * Builds an AddPetBaseInfoViewModelImpl for Dagger. The image repository goes into the
 * constructor, and the analytics repository is then set on the finished instance through
 * LocationHistoryInjectorHelper. get() and the static provideInstance follow that one path, so
 * each call pulls a fresh value from both providers.
 */
package addpet2;

import com.bralator.melmeno.pet.add_flow.pet_base_info.AddPetBaseInfoViewModelImpl;

import base.LocationHistoryInjectorHelper;

import analytics.AnalyticsRepository;

import app.di.provider.ImageRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPetBaseInfoViewModelFactory implements Factory<AddPetBaseInfoViewModelImpl> {
  private final Provider<ImageRepository> repository;

  private final Provider<AnalyticsRepository> dispatcher;

  public AddPetBaseInfoViewModelFactory(Provider<ImageRepository> repository,
                                        Provider<AnalyticsRepository> dispatcher) {
    this.repository = repository;
    this.dispatcher = dispatcher;
  }

  @Override
  public AddPetBaseInfoViewModelImpl get() {
    return provideInstance(repository, dispatcher);
  }

  public static AddPetBaseInfoViewModelImpl provideInstance(Provider<ImageRepository> repository,
                                                            Provider<AnalyticsRepository> dispatcher) {
    // Member injection has to come after construction because the helper writes onto an existing
    // object, and the caller receives the instance only after both steps.
    AddPetBaseInfoViewModelImpl instance = new AddPetBaseInfoViewModelImpl(repository.get());
    LocationHistoryInjectorHelper.inject(instance, dispatcher.get());
    return instance;
  }

  public static AddPetBaseInfoViewModelFactory create(Provider<ImageRepository> repository,
      Provider<AnalyticsRepository> dispatcher) {
    return new AddPetBaseInfoViewModelFactory(repository, dispatcher);
  }
}
