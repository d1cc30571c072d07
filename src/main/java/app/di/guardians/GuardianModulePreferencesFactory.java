/*
 * Produces the guardian SharedPreferences. proxyProvidePreferences pulls a Context from its
 * provider and passes it to providePreferences. That method asks GuardianModule for the guardians
 * file and turns a null result into a NullPointerException.
 */
package app.di.guardians;

import android.content.Context;
import android.content.SharedPreferences;

import app.di3.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger Factory class to generate a new {@link SharedPreferences}.
 */
public final class GuardianModulePreferencesFactory implements Factory<SharedPreferences> {
    private final GuardianModule module;
    private final Provider<Context> contextProvider;

    public GuardianModulePreferencesFactory(GuardianModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    /**
     * Asks the Context provider afresh on each call. Repeated calls still reach the same named
     * file through the module.
     */
    @Override
    public SharedPreferences get() {
        return proxyProvidePreferences(module, contextProvider);
    }

    public static GuardianModulePreferencesFactory create(GuardianModule module, Provider<Context> contextProvider) {
        return new GuardianModulePreferencesFactory(module, contextProvider);
    }

    /**
     * Splits provider lookup from the actual call, so providePreferences can also be called with a
     * Context already in hand.
     */
    public static SharedPreferences proxyProvidePreferences(GuardianModule guardianModule, Provider<Context> contextProvider) {
        return providePreferences(guardianModule, contextProvider.get());
    }

    /**
     * Returns the module's object unchanged when it is non-null. A null result throws here with
     * the message below instead of failing later at first use.
     */
    public static SharedPreferences providePreferences(GuardianModule guardianModule, Context context) {
        SharedPreferences result = guardianModule.provideSharedPreferences(context);
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    }
}
