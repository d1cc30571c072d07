/*
 * Produces InviteRepository instances. get calls proxyProvideRepository, which resolves a
 * Retrofit, and provideRepository then asks GuardianModule for the repository. A null result is
 * rejected with a NullPointerException.
 */
package app.di.guardians;

import app.invites.data.InviteRepository;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger Factory class to generate a new {@link InviteRepository}.
 */
public final class GuardianModuleRepositoryFactory implements Factory<InviteRepository> {
    private final GuardianModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GuardianModuleRepositoryFactory(GuardianModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * GuardianModule builds the InviteApi internally from this Retrofit, so no separate InviteApi
     * provider is needed here.
     */
    public static InviteRepository provideRepository(GuardianModule guardianModule, Retrofit retrofit) {
        InviteRepository inviteRepository = guardianModule.provideRepository(retrofit);
        return Preconditions.checkNotNull(inviteRepository, "Cannot return null from a non-@Nullable @Provides method");
    }

    public static GuardianModuleRepositoryFactory create(GuardianModule module, Provider<Retrofit> retrofitProvider) {
        return new GuardianModuleRepositoryFactory(module, retrofitProvider);
    }

    /**
     * Calls get on the Retrofit provider exactly once per repository built.
     */
    public static InviteRepository proxyProvideRepository(GuardianModule guardianModule, Provider<Retrofit> retrofitProvider) {
        return provideRepository(guardianModule, retrofitProvider.get());
    }

    /**
     * Nothing is cached: every call goes back through the provider and the module and returns a
     * new repository.
     */
    @Override
    public InviteRepository get() {
        return proxyProvideRepository(module, retrofitProvider);
    }
}
