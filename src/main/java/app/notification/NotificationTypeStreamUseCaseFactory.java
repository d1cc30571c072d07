/*
 * Hands out NotificationTypeStreamUseCase objects to the injection graph, holding just a
 * repository provider; get() and the static newInstance() share one construction path, so both ask
 * the provider for a repository and build a new use case per call.
 */
package app.notification;

import app.di3.Factory;
import app.notification.data2.NotificationRepository;

import javax.inject.Provider;

public final class NotificationTypeStreamUseCaseFactory implements Factory<NotificationTypeStreamUseCase> {
    private final Provider<NotificationRepository> repositoryProvider;

    public NotificationTypeStreamUseCaseFactory(Provider<NotificationRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static NotificationTypeStreamUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new NotificationTypeStreamUseCaseFactory(provider);
    }

    public static NotificationTypeStreamUseCase newInstance(Provider<NotificationRepository> provider) {
        return new NotificationTypeStreamUseCase(provider.get());
    }

    @Override 
    public NotificationTypeStreamUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
