/*
 * Dagger factory for GetUserIdsUseCase. create only keeps the provider. get() and newInstance
 * query it on every call and wrap the ChatApi they get in a new use case.
 */
package app.messaging;

import app.messaging.api.ChatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetUserIdsUseCaseFactory implements Factory<GetUserIdsUseCase> {
   private final Provider<ChatApi> provider;

   public GetUserIdsUseCaseFactory(final Provider<ChatApi> provider) {
      this.provider = provider;
   }

   public static GetUserIdsUseCaseFactory create(Provider<ChatApi> provider) {
      return new GetUserIdsUseCaseFactory(provider);
   }

   public static GetUserIdsUseCase newInstance(Provider<ChatApi> provider) {
      return new GetUserIdsUseCase(provider.get());
   }

   @Override
   public GetUserIdsUseCase get() {
      return newInstance(this.provider);
   }
}
