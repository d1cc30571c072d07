/*
 * Dagger factory for GetMessageStreamUseCase. create only holds the provider. get() delegates to
 * newInstance, which fetches a ChatApi on each call and wraps it in a new use case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetMessageStreamUseCaseFactory implements Factory<GetMessageStreamUseCase> {
   private final Provider<ChatApi> provider;

   public GetMessageStreamUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetMessageStreamUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetMessageStreamUseCaseFactory(provider);
   }

   public static GetMessageStreamUseCase newInstance(Provider<ChatApi> provider) {
      return new GetMessageStreamUseCase(provider.get());
   }

   @Override
   public GetMessageStreamUseCase get() {
      return newInstance(this.provider);
   }
}
