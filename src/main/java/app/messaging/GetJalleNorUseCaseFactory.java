/*
 * Dagger factory whose products are RemoveConversationUseCase instances. create stores the ChatApi
 * provider. Each get() runs newInstance, which queries the provider and builds a new use case
 * around the returned ChatApi.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetJalleNorUseCaseFactory implements Factory<RemoveConversationUseCase> {
   private final Provider<ChatApi> provider;

   public GetJalleNorUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetJalleNorUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetJalleNorUseCaseFactory(provider);
   }

   public static RemoveConversationUseCase newInstance(Provider<ChatApi> provider) {
      return new RemoveConversationUseCase(provider.get());
   }

   @Override
   public RemoveConversationUseCase get() {
      return newInstance(this.provider);
   }
}
