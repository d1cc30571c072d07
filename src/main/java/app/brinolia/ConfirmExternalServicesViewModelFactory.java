/*
 * Builds the confirm-data view model from four providers. get() hands the stored providers to
 * provideInstance, which resolves each provider once, passes three to the constructor and injects
 * analytics afterwards, so every get() call yields a new view model. newInstance only wraps the
 * providers and resolves nothing until get() is called.
 */
package app.brinolia;

import javax.inject.Provider;

import app.auth.AuthManager;

import app.di.provider.ImageRepository;

import app.di3.Factory;

import app.user.UserRepository;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.login_register.confirm_external_services_data.ConfirmExternalServicesDataViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class ConfirmExternalServicesViewModelFactory implements Factory<ConfirmExternalServicesDataViewModelImpl> {
    /**
     * Holds the user repository provider, the first constructor argument.
     */
    private final Provider<UserRepository> stateProvider;

    /**
     * Holds the image repository provider, the second constructor argument.
     */
    private final Provider<ImageRepository> useCaseProvider;

    /**
     * Holds the auth manager provider, the third constructor argument.
     */
    private final Provider<AuthManager> storageProvider;

    /**
     * Holds the analytics provider, whose value is set on the view model after construction rather
     * than passed to the constructor.
     */
    private final Provider<AnalyticsRepository> viewModelProvider;

    public ConfirmExternalServicesViewModelFactory(Provider<UserRepository> userRepositoryProvider,
                                                   Provider<ImageRepository> imageRepositoryProvider,
                                                   Provider<AuthManager> authManagerProvider,
                                                   Provider<AnalyticsRepository> analyticsProvider) {
        this.stateProvider = userRepositoryProvider;
        this.useCaseProvider = imageRepositoryProvider;
        this.storageProvider = authManagerProvider;
        this.viewModelProvider = analyticsProvider;
    }

    public static ConfirmExternalServicesDataViewModelImpl provideInstance(Provider<UserRepository> userRepositoryProvider,
                                                                           Provider<ImageRepository> imageRepositoryProvider,
                                                                           Provider<AuthManager> authManagerProvider,
                                                                           Provider<AnalyticsRepository> analyticsProvider) {
        // The provider order here must match the constructor's parameter order: user repository,
        // image repository, auth manager.
        ConfirmExternalServicesDataViewModelImpl viewModel =
                new ConfirmExternalServicesDataViewModelImpl(
                        userRepositoryProvider.get(),
                        imageRepositoryProvider.get(),
                        authManagerProvider.get()
                );
        // Analytics is injected only after the constructor returns, so the constructor itself
        // cannot rely on it.
        LocationHistoryInjectorHelper.injectAnalytics(viewModel, analyticsProvider.get());
        return viewModel;
    }

    public static ConfirmExternalServicesViewModelFactory newInstance(Provider<UserRepository> userRepositoryProvider,
                                                                      Provider<ImageRepository> imageRepositoryProvider,
                                                                      Provider<AuthManager> authManagerProvider,
                                                                      Provider<AnalyticsRepository> analyticsProvider) {
        return new ConfirmExternalServicesViewModelFactory(userRepositoryProvider, imageRepositoryProvider, authManagerProvider, analyticsProvider);
    }

    @Override
    public ConfirmExternalServicesDataViewModelImpl get() {
        return provideInstance(this.stateProvider, this.useCaseProvider, this.storageProvider, this.viewModelProvider);
    }
}
