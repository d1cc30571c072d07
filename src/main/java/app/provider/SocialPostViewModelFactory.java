/*
 * Dagger factory that builds a new SocialPostViewModel on each get call from five providers held
 * since construction. get passes them to the static provideInstance, which reads each provider
 * once, constructs the view model with the social, Zendesk, image and event-bus dependencies, and
 * then supplies the analytics repository through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository.
 */
package app.provider;

import analytics.AnalyticsRepository;

import app.di.provider.ImageRepository;
import app.social2.SocialRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.social.ui.fragment.SocialPostViewModel;

import dagger.internal.Factory;

import zendesk.ZendeskRepository;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class SocialPostViewModelFactory implements Factory<SocialPostViewModel> {
   @NotNull
   private final Provider<SocialRepository> socialRepositoryProvider;
   @NotNull
   private final Provider<ZendeskRepository> zendeskRepositoryProvider;
   @NotNull
   private final Provider<ImageRepository> imageRepositoryProvider;
   @NotNull
   private final Provider<EventBus> eventBusProvider;
   @NotNull
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public SocialPostViewModelFactory(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ZendeskRepository> zendeskRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      super();
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.zendeskRepositoryProvider = zendeskRepositoryProvider;
      this.imageRepositoryProvider = imageRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static SocialPostViewModel provideInstance(Provider<SocialRepository> socialRepositoryProvider, Provider<ZendeskRepository> zendeskRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      // Only four of the five providers feed the constructor, in the order social, Zendesk, image,
      // then event bus, which must match SocialPostViewModel's parameters.
      SocialPostViewModel ViewModel =  new SocialPostViewModel(socialRepositoryProvider.get(),
              zendeskRepositoryProvider.get(),
              imageRepositoryProvider.get(),
              eventBusProvider.get());
      // The analytics repository arrives after construction, so the view model's constructor runs
      // without it; building the view model with new alone skips this step.
      LocationHistoryInjectorHelper.injectAnalyticsRepository(ViewModel, analyticsRepositoryProvider.get());
      return ViewModel;
   }

   /**
    * Same as calling the constructor; a static entry point taking the same five providers in the
    * same order.
    */
   @NotNull
   public static SocialPostViewModelFactory create(@NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<ZendeskRepository> zendeskRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new SocialPostViewModelFactory(socialRepositoryProvider, zendeskRepositoryProvider, imageRepositoryProvider, eventBusProvider, analyticsRepositoryProvider);
   }

   @Override
   @NotNull
   public SocialPostViewModel get() {
      // Providers are read fresh on each call, so whether dependencies are shared depends on how
      // each provider is scoped.
      return provideInstance(this.socialRepositoryProvider, this.zendeskRepositoryProvider, this.imageRepositoryProvider, this.eventBusProvider, this.analyticsRepositoryProvider);
   }
}
