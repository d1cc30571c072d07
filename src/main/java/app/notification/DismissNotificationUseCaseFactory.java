/*
 * Supplies DismissNotificationUseCase instances to the injection graph: create() wraps a
 * repository provider, and every get() delegates to newInstance(), which builds a fresh use case.
 */
package app.notification;

import app.di3.Factory;
import app.notification.data2.NotificationRepository;

import javax.inject.Provider;

public final class DismissNotificationUseCaseFactory implements Factory<DismissNotificationUseCase> {
    private final Provider<NotificationRepository> repositoryProvider;

    public DismissNotificationUseCaseFactory(Provider<NotificationRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static DismissNotificationUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new DismissNotificationUseCaseFactory(provider);
    }

    public static DismissNotificationUseCase newInstance(Provider<NotificationRepository> provider) {
        // provider.get() runs on every call, so whether repositories are shared depends on the
        // provider's own scoping.
        return new DismissNotificationUseCase(provider.get());
    }

    @Override 
    public DismissNotificationUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
