package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates UpdateMedicalRecordUseCase objects: a PetRepository from its provider goes into the
 * constructor, after which UseCaseInjector sets the BackendRequestHandler. The static newInstance
 * holds this order and get calls it, so every get asks both providers again and returns a new use
 * case.
 */
public final class UpdateMedicalRecordUseCaseFactory implements Factory<UpdateMedicalRecordUseCase> {
  /**
   * Supplies the PetRepository that receives the pet and document ids.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public UpdateMedicalRecordUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UpdateMedicalRecordUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static UpdateMedicalRecordUseCaseFactory create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new UpdateMedicalRecordUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static UpdateMedicalRecordUseCase newInstance(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    UpdateMedicalRecordUseCase instance = new UpdateMedicalRecordUseCase(petRepositoryProvider.get());
    // The handler is injected on the constructed object, so it is present before the use case
    // leaves the factory.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
