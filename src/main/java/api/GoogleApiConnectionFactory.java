/*
 * Injection factory that builds a new BackendRequestHandler around an ErrorResponseMapper each
 * time get() runs. get delegates to the static provideInstance, and create only wraps the
 * provider.
 */
package api;

import javax.inject.Provider;
import app.di3.Factory;

public final class GoogleApiConnectionFactory implements Factory<BackendRequestHandler> {
  private final Provider<ErrorResponseMapper> provider;

  public GoogleApiConnectionFactory(Provider<ErrorResponseMapper> provider) {
    super();
    this.provider = provider;
  }

  public static GoogleApiConnectionFactory create(Provider<ErrorResponseMapper> provider) {
    return new GoogleApiConnectionFactory(provider);
  }

  public static BackendRequestHandler provideInstance(Provider<ErrorResponseMapper> provider) {
    return new BackendRequestHandler(provider.get());
  }

  @Override
  public BackendRequestHandler get() {
    return provideInstance(this.provider);
  }
}
