package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates GetMedicalRecordTypesUseCase objects: a PetRepository goes into the constructor, then
 * UseCaseInjector sets the BackendRequestHandler on the result. get runs the static newInstance
 * path, so every call asks both providers again and returns a distinct use case.
 */
public final class GetMedicalRecordTypesUseCaseFactory implements Factory<GetMedicalRecordTypesUseCase> {
  /**
   * Supplies the PetRepository that answers the category list request.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public GetMedicalRecordTypesUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMedicalRecordTypesUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordTypesUseCaseFactory create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new GetMedicalRecordTypesUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordTypesUseCase newInstance(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    GetMedicalRecordTypesUseCase instance = new GetMedicalRecordTypesUseCase(petRepositoryProvider.get());
    // Construction precedes injection because the injector acts on an existing object; the handler
    // is in place before return.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
