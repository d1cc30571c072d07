/*
 * Dagger factory for ConnectDmUseCase. create only stores the provider. Each get() asks the
 * provider for a JalleNorClient and wraps it in a new use case.
 */
package app.messaging;

import app.jallenor.JalleNorClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectDmUseCaseFactory implements Factory<ConnectDmUseCase> {
   private final Provider<JalleNorClient> provider;

   public ConnectDmUseCaseFactory(final Provider<JalleNorClient> provider) {
      this.provider = provider;
   }

   public static ConnectDmUseCaseFactory create(Provider<JalleNorClient> provider) {
      return new ConnectDmUseCaseFactory(provider);
   }

   public static ConnectDmUseCase newInstance(Provider<JalleNorClient> provider) {
      // The provider is queried on every call, so the client passed in is whatever the provider
      // returns at that moment.
      return new ConnectDmUseCase(provider.get());
   }

   @Override
   public ConnectDmUseCase get() {
      return newInstance(this.provider);
   }
}
