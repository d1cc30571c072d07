/*
 * Creates AddMedicalRecordUseCase objects: a PetRepository from its provider goes to the
 * constructor, then UseCaseInjector sets the BackendRequestHandler on the new object. get
 * delegates to the static newInstance, and create only wraps the providers, so each get calls both
 * providers again and returns a new use case.
 */
package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

public final class AddMedicalRecordUseCaseFactory implements Factory<AddMedicalRecordUseCase> {
  /**
   * Source of the PetRepository that the use case forwards export requests to.
   */
  private final Provider<PetRepository> petRepositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public AddMedicalRecordUseCaseFactory(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.petRepositoryProvider = petRepositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public AddMedicalRecordUseCase get() {
    return newInstance(petRepositoryProvider, dispatcherProvider);
  }

  public static AddMedicalRecordUseCaseFactory create(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new AddMedicalRecordUseCaseFactory(petRepositoryProvider, dispatcherProvider);
  }

  public static AddMedicalRecordUseCase newInstance(Provider<PetRepository> petRepositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    AddMedicalRecordUseCase instance = new AddMedicalRecordUseCase(petRepositoryProvider.get());
    // Member injection happens before the return, so callers receive the use case with its request
    // handler already supplied.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
