/*
 * Dagger factory that builds InvitationDetailsViewModelImpl in two steps: four provided values go
 * to the constructor, then LocationHistoryInjectorHelper sets the analytics repository on the new
 * instance, which is complete only after both steps. Each get() resolves all five providers again
 * and returns a fresh instance. create() wraps the providers without resolving any of them.
 */
package app.invitation.details;

import javax.inject.Provider;

import com.bralator.melmeno.invites.ui.fragment.invitation_details.InvitationDetailsViewModelImpl;

import base.LocationHistoryInjectorHelper;

import app.invite2.CancelInvite;
import app.invite2.DeclineInvite;
import app.invite2.GetInviteDetails;

import analytics.AnalyticsRepository;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;

public final class InvitationDetailsViewModelFactory implements Factory<InvitationDetailsViewModelImpl> {
    /**
     * Field names do not follow their types: viewModelProvider holds the EventBus,
     * repositoryProvider CancelInvite, useCaseProvider GetInviteDetails, resourceProvider
     * DeclineInvite and injectorProvider AnalyticsRepository.
     */
    private final Provider<EventBus> viewModelProvider;

    private final Provider<CancelInvite> repositoryProvider;

    private final Provider<GetInviteDetails> useCaseProvider;

    private final Provider<DeclineInvite> resourceProvider;

    private final Provider<AnalyticsRepository> injectorProvider;

    public InvitationDetailsViewModelFactory(Provider<EventBus> viewModelProvider, Provider<CancelInvite> repositoryProvider, Provider<GetInviteDetails> useCaseProvider, Provider<DeclineInvite> resourceProvider, Provider<AnalyticsRepository> injectorProvider) {
        this.viewModelProvider = viewModelProvider;
        this.repositoryProvider = repositoryProvider;
        this.useCaseProvider = useCaseProvider;
        this.resourceProvider = resourceProvider;
        this.injectorProvider = injectorProvider;
    }

    public static InvitationDetailsViewModelImpl newInstance(Provider<EventBus> viewModelProvider, Provider<CancelInvite> repositoryProvider, Provider<GetInviteDetails> useCaseProvider, Provider<DeclineInvite> resourceProvider, Provider<AnalyticsRepository> injectorProvider) {
        // Constructor order is EventBus, CancelInvite, GetInviteDetails, DeclineInvite; the
        // analytics repository is not a constructor argument, so the constructor cannot use it.
        InvitationDetailsViewModelImpl instance =  new InvitationDetailsViewModelImpl(viewModelProvider.get(), repositoryProvider.get(), useCaseProvider.get(), resourceProvider.get());
        LocationHistoryInjectorHelper.injectAnalyticsRepository(instance, injectorProvider.get());

        return instance;
    }

    public static InvitationDetailsViewModelFactory create(Provider<EventBus> viewModelProvider, Provider<CancelInvite> repositoryProvider, Provider<GetInviteDetails> useCaseProvider, Provider<DeclineInvite> resourceProvider, Provider<AnalyticsRepository> injectorProvider) {
        return new InvitationDetailsViewModelFactory(viewModelProvider, repositoryProvider, useCaseProvider, resourceProvider, injectorProvider);
    }

    @Override
    public InvitationDetailsViewModelImpl get() {
        return newInstance(viewModelProvider, repositoryProvider, useCaseProvider, resourceProvider, injectorProvider);
    }
}
