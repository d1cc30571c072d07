/*
 * Builds InviteSentViewModelImpl for Dagger from the application object, then sets the analytics
 * repository on it through LocationHistoryInjectorHelper. The factory holds only the two
 * providers, and get delegates to the static newInstance, so each call constructs a new view
 * model.
 */
package invites2;

import analytics.AnalyticsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.bralator.melmeno.MelmenoApplication;
import com.bralator.melmeno.invites.ui.fragment.invite_sent.InviteSentViewModelImpl;

import base.LocationHistoryInjectorHelper;

public final class InviteSentViewModelFactory implements Factory<InviteSentViewModelImpl> {
    private final Provider<MelmenoApplication> application;
    private final Provider<AnalyticsRepository> analyticsRepository;

    public InviteSentViewModelFactory(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        this.application = applicationProvider;
        this.analyticsRepository = analyticsRepositoryProvider;
    }

    /**
     * The application is passed to the constructor, while analytics arrives afterwards, so the
     * constructor must not touch the analytics field.
     */
    public static InviteSentViewModelImpl newInstance(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        InviteSentViewModelImpl inviteSentViewModelImpl = new InviteSentViewModelImpl(applicationProvider.get());
        LocationHistoryInjectorHelper.injectAnalytics(inviteSentViewModelImpl, analyticsRepositoryProvider.get());
        return inviteSentViewModelImpl;
    }

    public static InviteSentViewModelFactory create(Provider<MelmenoApplication> applicationProvider, Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new InviteSentViewModelFactory(applicationProvider, analyticsRepositoryProvider);
    }


    @Override
    public InviteSentViewModelImpl get() {
        return newInstance(this.application, this.analyticsRepository);
    }
}
