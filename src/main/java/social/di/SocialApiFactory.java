/*
 * Supplies NewPostApi by reading a Retrofit from its provider and passing it to
 * SocialModule.provideSocialApi on every get(), with no caching. The static proxyProvideSocialApi
 * wraps the module call in Preconditions.checkNotNull, so a null from the module ends in a
 * NullPointerException instead of reaching callers.
 */
package social.di;

import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import retrofit2.Retrofit;

import social.api.NewPostApi;

public final class SocialApiFactory implements Factory<NewPostApi> {
  private final SocialModule module;

  private final Provider<Retrofit> retrofitProvider;

  public SocialApiFactory(SocialModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static NewPostApi proxyProvideSocialApi(SocialModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideSocialApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SocialApiFactory create(SocialModule module,
      Provider<Retrofit> retrofitProvider) {
    return new SocialApiFactory(module, retrofitProvider);
  }

  public static NewPostApi provideSocialApi(SocialModule instance,
      Provider<Retrofit> retrofitProvider) {
    return proxyProvideSocialApi(instance, retrofitProvider.get());
  }

  @Override
  public NewPostApi get() {
    return provideSocialApi(module, retrofitProvider);
  }
}
