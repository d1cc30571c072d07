package medical.usecase;

import api.BackendRequestHandler;

import app.pet.data.PetRepository;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import app.di3.Factory;

/**
 * Creates GetPetUseCase objects: the PetRepository from repositoryProvider goes to the
 * constructor, then UseCaseInjector supplies the BackendRequestHandler. get and newInstance share
 * that path, so each get returns a new use case built from new provider calls.
 */
public final class GetPetUseCaseFactory implements Factory<GetPetUseCase> {
  private final Provider<PetRepository> repositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public GetPetUseCaseFactory(Provider<PetRepository> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetPetUseCase get() {
    return newInstance(repositoryProvider, dispatcherProvider);
  }

  public static GetPetUseCaseFactory create(Provider<PetRepository> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new GetPetUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static GetPetUseCase newInstance(Provider<PetRepository> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    GetPetUseCase instance = new GetPetUseCase(repositoryProvider.get());
    // The handler is set on the built instance before it is returned.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
