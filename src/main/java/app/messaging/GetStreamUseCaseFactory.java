/*
 * Dagger factory for GetStreamUseCase. create stores the provider without querying it. Each get()
 * runs newInstance, which takes a ChatApi from the provider and builds a new use case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetStreamUseCaseFactory implements Factory<GetStreamUseCase> {
   private final Provider<ChatApi> provider;

   public GetStreamUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetStreamUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetStreamUseCaseFactory(provider);
   }

   public static GetStreamUseCase newInstance(Provider<ChatApi> provider) {
      return new GetStreamUseCase(provider.get());
   }

   @Override
   public GetStreamUseCase get() {
      return newInstance(this.provider);
   }
}
