/*
 * Creates an InviteWarningViewModelImpl on each get() call in two steps: the constructor receives
 * a GuardiansRepository, then LocationHistoryInjectorHelper sets the AnalyticsRepository on the
 * built object. Both providers are resolved inside newInstance, so every get() pulls them again
 * and returns a new view model.
 */
package app.invites.ui2;

import analytics.AnalyticsRepository;
import base.LocationHistoryInjectorHelper;
import app.invites.data.GuardiansRepository;

import com.bralator.melmeno.invites.ui.fragment.invite_warning.InviteWarningViewModelImpl;

import app.di3.Factory;

import javax.inject.Provider;

public final class InviteWarningViewModelImpl_Factory implements Factory<InviteWarningViewModelImpl> {
    private final Provider<AnalyticsRepository> analyticsRepositoryProvider;
    private final Provider<GuardiansRepository> guardiansRepositoryProvider;

    public InviteWarningViewModelImpl_Factory(
            Provider<GuardiansRepository> guardiansRepositoryProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        // The constructor takes guardians first and analytics second, the reverse of the field
        // order; create and newInstance keep the guardians-first order.
        this.guardiansRepositoryProvider = guardiansRepositoryProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
    }

    @Override
    public InviteWarningViewModelImpl get() {
        return newInstance(this.guardiansRepositoryProvider, this.analyticsRepositoryProvider);
    }

    public static InviteWarningViewModelImpl_Factory create(
            Provider<GuardiansRepository> guardiansRepositoryProvider,
            Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        return new InviteWarningViewModelImpl_Factory(guardiansRepositoryProvider, analyticsRepositoryProvider);
    }

    public static InviteWarningViewModelImpl newInstance(Provider<GuardiansRepository> guardiansRepositoryProvider,
                                                         Provider<AnalyticsRepository> analyticsRepositoryProvider) {
        InviteWarningViewModelImpl result = new InviteWarningViewModelImpl(
                guardiansRepositoryProvider.get());
        // Member injection runs after construction, so the constructor never sees the
        // AnalyticsRepository; it is in place before the object is returned.
        LocationHistoryInjectorHelper.injectAnalyticsRepository(result, analyticsRepositoryProvider.get());
        return result;
    }
}
