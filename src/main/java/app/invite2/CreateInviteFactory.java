/*
 * Produces CreateInvite use cases on each get() call. The repository value is passed to the
 * constructor, and the backend request handler is then attached through UseCaseInjector. Providers
 * are held unresolved until then, and create() only wraps them in a new factory.
 */
package app.invite2;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import app.invites.data.InviteRepository;

import app.di3.Factory;

/**
 * Factory providing the CreateInvite UseCase.
 */
public final class CreateInviteFactory implements Factory<CreateInvite> {

    private final Provider<InviteRepository> repositoryProvider;
    private final Provider<BackendRequestHandler> sessionProvider;

    public CreateInviteFactory(Provider<InviteRepository> repositoryProvider,
                               Provider<BackendRequestHandler> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public CreateInvite get() {
        return createInstance(repositoryProvider, sessionProvider);
    }

    public static CreateInvite createInstance(Provider<InviteRepository> repositoryProvider,
                                              Provider<BackendRequestHandler> sessionProvider) {
        CreateInvite instance = new CreateInvite(repositoryProvider.get());
        // The request handler is not a constructor argument, so the use case is unfinished until
        // this line runs.
        UseCaseInjector.injectRequestHandler(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Static entry point that stores both providers and does nothing else until get() is called.
     */
    public static CreateInviteFactory create(Provider<InviteRepository> repositoryProvider,
                                             Provider<BackendRequestHandler> sessionProvider) {
        return new CreateInviteFactory(repositoryProvider, sessionProvider);
    }
}
