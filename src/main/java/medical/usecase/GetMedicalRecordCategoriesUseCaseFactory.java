package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates GetMedicalRecordCategoriesUseCase objects by passing a PetRepository to the constructor
 * and then letting UseCaseInjector set the BackendRequestHandler. get and the static newInstance
 * share this sequence, and create only stores the two providers, so each get call asks both
 * providers again and returns a new use case.
 */
public final class GetMedicalRecordCategoriesUseCaseFactory implements Factory<GetMedicalRecordCategoriesUseCase> {
  /**
   * Supplies the PetRepository whose cached category lookup the use case calls.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public GetMedicalRecordCategoriesUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMedicalRecordCategoriesUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordCategoriesUseCaseFactory create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new GetMedicalRecordCategoriesUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordCategoriesUseCase newInstance(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    GetMedicalRecordCategoriesUseCase instance = new GetMedicalRecordCategoriesUseCase(petRepositoryProvider.get());
    // The handler is injected before return, so no caller receives a use case without it.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
