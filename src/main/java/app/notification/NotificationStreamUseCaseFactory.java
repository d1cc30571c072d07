/*
 * Builds NotificationStreamUseCase objects from two providers: the repository goes into the
 * constructor, and the BackendRequestHandler is injected afterwards through UseCaseInjector, so
 * each get() yields a wired use case.
 */
package app.notification;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.di3.Factory;
import app.notification.data2.NotificationRepository;
import app.usecase.UseCaseInjector;

public final class NotificationStreamUseCaseFactory implements Factory<NotificationStreamUseCase> {
    private final Provider<BackendRequestHandler> dependencyProvider;
    private final Provider<NotificationRepository> repositoryProvider;

    public NotificationStreamUseCaseFactory(Provider<NotificationRepository> provider, Provider<BackendRequestHandler> provider2) {
        // Constructor order is repository then handler, the same order create() and newInstance()
        // use.
        this.repositoryProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static NotificationStreamUseCase newInstance(Provider<NotificationRepository> provider, Provider<BackendRequestHandler> provider2) {
        // Construction must come first, because the injector needs an existing instance to attach
        // the handler to.
        NotificationStreamUseCase notificationStreamUseCase = new NotificationStreamUseCase(provider.get());
        // The handler is resolved from its provider on every call, just like the repository.
        UseCaseInjector.inject(notificationStreamUseCase, provider2.get());
        return notificationStreamUseCase;
    }

    public static NotificationStreamUseCaseFactory create(Provider<NotificationRepository> provider, Provider<BackendRequestHandler> provider2) {
        return new NotificationStreamUseCaseFactory(provider, provider2);
    }

    @Override 
    public NotificationStreamUseCase get() {
        return newInstance(this.repositoryProvider, this.dependencyProvider);
    }
}
