/*
 * Builds an ImageRepository from six injected providers. create only stores the providers in a new
 * factory, and get passes them to the static newInstance. newInstance resolves the Context,
 * BackendRequestHandler, CoroutineDispatchers and AuthManager providers with get() on every call.
 * The ImageApi and ImageUploadApi providers are not resolved there; they are passed on wrapped by
 * SingleCheck.ofProvider.
 */
package app.di.provider;

import android.content.Context;

import javax.inject.Provider;

import image.api.ImageApi;
import image.api.ImageUploadApi;

import api.BackendRequestHandler;

import app.auth.AuthManager;
import app.core2.CoroutineDispatchers;

import app.di3.Factory;
import app.di3.SingleCheck;

public final class ServiceFactory implements Factory<ImageRepository> {
  private final Provider<Context> contextProvider;

  /**
   * Despite its name this holds the ImageApi provider, which newInstance wraps rather than
   * resolves.
   */
  private final Provider<ImageApi> repositoryProvider;

  private final Provider<ImageUploadApi> settingsProvider;

  private final Provider<BackendRequestHandler> cacheProvider;

  private final Provider<CoroutineDispatchers> clientProvider;

  private final Provider<AuthManager> tokenProvider;

  public ServiceFactory(Provider<Context> contextProvider,
      Provider<ImageApi> repositoryProvider, Provider<ImageUploadApi> settingsProvider,
      Provider<BackendRequestHandler> cacheProvider, Provider<CoroutineDispatchers> clientProvider,
      Provider<AuthManager> tokenProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.clientProvider = clientProvider;
    this.tokenProvider = tokenProvider;
  }

  public static ImageRepository newInstance(Provider<Context> context,
      Provider<ImageApi> repository, Provider<ImageUploadApi> settings,
      Provider<BackendRequestHandler> cache, Provider<CoroutineDispatchers> client,
      Provider<AuthManager> token) {
    // The argument order must match the ImageRepository constructor: context, ImageApi,
    // ImageUploadApi, request handler, dispatchers, auth manager. The four get() calls run each
    // time this method runs.
    return new ImageRepository(context.get(), SingleCheck.ofProvider(repository), SingleCheck.ofProvider(settings), cache.get(), client.get(), token.get());
  }

  public static ServiceFactory create(Provider<Context> contextProvider,
      Provider<ImageApi> repositoryProvider, Provider<ImageUploadApi> settingsProvider,
      Provider<BackendRequestHandler> cacheProvider, Provider<CoroutineDispatchers> clientProvider,
      Provider<AuthManager> tokenProvider) {
    // Nothing is resolved here, so a provider that fails only fails later, when get() is called.
    return new ServiceFactory(contextProvider, repositoryProvider, settingsProvider, cacheProvider, clientProvider, tokenProvider);
  }

  @Override
  public ImageRepository get() {
    // No instance is cached, so each call builds a separate repository.
    return newInstance(contextProvider, repositoryProvider, settingsProvider, cacheProvider, clientProvider, tokenProvider);
  }
}
