/*
 * Supplies NotificationListViewModelImpl instances to Dagger from eight providers. Seven of them
 * feed the view model's constructor, and the eighth, analytics, is set afterwards through a
 * member-injection helper. Each get reads every provider again, so a new view model comes out per
 * call, holding new dependencies unless a provider itself returns a shared instance.
 */
package app.notification2;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.invite2.DeclineInvite;

import app.invite2.GetInviteDetails;

import app.notification.DismissNotificationUseCase;

import app.notification.IgnoreNotificationUseCase;

import app.notification.NotificationStreamUseCase;

import app.notification.NotificationTypeStreamUseCase;

import analytics.AnalyticsRepository;

import com.bralator.melmeno.notification.ui.list.NotificationListViewModelImpl;

import base.LocationHistoryInjectorHelper;

import org.greenrobot.eventbus.EventBus;

public final class NotificationListViewModelFactory implements Factory<NotificationListViewModelImpl> {
    /**
     * Yields the IgnoreNotificationUseCase; it fills the fifth constructor slot of the view model.
     */
    private final Provider<IgnoreNotificationUseCase> ignoreActionUseCaseProvider;
    private final Provider<DismissNotificationUseCase> dismissNotificationUseCaseProvider;
    private final Provider<GetInviteDetails> getInviteDetailsProvider;
    private final Provider<DeclineInvite> declineInviteProvider;
    private final Provider<NotificationStreamUseCase> notificationStreamUseCaseProvider;
    private final Provider<NotificationTypeStreamUseCase> notificationTypeStreamUseCaseProvider;
    /**
     * Yields the EventBus, which becomes the first constructor argument of the view model.
     */
    private final Provider<EventBus> navigatorProvider;
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;

    /**
     * The parameter order here differs from the field declaration order. create and newInstance
     * take the same order, so pass providers positionally as: event bus, notification stream,
     * dismiss, type stream, ignore, invite details, decline, analytics.
     */
    public NotificationListViewModelFactory(Provider<EventBus> navigatorProvider, Provider<NotificationStreamUseCase> notificationStreamUseCaseProvider, Provider<DismissNotificationUseCase> dismissNotificationUseCaseProvider, Provider<NotificationTypeStreamUseCase> notificationTypeStreamUseCaseProvider, Provider<IgnoreNotificationUseCase> ignoreActionUseCaseProvider, Provider<GetInviteDetails> getInviteDetailsProvider, Provider<DeclineInvite> declineInviteProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.navigatorProvider = navigatorProvider;
        this.notificationStreamUseCaseProvider = notificationStreamUseCaseProvider;
        this.dismissNotificationUseCaseProvider = dismissNotificationUseCaseProvider;
        this.notificationTypeStreamUseCaseProvider = notificationTypeStreamUseCaseProvider;
        this.ignoreActionUseCaseProvider = ignoreActionUseCaseProvider;
        this.getInviteDetailsProvider = getInviteDetailsProvider;
        this.declineInviteProvider = declineInviteProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    /**
     * Match the parameters by type and position, not by name. The first seven providers are
     * unwrapped in order straight into the constructor, and analytics is read last.
     */
    public static NotificationListViewModelImpl newInstance(Provider<EventBus> navigatorProvider, Provider<NotificationStreamUseCase> notificationStreamUseCaseProvider, Provider<DismissNotificationUseCase> dismissNotificationUseCaseProvider, Provider<NotificationTypeStreamUseCase> marker, Provider<IgnoreNotificationUseCase> session, Provider<GetInviteDetails> paperSpec, Provider<DeclineInvite> path, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        NotificationListViewModelImpl viewModelImpl = new NotificationListViewModelImpl(navigatorProvider.get(), notificationStreamUseCaseProvider.get(), dismissNotificationUseCaseProvider.get(), marker.get(), session.get(), paperSpec.get(), path.get());
        // The view model exists without analytics until this call, so its constructor runs without
        // an analytics repository.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(viewModelImpl, analyticsRepositoryProvider.get());
        return viewModelImpl;
    }

    /**
     * Static entry point that takes the same argument order as the constructor and only wraps it.
     */
    public static NotificationListViewModelFactory create(Provider<EventBus> navigatorProvider, Provider<NotificationStreamUseCase> notificationStreamUseCaseProvider, Provider<DismissNotificationUseCase> dismissNotificationUseCaseProvider, Provider<NotificationTypeStreamUseCase> notificationTypeStreamUseCaseProvider, Provider<IgnoreNotificationUseCase> ignoreActionUseCaseProvider, Provider<GetInviteDetails> getInviteDetailsProvider, Provider<DeclineInvite> declineInviteProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new NotificationListViewModelFactory(navigatorProvider, notificationStreamUseCaseProvider, dismissNotificationUseCaseProvider, notificationTypeStreamUseCaseProvider, ignoreActionUseCaseProvider, getInviteDetailsProvider, declineInviteProvider, analyticsRepositoryProvider);
    }

    @Override
    public NotificationListViewModelImpl get() {
        // Passes the stored providers back through newInstance, so each call builds a new view
        // model.
        return newInstance(this.navigatorProvider, this.notificationStreamUseCaseProvider, this.dismissNotificationUseCaseProvider, this.notificationTypeStreamUseCaseProvider, this.ignoreActionUseCaseProvider, this.getInviteDetailsProvider, this.declineInviteProvider, this.analyticsRepositoryProvider);
    }
}
