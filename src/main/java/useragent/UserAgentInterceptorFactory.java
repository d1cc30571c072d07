/*
 * Dependency-injection factory for UserAgentInterceptor. Each get builds a new interceptor from
 * the UserAgentCreator its provider returns at that moment, so a creator with an empty user agent
 * makes get throw IllegalArgumentException.
 */
package useragent;

import app.di3.Factory;

import javax.inject.Provider;

public final class UserAgentInterceptorFactory implements Factory<UserAgentInterceptor> {
  private final Provider<UserAgentCreator> userAgentCreatorProvider;

  public UserAgentInterceptorFactory(Provider<UserAgentCreator> userAgentCreatorProvider) {
    this.userAgentCreatorProvider = userAgentCreatorProvider;
  }

  public static UserAgentInterceptorFactory create(
      Provider<UserAgentCreator> userAgentCreatorProvider) {
    return new UserAgentInterceptorFactory(userAgentCreatorProvider);
  }

  public static UserAgentInterceptor newInstance(
      Provider<UserAgentCreator> userAgentCreatorProvider) {
    return new UserAgentInterceptor(userAgentCreatorProvider.get());
  }

  @Override
  public UserAgentInterceptor get() {
    return newInstance(userAgentCreatorProvider);
  }
}
