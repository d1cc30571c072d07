/*
 * Dagger factory that builds a new AddPostProgressViewModel on each get call. It holds providers
 * for the social repository, image repository and event bus, taken from the constructor or from
 * create, and get passes them to the static provideInstance.
 */
package app.provider;

import app.di.provider.ImageRepository;
import app.social2.SocialRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class PostListViewModelFactory implements Factory<AddPostProgressViewModel> {
   @NotNull
   private final Provider<SocialRepository> socialRepositoryProvider;
   @NotNull
   private final Provider<ImageRepository> imageRepositoryProvider;
   @NotNull
   private final Provider<EventBus> eventBusProvider;

   public PostListViewModelFactory(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider) {
      super();
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.imageRepositoryProvider = imageRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
   }

   public static AddPostProgressViewModel provideInstance(Provider<SocialRepository> socialRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<EventBus> eventBusProvider) {
      // Each provider is read once per call, in argument order, and the three values go straight
      // into the view model constructor; unlike the factories here that use
      // LocationHistoryInjectorHelper, nothing is injected afterwards.
      return new AddPostProgressViewModel(socialRepositoryProvider.get(), imageRepositoryProvider.get(), eventBusProvider.get());
   }

   @NotNull
   public static PostListViewModelFactory create(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider) {
      return new PostListViewModelFactory(socialRepositoryProvider, imageRepositoryProvider, eventBusProvider);
   }

   @Override
   @NotNull
   public AddPostProgressViewModel get() {
      return provideInstance(this.socialRepositoryProvider, this.imageRepositoryProvider, this.eventBusProvider);
   }
}
