/*
 * Dagger factory for ConversationUseCase. create stores the ChatApi provider. get() and
 * newInstance query that provider each time and wrap the result in a new use case, so no instance
 * is cached here.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConversationUseCaseFactory implements Factory<ConversationUseCase> {
   private final Provider<ChatApi> provider;

   public ConversationUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static ConversationUseCaseFactory create(Provider<ChatApi> provider) {
      return new ConversationUseCaseFactory(provider);
   }

   public static ConversationUseCase newInstance(Provider<ChatApi> provider) {
      return new ConversationUseCase(provider.get());
   }

   @Override
   public ConversationUseCase get() {
      return newInstance(this.provider);
   }
}
