/*
 * Supplies SocialApi on each get() by reading a Retrofit from its provider and calling
 * SocialModule.provideSocialPrefsApi, without caching the result. proxyProvideSocialPrefsApi makes
 * the module call and applies Preconditions.checkNotNull, so a null service throws a
 * NullPointerException with the fixed message. Both get() and the static provideSocialPrefsApi go
 * through it.
 */
package social.di;

import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import social.api.SocialApi;

public final class SocialPrefsApiFactory implements Factory<SocialApi> {
  private final SocialModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocialPrefsApiFactory(SocialModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static SocialApi proxyProvideSocialPrefsApi(SocialModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSocialPrefsApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SocialPrefsApiFactory create(SocialModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SocialPrefsApiFactory(module, retrofitProvider);
  }

  public static SocialApi provideSocialPrefsApi(SocialModule instance,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSocialPrefsApi(instance, retrofitProvider.get());
  }

  @Override
  public SocialApi get() {
    return provideSocialPrefsApi(module, retrofitProvider);
  }
}
