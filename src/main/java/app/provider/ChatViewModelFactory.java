/*
 * Dagger factory that builds a new SocialLocationViewModel from a UserRepository and
 * CoroutineDispatchers. It holds the two providers given to the constructor or to create, and get
 * hands them to the static provideInstance, which calls get on each provider at that moment.
 */
package app.provider;

import app.core2.CoroutineDispatchers;
import app.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class ChatViewModelFactory implements Factory<SocialLocationViewModel> {
   @NotNull
   private final Provider<UserRepository> userRepositoryProvider;
   @NotNull
   private final Provider<CoroutineDispatchers> coroutineDispatchersProvider;

   public ChatViewModelFactory(@NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
      super();
      this.userRepositoryProvider = userRepositoryProvider;
      this.coroutineDispatchersProvider = coroutineDispatchersProvider;
   }

   public static SocialLocationViewModel provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
      return new SocialLocationViewModel(userRepositoryProvider.get(), coroutineDispatchersProvider.get());
   }

   @NotNull
   public static ChatViewModelFactory create(@NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<CoroutineDispatchers> coroutineDispatchersProvider) {
      return new ChatViewModelFactory(userRepositoryProvider, coroutineDispatchersProvider);
   }

   @Override
   @NotNull
   public SocialLocationViewModel get() {
      // Each call constructs a fresh view model; whether the repository and dispatchers are shared
      // across calls depends on the providers.
      return provideInstance(this.userRepositoryProvider, this.coroutineDispatchersProvider);
   }
}
