/*
 * Dagger factory for SendMessageUseCase. create only stores the provider. Each get() goes through
 * newInstance, which fetches a ChatApi and builds a new use case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SendMessageUseCaseFactory implements Factory<SendMessageUseCase> {
   private final Provider<ChatApi> provider;

   public SendMessageUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static SendMessageUseCaseFactory create(Provider<ChatApi> provider) {
      return new SendMessageUseCaseFactory(provider);
   }

   public static SendMessageUseCase newInstance(Provider<ChatApi> provider) {
      return new SendMessageUseCase(provider.get());
   }

   @Override
   public SendMessageUseCase get() {
      return newInstance(this.provider);
   }
}
