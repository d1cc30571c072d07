/*
 * Dagger factory that builds a new RateAppActionUseCase on each get call. Each call pulls a
 * notification repository from the provider at that moment.
 */
package app.rateapp;

import app.notification.data2.NotificationRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RateAppUseCaseFactory implements Factory<RateAppActionUseCase> {
    private final Provider<NotificationRepository> notificationRepositoryProvider;

    public RateAppUseCaseFactory(Provider<NotificationRepository> notificationRepositoryProvider) {
        this.notificationRepositoryProvider = notificationRepositoryProvider;
    }

    public static RateAppUseCaseFactory create(Provider<NotificationRepository> notificationRepositoryProvider) {
        return new RateAppUseCaseFactory(notificationRepositoryProvider);
    }

    public static RateAppActionUseCase newInstance(Provider<NotificationRepository> notificationRepositoryProvider) {
        // The provider is asked on every call, so each use case receives whatever repository the
        // provider yields then.
        return new RateAppActionUseCase(notificationRepositoryProvider.get());
    }

    @Override
    public RateAppActionUseCase get() {
        return newInstance(notificationRepositoryProvider);
    }
}
