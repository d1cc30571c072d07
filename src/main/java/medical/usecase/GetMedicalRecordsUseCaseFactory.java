package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates GetMedicalRecordsUseCase objects by constructing the use case with a PetRepository and
 * then having UseCaseInjector set the BackendRequestHandler. The static newInstance holds that
 * sequence and get simply calls it, so each get asks both providers again for a fresh use case.
 */
public final class GetMedicalRecordsUseCaseFactory implements Factory<GetMedicalRecordsUseCase> {
  /**
   * Supplies the PetRepository the record list is read from.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public GetMedicalRecordsUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetMedicalRecordsUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordsUseCaseFactory create(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new GetMedicalRecordsUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static GetMedicalRecordsUseCase newInstance(
      Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    GetMedicalRecordsUseCase instance = new GetMedicalRecordsUseCase(petRepositoryProvider.get());
    // Injecting before return keeps every returned use case supplied with its request handler.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
