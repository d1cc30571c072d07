/*
 * Dagger factory that builds a fresh EditUserProfileViewModel on each get call. It keeps four
 * providers from its constructor or from create; get hands them to the static provideInstance,
 * which reads each provider once in that call. Three values go to the view model constructor, and
 * the analytics repository is handed over afterwards through
 * LocationHistoryInjectorHelper.injectAnalyticsRepository, so the view model is fully set up only
 * when provideInstance returns.
 */
package app.provider;

import analytics.AnalyticsRepository;

import app.di.provider.ImageRepository;
import app.user.UserRepository;

import base.LocationHistoryInjectorHelper;

import com.bralator.melmeno.social.ui.fragment.EditUserProfileViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

public final class EditUserProfileViewModelFactory implements Factory<EditUserProfileViewModel> {
   @NotNull
   private final Provider<UserRepository> userRepositoryProvider;
   @NotNull
   private final Provider<ImageRepository> imageRepositoryProvider;
   @NotNull
   private final Provider<EventBus> eventBusProvider;
   @NotNull
   private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

   public EditUserProfileViewModelFactory(@NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      super();
      this.userRepositoryProvider = userRepositoryProvider;
      this.imageRepositoryProvider = imageRepositoryProvider;
      this.eventBusProvider = eventBusProvider;
      this.analyticsRepositoryProvider = analyticsRepositoryProvider;
   }

   public static EditUserProfileViewModel provideInstance(Provider<UserRepository> userRepositoryProvider, Provider<ImageRepository> imageRepositoryProvider, Provider<EventBus> eventBusProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      EditUserProfileViewModel viewModel = new EditUserProfileViewModel(userRepositoryProvider.get(), imageRepositoryProvider.get(), eventBusProvider.get());
      // Runs after the constructor has finished, so the view model's constructor cannot depend on
      // the analytics repository; building the view model with new instead of provideInstance
      // skips this step.
      LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, analyticsRepositoryProvider.get());
      return viewModel;
   }

   @NotNull
   public static EditUserProfileViewModelFactory create(@NotNull Provider<UserRepository> userRepositoryProvider, @NotNull Provider<ImageRepository> imageRepositoryProvider, @NotNull Provider<EventBus> eventBusProvider, @NotNull Provider<AnalyticsRepository> analyticsRepositoryProvider) {
      return new EditUserProfileViewModelFactory(userRepositoryProvider, imageRepositoryProvider, eventBusProvider, analyticsRepositoryProvider);
   }

   @Override
   @NotNull
   public EditUserProfileViewModel get() {
      return provideInstance(this.userRepositoryProvider, this.imageRepositoryProvider, this.eventBusProvider, this.analyticsRepositoryProvider);
   }
}
