/*
 * Builds CancelInvite use cases from two providers. The repository goes into the constructor, and
 * the request handler is set afterwards through UseCaseInjector, so an instance is complete only
 * once createInstance returns. get() repeats this on each call, and create() merely wraps the
 * providers in a new factory.
 */
package app.invite2;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import app.invites.data.InviteRepository;

import app.di3.Factory;

/**
 * Factory providing the CancelInvite UseCase.
 */
public final class CancelInviteFactory implements Factory<CancelInvite> {

    private final Provider<InviteRepository> repositoryProvider;
    private final Provider<BackendRequestHandler> sessionProvider;

    public CancelInviteFactory(Provider<InviteRepository> repositoryProvider,
                               Provider<BackendRequestHandler> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CancelInvite get() {
        return createInstance(repositoryProvider, sessionProvider);
    }

    public static CancelInvite createInstance(Provider<InviteRepository> repositoryProvider,
                                              Provider<BackendRequestHandler> sessionProvider) {
        CancelInvite instance = new CancelInvite(repositoryProvider.get());
        // The handler is injected into a field rather than passed to the constructor, so this step
        // must follow construction.
        UseCaseInjector.injectRequestHandler(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Stores the providers without resolving them; no repository or handler is requested until
     * get().
     */
    public static CancelInviteFactory create(Provider<InviteRepository> repositoryProvider,
                                             Provider<BackendRequestHandler> sessionProvider) {
        return new CancelInviteFactory(repositoryProvider, sessionProvider);
    }
}
