/*
 * Supplies IgnoreNotificationUseCase instances to the injection graph; the factory only holds a
 * repository provider and resolves it lazily, inside newInstance(), each time get() is called.
 */
package app.notification;

import app.di3.Factory;
import app.notification.data2.NotificationRepository;

import javax.inject.Provider;

public final class IgnoreNotificationUseCaseFactory implements Factory<IgnoreNotificationUseCase> {
    private final Provider<NotificationRepository> repositoryProvider;

    public IgnoreNotificationUseCaseFactory(Provider<NotificationRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static IgnoreNotificationUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new IgnoreNotificationUseCaseFactory(provider);
    }

    public static IgnoreNotificationUseCase newInstance(Provider<NotificationRepository> provider) {
        // No instance is cached here: each call builds a new use case around whatever the provider
        // returns.
        return new IgnoreNotificationUseCase(provider.get());
    }

    @Override 
    public IgnoreNotificationUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
