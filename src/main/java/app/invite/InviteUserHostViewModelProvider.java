/*
 * Builds InviteUserHostViewModelImpl for Dagger in two steps: it constructs the view model with
 * the application from one provider, then hands the AnalyticsRepository from the other to
 * LocationHistoryInjectorHelper.injectAnalyticsRepository. get() calls the static createViewModel
 * with the stored providers, and create just wraps them in a new factory.
 */
package app.invite;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.invites.ui.fragment.invite_user_host.InviteUserHostViewModelImpl;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import base.LocationHistoryInjectorHelper;

public final class InviteUserHostViewModelProvider implements Factory<InviteUserHostViewModelImpl> {
  private final Provider<MelmenoApplication> applicationProvider;

  private final Provider<AnalyticsRepository> repositoryProvider;

  public InviteUserHostViewModelProvider(Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InviteUserHostViewModelImpl get() {
    // Each call resolves both providers again and yields a new view model.
    return createViewModel(applicationProvider, repositoryProvider);
  }

  public static InviteUserHostViewModelImpl createViewModel(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    InviteUserHostViewModelImpl instance = new InviteUserHostViewModelImpl(applicationProvider.get());
    // Runs only after the constructor returns, so code inside the constructor cannot rely on the
    // analytics repository being set yet.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, repositoryProvider.get());
    return instance;
  }

  public static InviteUserHostViewModelProvider create(
      Provider<MelmenoApplication> applicationProvider,
      Provider<AnalyticsRepository> repositoryProvider) {
    return new InviteUserHostViewModelProvider(applicationProvider, repositoryProvider);
  }
}
