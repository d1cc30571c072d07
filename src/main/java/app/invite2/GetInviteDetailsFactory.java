/*
 * Supplies GetInviteDetails use cases. On each get() call, createInstance builds the use case with
 * a repository from its provider and then attaches a backend request handler through
 * UseCaseInjector. Both providers are queried anew on every call, and create() only stores them in
 * a new factory.
 */
package app.invite2;

import javax.inject.Provider;

import api.BackendRequestHandler;

import app.usecase.UseCaseInjector;

import app.invites.data.InviteRepository;

import app.di3.Factory;

/**
 * Factory providing the GetInviteDetails UseCase.
 */
public final class GetInviteDetailsFactory implements Factory<GetInviteDetails> {

    private final Provider<InviteRepository> repositoryProvider;
    private final Provider<BackendRequestHandler> sessionProvider;

    public GetInviteDetailsFactory(Provider<InviteRepository> repositoryProvider,
                                    Provider<BackendRequestHandler> sessionProvider) {
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public GetInviteDetails get() {
        return createInstance(repositoryProvider, sessionProvider);
    }

    public static GetInviteDetails createInstance(Provider<InviteRepository> repositoryProvider,
                                                  Provider<BackendRequestHandler> sessionProvider) {
        GetInviteDetails instance = new GetInviteDetails(repositoryProvider.get());
        // Field injection after the constructor: a use case returned before this line would lack
        // its request handler.
        UseCaseInjector.injectRequestHandler(instance, sessionProvider.get());
        return instance;
    }

    /**
     * Stores the providers only; nothing is resolved until get().
     */
    public static GetInviteDetailsFactory create(Provider<InviteRepository> repositoryProvider,
                                                  Provider<BackendRequestHandler> sessionProvider) {
        return new GetInviteDetailsFactory(repositoryProvider, sessionProvider);
    }
}
