/*
 * Supplies the ChatApi REST service by resolving a Retrofit from its provider and passing it to
 * CommunicationModule.provideCommunicationRestService, which calls retrofit.create(ChatApi.class).
 * Each get() resolves the provider again and asks the module for a service.
 */
package injection;

import chat.api.ChatApi;
import app.di3.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class CommunicationRestServiceFactory implements Factory<ChatApi> {
   private final CommunicationModule module;
   private final Provider<Retrofit> retrofitProvider;

   public CommunicationRestServiceFactory(CommunicationModule module, Provider<Retrofit> retrofitProvider) {
      this.module = module;
      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public ChatApi get() {
      return provideFromProvider(this.module, this.retrofitProvider);
   }

   public static CommunicationRestServiceFactory create(CommunicationModule module, Provider<Retrofit> retrofitProvider) {
      return new CommunicationRestServiceFactory(module, retrofitProvider);
   }

   public static ChatApi provideFromProvider(CommunicationModule module, Provider<Retrofit> retrofitProvider) {
      // The Retrofit provider is resolved on every call, not cached in this class.
      return provideRestServiceFromRetrofit(module, retrofitProvider.get());
   }

   public static ChatApi provideRestServiceFromRetrofit(CommunicationModule module, Retrofit retrofit) {
      // A null service from the module raises a NullPointerException with this message.
      return Preconditions.checkNotNull(module.provideCommunicationRestService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
   }
}
