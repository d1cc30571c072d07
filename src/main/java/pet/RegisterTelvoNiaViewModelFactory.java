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
  private final Provider<UserRepository> serviceProvider;

  private final Provider<PetRepository> dataSourceProvider;

  private final Provider<ImageRepository> repositoryProvider;

  private final Provider<EventBus> storeProvider;

  private final Provider<ConfigRepository> analyticsProvider;

  private final Provider<AnalyticsRepository> userSessionProvider;

  public RegisterTelvoNiaViewModelFactory(Provider<UserRepository> serviceProvider,
      Provider<PetRepository> dataSourceProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> storeProvider, Provider<ConfigRepository> analyticsProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    this.serviceProvider = serviceProvider;
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSessionProvider = userSessionProvider;
  }

  public static RegisterTelvoNiaViewModelImpl createViewModel(Provider<UserRepository> serviceProvider,
      Provider<PetRepository> dataSourceProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> storeProvider, Provider<ConfigRepository> analyticsProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Constructor order is user, pet, image, event bus, config. All five types differ, so a
    // swapped argument fails to compile.
    RegisterTelvoNiaViewModelImpl viewModel = new RegisterTelvoNiaViewModelImpl(serviceProvider.get(), dataSourceProvider.get(), repositoryProvider.get(), storeProvider.get(), analyticsProvider.get());
    // Analytics is injected only after construction, so the constructor must not rely on it.
    LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModel, userSessionProvider.get());
    return viewModel;
  }

  public static RegisterTelvoNiaViewModelFactory create(Provider<UserRepository> serviceProvider,
      Provider<PetRepository> dataSourceProvider, Provider<ImageRepository> repositoryProvider,
      Provider<EventBus> storeProvider, Provider<ConfigRepository> analyticsProvider,
      Provider<AnalyticsRepository> userSessionProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new RegisterTelvoNiaViewModelFactory(serviceProvider, dataSourceProvider, repositoryProvider, storeProvider, analyticsProvider, userSessionProvider);
  }

  @Override
  public RegisterTelvoNiaViewModelImpl get() {
    return createViewModel(serviceProvider, dataSourceProvider, repositoryProvider, storeProvider, analyticsProvider, userSessionProvider);
  }
}
