package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates SaveMedicalRecordUseCase objects: the PetRepository is given to the constructor, then
 * UseCaseInjector sets the BackendRequestHandler on the new object. get delegates to the static
 * newInstance, so each call asks both providers again and returns a separate use case.
 */
public final class SaveMedicalRecordUseCaseFactory implements Factory<SaveMedicalRecordUseCase> {
  /**
   * Supplies the PetRepository that receives the update request.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public SaveMedicalRecordUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SaveMedicalRecordUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static SaveMedicalRecordUseCaseFactory create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new SaveMedicalRecordUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static SaveMedicalRecordUseCase newInstance(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    SaveMedicalRecordUseCase instance = new SaveMedicalRecordUseCase(petRepositoryProvider.get());
    // Injection runs after construction and before return, so the use case is complete when handed
    // out.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
