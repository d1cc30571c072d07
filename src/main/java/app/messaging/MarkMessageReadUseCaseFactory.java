/*
 * Dagger factory for MarkMessageReadUseCase. create stores the ChatApi provider. Each get()
 * delegates to newInstance, which queries that provider and constructs a new use case around the
 * result.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessageReadUseCaseFactory implements Factory<MarkMessageReadUseCase> {
   private final Provider<ChatApi> provider;

   public MarkMessageReadUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static MarkMessageReadUseCaseFactory create(Provider<ChatApi> provider) {
      return new MarkMessageReadUseCaseFactory(provider);
   }

   public static MarkMessageReadUseCase newInstance(Provider<ChatApi> provider) {
      return new MarkMessageReadUseCase(provider.get());
   }

   @Override
   public MarkMessageReadUseCase get() {
      return newInstance(this.provider);
   }
}
