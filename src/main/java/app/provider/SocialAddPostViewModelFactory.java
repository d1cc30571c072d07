/*
 * Dagger factory that builds a new SocialAddPostViewModel on each get call from six providers held
 * since construction. get passes them to the static provideInstance, which calls get on each
 * provider once, constructs the view model with the application, social, user, pet and URL-preview
 * dependencies, and then hands it the analytics repository through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository. create and the constructor are
 * interchangeable ways to build the factory.
 */
package app.provider;

import analytics.AnalyticsRepository;

import app.core.UrlPreviewHelper;
import app.pet.data.PetRepository;
import app.social2.SocialRepository;
import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.social.ui.fragment.SocialAddPostViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.jetbrains.annotations.NotNull;

public final class SocialAddPostViewModelFactory implements Factory<SocialAddPostViewModel> {
   @NotNull
   private final Provider<MelmenoApplication> applicationProvider;
   @NotNull
   private final Provider<SocialRepository> socialRepositoryProvider;
   @NotNull
   private final Provider<UserRepository> userRepositoryProvider;
   @NotNull
   private final Provider<PetRepository> petRepositoryProvider;
   @NotNull
   private final Provider<UrlPreviewHelper> urlPreviewHelperProvider;
   @NotNull
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public SocialAddPostViewModelFactory(@NotNull Provider<MelmenoApplication> applicationProvider, @NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<UrlPreviewHelper> urlPreviewHelperProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      super();
      this.applicationProvider = applicationProvider;
      this.socialRepositoryProvider = socialRepositoryProvider;
      this.userRepositoryProvider = userRepositoryProvider;
      this.petRepositoryProvider = petRepositoryProvider;
      this.urlPreviewHelperProvider = urlPreviewHelperProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static SocialAddPostViewModel provideInstance(Provider<MelmenoApplication> applicationProvider, Provider<SocialRepository> socialRepositoryProvider, Provider<UserRepository> userRepositoryProvider, Provider<PetRepository> petRepositoryProvider, Provider<UrlPreviewHelper> urlPreviewHelperProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      // The application is read from its provider like the other dependencies, so the view model
      // receives whatever MelmenoApplication instance that provider gives for this call.
      SocialAddPostViewModel viewModel = new SocialAddPostViewModel(applicationProvider.get(), socialRepositoryProvider.get(), userRepositoryProvider.get(), petRepositoryProvider.get(), urlPreviewHelperProvider.get());
      // Analytics is set after construction rather than passed in; code in the view model's
      // constructor runs before it is present, and building the view model with new alone leaves
      // this step out.
      LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, analyticsRepositoryProvider.get());
      return viewModel;
   }

   /**
    * Equivalent to the constructor; the static form lets a component obtain the factory without
    * calling new.
    */
   @NotNull
   public static SocialAddPostViewModelFactory create(@NotNull Provider<MelmenoApplication> applicationProvider, @NotNull Provider<SocialRepository> socialRepositoryProvider, @NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<PetRepository> petRepositoryProvider, @NotNull Provider<UrlPreviewHelper> urlPreviewHelperProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new SocialAddPostViewModelFactory(applicationProvider, socialRepositoryProvider, userRepositoryProvider, petRepositoryProvider, urlPreviewHelperProvider, analyticsRepositoryProvider);
   }

   @Override
   @NotNull
   public SocialAddPostViewModel get() {
      // Providers are read fresh on every call, so whether dependencies are shared is up to each
      // provider.
      return provideInstance(this.applicationProvider, this.socialRepositoryProvider, this.userRepositoryProvider, this.petRepositoryProvider, this.urlPreviewHelperProvider, this.analyticsRepositoryProvider);
   }
}
