package medical.usecase;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import javax.inject.Provider;

import medical2.MedicalDocumentRemoteSource;

import app.di3.Factory;

/**
 * Creates UploadDocumentUseCase objects: the MedicalDocumentRemoteSource goes to the constructor,
 * then UseCaseInjector sets the BackendRequestHandler. get runs the same static newInstance path,
 * so each call asks both providers again and yields a separate use case.
 */
public final class UploadDocumentUseCaseFactory implements Factory<UploadDocumentUseCase> {
  /**
   * Supplies the remote source the upload request is submitted through.
   */
  private final Provider<MedicalDocumentRemoteSource> repositoryProvider;

  private final Provider<BackendRequestHandler> dispatcherProvider;

  public UploadDocumentUseCaseFactory(Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public UploadDocumentUseCase get() {
    return newInstance(repositoryProvider, dispatcherProvider);
  }

  public static UploadDocumentUseCaseFactory create(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    return new UploadDocumentUseCaseFactory(repositoryProvider, dispatcherProvider);
  }

  public static UploadDocumentUseCase newInstance(
      Provider<MedicalDocumentRemoteSource> repositoryProvider,
      Provider<BackendRequestHandler> dispatcherProvider) {
    UploadDocumentUseCase instance = new UploadDocumentUseCase(repositoryProvider.get());
    // Construction must precede injection because the injector needs the object; the handler is
    // set before return.
    UseCaseInjector.injectBackendRequestHandler(instance, dispatcherProvider.get());
    return instance;
  }
}
