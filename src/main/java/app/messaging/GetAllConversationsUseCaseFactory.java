/*
 * Dagger factory for GetAllConversationsUseCase. create stores the ChatApi provider. get()
 * delegates to newInstance, which queries the provider on every call and builds a fresh use case
 * around the result.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetAllConversationsUseCaseFactory implements Factory<GetAllConversationsUseCase> {
   private final Provider<ChatApi> provider;

   public GetAllConversationsUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetAllConversationsUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetAllConversationsUseCaseFactory(provider);
   }

   public static GetAllConversationsUseCase newInstance(Provider<ChatApi> provider) {
      return new GetAllConversationsUseCase(provider.get());
   }

   @Override
   public GetAllConversationsUseCase get() {
      return newInstance(this.provider);
   }
}
