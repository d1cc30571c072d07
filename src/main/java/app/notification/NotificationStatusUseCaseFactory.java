/*
 * Produces NotificationStatusUseCase objects for dependency injection; the factory keeps only the
 * repository provider given to create() or the constructor, and get() builds a new use case
 * through newInstance() on every request.
 */
package app.notification;

import app.di3.Factory;
import app.notification.data2.NotificationRepository;

import javax.inject.Provider;

public final class NotificationStatusUseCaseFactory implements Factory<NotificationStatusUseCase> {
    private final Provider<NotificationRepository> repositoryProvider;

    public NotificationStatusUseCaseFactory(Provider<NotificationRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static NotificationStatusUseCaseFactory create(Provider<NotificationRepository> provider) {
        return new NotificationStatusUseCaseFactory(provider);
    }

    public static NotificationStatusUseCase newInstance(Provider<NotificationRepository> provider) {
        // The repository is resolved when a use case is built, not when the factory is made.
        return new NotificationStatusUseCase(provider.get());
    }

    @Override 
    public NotificationStatusUseCase get() {
        return newInstance(this.repositoryProvider);
    }
}
