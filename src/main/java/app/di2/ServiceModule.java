package app.di2;

import android.content.Context;

import app.user.UserRepository;
import app.premium.BillingManager;
import app.premium.BillingManager2;
import app.event.DefaultFeatureStore;
import app.event.FeatureStore;
import tz.EventBus;
import app.auth.AuthManager;

/**
 * Holds no state: each method builds a new object from its arguments on every call.
 */
public final class ServiceModule {

    /**
     * Wraps the given bus in a new DefaultFeatureStore; callers see it only as FeatureStore.
     */
    public final FeatureStore createEventBusClient(EventBus eventBus) {
        sy.l_2.g(eventBus, "eventBus");
        return new DefaultFeatureStore(eventBus);
    }

    /**
     * Returns a new BillingManager built from all three arguments, typed as BillingManager2.
     */
    public final BillingManager2 createAuthService(Context context,
                                                   UserRepository userRepository,
                                                   AuthManager authManager) {
        sy.l_2.g(context, "context");
        sy.l_2.g(userRepository, "userRepository");
        sy.l_2.g(authManager, "authManager");
        return new BillingManager(context, userRepository, authManager);
    }
}
