package app.mobile;

import ay.a_2;

import app.mobile.api.MobileApi;

import app.di3.e_2;
import app.di3.h_2;

import z00.c0_2;

/**
 * Supplies MobileApi to the injector. Each get() asks retrofitProvider again and keeps nothing
 * itself.
 */
public final class MobileApiProvider implements e_2<MobileApi> {
   private final MobileModule module;
   private final a_2<c0_2> retrofitProvider;

   public MobileApiProvider(MobileModule module, a_2<c0_2> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public MobileApi get() {
      return provideMobileApi(this.module, this.retrofitProvider);
   }

   public static MobileApi provideMobileApi(MobileModule module, a_2<c0_2> retrofitProvider) {
      return proxyProvideMobileApi(module, retrofitProvider.get());
   }

   /**
    * Static entry point for callers that already hold the dependency and need no provider.
    */
   public static MobileApi proxyProvideMobileApi(MobileModule module, c0_2 retrofit) {
      return h_2.c(module.provideMobileApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static MobileApiProvider create(MobileModule module, a_2<c0_2> retrofitProvider) {
      return new MobileApiProvider(module, retrofitProvider);
   }
}
