/*
 * Builds NotificationsViewModelImpl for Dagger. The notification-status use case goes into the
 * constructor, and the analytics repository is then set on the new object through
 * LocationHistoryInjectorHelper. create only stores the two providers, and get passes them to
 * newInstance, so each get yields a separate view model.
 */
package home;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import app.notification.NotificationStatusUseCase;

import javax.inject.Provider;

import com.bralator.melmeno.notification.ui.home.NotificationsViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class NotificationsViewModelFactory implements Factory<NotificationsViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepository;
    private final Provider<NotificationStatusUseCase> notificationStatusUseCase;

    public NotificationsViewModelFactory(Provider<NotificationStatusUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.notificationStatusUseCase = useCaseProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    /**
     * Providers are resolved at call time. Analytics is injected only after construction, so
     * nothing in the constructor can use it.
     */
    public static NotificationsViewModelImpl newInstance(Provider<NotificationStatusUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        NotificationsViewModelImpl notificationsViewModelImpl = new NotificationsViewModelImpl(useCaseProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(notificationsViewModelImpl, analyticsRepositoryProvider.get());
        return notificationsViewModelImpl;
    }

    public static NotificationsViewModelFactory create(Provider<NotificationStatusUseCase> useCaseProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new NotificationsViewModelFactory(useCaseProvider, analyticsRepositoryProvider);
    }


    @Override
    public NotificationsViewModelImpl get() {
        return newInstance(this.notificationStatusUseCase, this.analyticsRepository);
    }
}
