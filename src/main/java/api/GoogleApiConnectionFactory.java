package api;

import ay.a_2;
import app.di3.e_2;

/**
 * Despite its name, get() builds a new BackendRequestHandler every time, from a freshly fetched
 * ErrorResponseMapper. Nothing is cached.
 */
public final class GoogleApiConnectionFactory implements e_2<BackendRequestHandler> {
  private final a_2<ErrorResponseMapper> provider;

  public GoogleApiConnectionFactory(a_2<ErrorResponseMapper> provider) {
    super();
    this.provider = provider;
  }

  public static GoogleApiConnectionFactory create(a_2<ErrorResponseMapper> provider) {
    return new GoogleApiConnectionFactory(provider);
  }

  public static BackendRequestHandler provideInstance(a_2<ErrorResponseMapper> provider) {
    return new BackendRequestHandler(provider.get());
  }

  @Override
  public BackendRequestHandler get() {
    return provideInstance(this.provider);
  }
}
