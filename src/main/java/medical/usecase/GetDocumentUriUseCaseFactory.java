package medical.usecase;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import medical2.MedicalDocumentRemoteSource;

import app.di3.Factory;

/**
 * Creates GetDocumentUriUseCase objects: the remote source from its provider is passed to the
 * constructor, and UseCaseInjector then supplies the BackendRequestHandler. Both get and the
 * static newInstance follow that order, so each get produces a fresh use case from fresh provider
 * calls.
 */
public final class GetDocumentUriUseCaseFactory implements Factory<GetDocumentUriUseCase> {
  /**
   * Provides the remote source the use case forwards document dtos to.
   */
  private final Provider<MedicalDocumentRemoteSource> repositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public GetDocumentUriUseCaseFactory(Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public GetDocumentUriUseCase get() {
    return newInstance(repositoryProvider, dispatcherProvider);
  }

  public static GetDocumentUriUseCaseFactory create(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new GetDocumentUriUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static GetDocumentUriUseCase newInstance(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    GetDocumentUriUseCase instance = new GetDocumentUriUseCase(repositoryProvider.get());
    // Setting the handler after construction means the returned use case already holds both its
    // remote source and its request handler.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
