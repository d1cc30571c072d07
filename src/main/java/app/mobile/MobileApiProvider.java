/*
 * Turns a Retrofit instance into a NotificationDeviceApi through MobileModule.provideMobileApi.
 * get() delegates to provideMobileApi, which resolves the Retrofit from its provider, then to
 * proxyProvideMobileApi, which calls the module and rejects null with Preconditions.checkNotNull.
 */
package app.mobile;

import javax.inject.Provider;

import notifications3.NotificationDeviceApi;

import app.di3.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Supplies NotificationDeviceApi to the injector. Each get() asks retrofitProvider again and keeps nothing
 * itself.
 */
public final class MobileApiProvider implements Factory<NotificationDeviceApi> {
   private final MobileModule module;
   private final Provider<Retrofit> retrofitProvider;

   public MobileApiProvider(MobileModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public NotificationDeviceApi get() {
      return provideMobileApi(this.module, this.retrofitProvider);
   }

   public static NotificationDeviceApi provideMobileApi(MobileModule module, Provider<Retrofit> retrofitProvider) {
      return proxyProvideMobileApi(module, retrofitProvider.get());
   }

   public static NotificationDeviceApi proxyProvideMobileApi(MobileModule module, Retrofit retrofit) {
      // A null from the module raises a NullPointerException with this message instead of reaching
      // the injector.
      return Preconditions.checkNotNull(module.provideMobileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }

   /**
    * Static equivalent of the constructor; the module and provider are stored as given.
    */
   public static MobileApiProvider create(MobileModule module, Provider<Retrofit> retrofitProvider) {
      return new MobileApiProvider(module, retrofitProvider);
   }
}
