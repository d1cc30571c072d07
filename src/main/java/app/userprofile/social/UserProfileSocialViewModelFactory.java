package app.userprofile.social;

import com.bralator.melmeno.user_profile.main.UserProfileSocialViewModel;

import app.di3.e_2;

import ay.a_2;

import app.social2.SocialRepository;

import app.user.UserRepository;

import tz.c_2;

import app.messaging.GetConversationByKeyUseCase;

import analytics.AnalyticsRepository;

import core.LocationHistoryInjectorHelper;

/**
 * Holds providers, not instances; every get() call builds a new view model and asks each provider
 * for a fresh value.
 */
public final class UserProfileSocialViewModelFactory implements e_2<UserProfileSocialViewModel> {
   private final a_2<SocialRepository> socialRepositoryProvider;
   private final a_2<ov.a_2> zendeskRepositoryProvider;
   private final a_2<UserRepository> userRepositoryProvider;
   private final a_2<c_2> eventBusProvider;
   private final a_2<GetConversationByKeyUseCase> useCaseProvider;
   private final a_2<AnalyticsRepository> analyticsProvider;

   public UserProfileSocialViewModelFactory(a_2<SocialRepository> socialRepositoryProvider, a_2<ov.a_2> zendeskRepositoryProvider, a_2<UserRepository> userRepositoryProvider, a_2<c_2> eventBusProvider, a_2<GetConversationByKeyUseCase> useCaseProvider, a_2<AnalyticsRepository> analyticsProvider) {
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.zendeskRepositoryProvider = zendeskRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
      this.useCaseProvider = useCaseProvider;
      this.analyticsProvider = analyticsProvider;
   }

   /**
    * Five providers feed the constructor in this order; the analytics repository is set only after
    * construction, so the view model's constructor cannot use it.
    */
   public static UserProfileSocialViewModel createViewModel(a_2<SocialRepository> socialRepositoryProvider, a_2<ov.a_2> zendeskRepositoryProvider, a_2<UserRepository> userRepositoryProvider, a_2<c_2> eventBusProvider, a_2<GetConversationByKeyUseCase> useCaseProvider, a_2<AnalyticsRepository> analyticsProvider) {
      UserProfileSocialViewModel model = new UserProfileSocialViewModel(socialRepositoryProvider.get(), zendeskRepositoryProvider.get(), userRepositoryProvider.get(), eventBusProvider.get(), useCaseProvider.get());
      LocationHistoryInjectorHelper.setAnalyticsRepository(model, analyticsProvider.get());
      return model;
   }

   public static UserProfileSocialViewModelFactory create(a_2<SocialRepository> socialRepositoryProvider, a_2<ov.a_2> zendeskRepositoryProvider, a_2<UserRepository> userRepositoryProvider, a_2<c_2> eventBusProvider, a_2<GetConversationByKeyUseCase> useCaseProvider, a_2<AnalyticsRepository> analyticsProvider) {
      return new UserProfileSocialViewModelFactory(socialRepositoryProvider, zendeskRepositoryProvider, userRepositoryProvider, eventBusProvider, useCaseProvider, analyticsProvider);
   }

   @Override
   public UserProfileSocialViewModel get() {
      return createViewModel(this.socialRepositoryProvider, this.zendeskRepositoryProvider, this.userRepositoryProvider, this.eventBusProvider, this.useCaseProvider, this.analyticsProvider);
   }
}
