package medical.usecase;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import medical2.MedicalDocumentRemoteSource;

import app.di3.Factory;

/**
 * Creates DeleteDocumentUseCase objects from a MedicalDocumentRemoteSource provider and a
 * BackendRequestHandler provider. The remote source goes to the constructor; UseCaseInjector then
 * sets the handler on the built object. get runs the same static newInstance path, so every call
 * queries both providers and yields a separate use case.
 */
public final class DeleteDocumentUseCaseFactory implements Factory<DeleteDocumentUseCase> {
  /**
   * Supplies the remote source the use case sends document ids to.
   */
  private final Provider<MedicalDocumentRemoteSource> repositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public DeleteDocumentUseCaseFactory(Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public DeleteDocumentUseCase get() {
    return newInstance(repositoryProvider, dispatcherProvider);
  }

  public static DeleteDocumentUseCaseFactory create(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new DeleteDocumentUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static DeleteDocumentUseCase newInstance(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    DeleteDocumentUseCase instance = new DeleteDocumentUseCase(repositoryProvider.get());
    // Construction must come first because the injector needs an existing instance; the handler is
    // set before the object leaves this method.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
