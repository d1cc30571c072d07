/*
 * Dagger factory for ErrorWatchUseCase. create only keeps the provider. Each get() asks it for a
 * ChatApi and wraps that in a new use case instance.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorWatchUseCaseFactory implements Factory<ErrorWatchUseCase> {
   private final Provider<ChatApi> provider;

   public ErrorWatchUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static ErrorWatchUseCaseFactory create(Provider<ChatApi> provider) {
      return new ErrorWatchUseCaseFactory(provider);
   }

   public static ErrorWatchUseCase newInstance(Provider<ChatApi> provider) {
      return new ErrorWatchUseCase(provider.get());
   }

   @Override
   public ErrorWatchUseCase get() {
      return newInstance(this.provider);
   }
}
