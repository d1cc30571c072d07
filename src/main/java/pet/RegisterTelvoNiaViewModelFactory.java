/*
 * Builds RegisterTelvoNiaViewModelImpl instances for Dagger from six providers. Five of their
 * results go to the constructor, and the analytics repository is handed in afterwards through
 * LocationHistoryInjectorHelper. The static create and createViewModel let generated code build
 * the factory or a view model without an instance. get() just forwards the stored providers to
 * createViewModel.
 */
package pet;

import analytics.AnalyticsRepository;

import app.config.ConfigRepository;

import app.di.provider.ImageRepository;

import dagger.internal.Factory;

import app.pet.data.PetRepository;

import app.user.UserRepository;

import javax.inject.Provider;

import com.bralator.melmeno.qr_codes.melmeno_qr.RegisterTelvoNiaViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * Dagger factory for RegisterTelvoNiaViewModelImpl. Every get() builds a new view model and calls
 * get() on all six providers, so none of them is cached here.
 */
public final class RegisterTelvoNiaViewModelFactory implements Factory<RegisterTelvoNiaViewModelImpl> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PetRepository> petRepositoryProvider;

  /**
   * Supplies the ImageRepository that becomes the third constructor argument, between the
   * PetRepository and the EventBus.
   */
  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  /**
   * Not passed to the constructor; it is used only after construction in createViewModel.
   */
  private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

  public RegisterTelvoNiaViewModelFactory(Provider<UserRepository> userRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.petRepositoryProvider = petRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
    this.eventBusProvider = eventBusProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.analyticsRepositoryProvider = analyticsRepositoryProvider;
  }

  public static RegisterTelvoNiaViewModelImpl createViewModel(Provider<UserRepository> userRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Java evaluates these get() calls left to right, so the providers are asked in constructor
    // order before the view model exists.
    RegisterTelvoNiaViewModelImpl viewModel = new RegisterTelvoNiaViewModelImpl(userRepositoryProvider.get(), petRepositoryProvider.get(), repositoryProvider.get(), eventBusProvider.get(), configRepositoryProvider.get());
    // The analytics repository arrives only after the constructor returns, so constructor code
    // cannot use it; its provider is the last one called.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, analyticsRepositoryProvider.get());
    return viewModel;
  }

  public static RegisterTelvoNiaViewModelFactory create(Provider<UserRepository> userRepositoryProvider,
      Provider<PetRepository> petRepositoryProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> eventBusProvider, Provider<ConfigRepository> configRepositoryProvider,
      Provider<AnalyticsRepository> analyticsRepositoryProvider) {
    // Only stores the providers; no provider is called until get().
    return new RegisterTelvoNiaViewModelFactory(userRepositoryProvider, petRepositoryProvider, repositoryProvider, eventBusProvider, configRepositoryProvider, analyticsRepositoryProvider);
  }

  @Override
  public RegisterTelvoNiaViewModelImpl get() {
    // Takes the same path as the static createViewModel, so both ways of building give identical
    // wiring.
    return createViewModel(userRepositoryProvider, petRepositoryProvider, repositoryProvider, eventBusProvider, configRepositoryProvider, analyticsRepositoryProvider);
  }
}
