/*
 * Dagger factory for GetConversationUseCase. create keeps the provider unqueried. Each get() calls
 * newInstance, which fetches a ChatApi and builds a new use case, so nothing is cached.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationUseCaseFactory implements Factory<GetConversationUseCase> {
   private final Provider<ChatApi> provider;

   public GetConversationUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetConversationUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetConversationUseCaseFactory(provider);
   }

   public static GetConversationUseCase newInstance(Provider<ChatApi> provider) {
      return new GetConversationUseCase(provider.get());
   }

   @Override
   public GetConversationUseCase get() {
      return newInstance(this.provider);
   }
}
