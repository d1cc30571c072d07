/*
 * Creates service objects for injection. provideFeatureStore wraps the given event bus in a
 * DefaultFeatureStore. createAuthService builds a BillingManager, returned as a BillingManager2,
 * from a context, a user repository and an auth manager.
 */
package app.di2;

import android.content.Context;

import app.user.UserRepository;
import app.premium.BillingManager;
import app.premium.BillingManager2;
import app.event.DefaultFeatureStore;
import app.event.FeatureStore;
import org.greenrobot.eventbus.EventBus;
import app.auth.AuthManager;

public final class ServiceModule {

    public final FeatureStore provideFeatureStore(EventBus eventBus) {
        // A null event bus fails here, before any store is built.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eventBus, "eventBus");
        return new DefaultFeatureStore(eventBus);
    }

    public final BillingManager2 createAuthService(Context context,
                                                   UserRepository userRepository,
                                                   AuthManager authManager) {
        // The three checks run in parameter order, so when several arguments are null the error
        // names context first.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userRepository, "userRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(authManager, "authManager");
        // A new instance is built on every call, and nothing in this module caches it.
        return new BillingManager(context, userRepository, authManager);
    }
}
