/*
 * Dagger factory for GetConversationByKeyUseCase. create only stores the ChatApi provider. Each
 * get() goes through newInstance, which queries the provider and wraps its result in a new use
 * case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetConversationByKeyUseCaseFactory implements Factory<GetConversationByKeyUseCase> {
   private final Provider<ChatApi> provider;

   public GetConversationByKeyUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetConversationByKeyUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetConversationByKeyUseCaseFactory(provider);
   }

   public static GetConversationByKeyUseCase newInstance(Provider<ChatApi> provider) {
      return new GetConversationByKeyUseCase(provider.get());
   }

   @Override
   public GetConversationByKeyUseCase get() {
      return newInstance(this.provider);
   }
}
