/*
 * Produces InviteApi instances. proxyProvideApi resolves a Retrofit from its provider and passes
 * it to provideApi, which asks GuardianModule to build the service and rejects a null result. get
 * runs this chain on every call.
 */
package app.di.guardians;

import invites.InviteApi;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger Factory class to generate a new {@link InviteApi}.
 */
public final class GuardianModuleApiFactory implements Factory<InviteApi> {
    private final GuardianModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GuardianModuleApiFactory(GuardianModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Resolves the Retrofit provider again and calls module.provideApi again each time, without
     * storing the result.
     */
    @Override
    public InviteApi get() {
        return proxyProvideApi(module, retrofitProvider);
    }

    public static GuardianModuleApiFactory create(GuardianModule module, Provider<Retrofit> retrofitProvider) {
        return new GuardianModuleApiFactory(module, retrofitProvider);
    }

    public static InviteApi proxyProvideApi(GuardianModule guardianModule, Provider<Retrofit> retrofitProvider) {
        return provideApi(guardianModule, retrofitProvider.get());
    }

    /**
     * Preconditions.checkNotNull throws a NullPointerException with this message when the module
     * returns null; otherwise it returns the service unchanged.
     */
    public static InviteApi provideApi(GuardianModule guardianModule, Retrofit retrofit) {
        InviteApi result = guardianModule.provideApi(retrofit);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
