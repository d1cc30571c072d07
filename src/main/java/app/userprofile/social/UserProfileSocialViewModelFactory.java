/*
 * Builds UserProfileSocialViewModel instances from six providers. The constructor and create only
 * store the providers. Each get() call asks every provider for a value and constructs a fresh view
 * model. Five of the values go to the view model's constructor, while the analytics repository is
 * written afterwards through LocationHistoryInjectorHelper. createViewModel does the same work
 * statically for callers that hold providers but no factory.
 */
package app.userprofile.social;

import com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel;

import app.di3.Factory;

import javax.inject.Provider;

import app.social2.SocialRepository;

import app.user.UserRepository;

import org.greenrobot.eventbus.EventBus;

import app.messaging.GetConversationByKeyUseCase;

import analytics.AnalyticsRepository;

import base.LocationHistoryInjectorHelper;

public final class UserProfileSocialViewModelFactory implements Factory<UserProfileSocialViewModel> {
   private final Provider<SocialRepository> socialRepositoryProvider;
   private final Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider;
   private final Provider<UserRepository> userRepositoryProvider;
   private final Provider<EventBus> eventBusProvider;
   private final Provider<GetConversationByKeyUseCase> useCaseProvider;
   private final Provider<AnalyticsRepository> analyticsProvider;

   public UserProfileSocialViewModelFactory(Provider<SocialRepository> socialRepositoryProvider, Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<GetConversationByKeyUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsProvider) {
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.zendeskRepositoryProvider = zendeskRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
      this.useCaseProvider = useCaseProvider;
      this.analyticsProvider = analyticsProvider;
   }

   public static UserProfileSocialViewModel createViewModel(Provider<SocialRepository> socialRepositoryProvider, Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<GetConversationByKeyUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsProvider) {
      // Providers are read in argument order, once per call. Whether they hand back shared or new
      // objects depends on each provider.
      UserProfileSocialViewModel model = new UserProfileSocialViewModel(socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), userRepositoryProvider.get(), eventBusProvider.get(), useCaseProvider.get());
      // Set only after the constructor returns, so during the view model's constructor this
      // factory has not yet supplied the analytics repository.
      LocationHistoryInjectorHelper.setAnalyticsRepository(model, analyticsProvider.get());
      return model;
   }

   /**
    * Only wraps the providers; nothing is resolved until get() is called.
    */
   public static UserProfileSocialViewModelFactory create(Provider<SocialRepository> socialRepositoryProvider, Provider<zendesk.ZendeskRepository> zendeskRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<GetConversationByKeyUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsProvider) {
      return new UserProfileSocialViewModelFactory(socialRepositoryProvider, zendeskRepositoryProvider, userRepositoryProvider, eventBusProvider, useCaseProvider, analyticsProvider);
   }

   @Override
   public UserProfileSocialViewModel get() {
      // Delegates to the static path, so instance and static creation wire the view model
      // identically, including the late analytics setter.
      return createViewModel(this.socialRepositoryProvider, this.zendeskRepositoryProvider, this.userRepositoryProvider, this.eventBusProvider, this.useCaseProvider, this.analyticsProvider);
   }
}
