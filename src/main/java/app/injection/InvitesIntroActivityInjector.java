/*
 * Stores an injected FeatureStore in an InvitesIntroActivity's premiumFeatureManager field,
 * replacing any earlier value without a null check.
 */
package app.injection;

import com.bralator.melmeno.activities.InvitesIntroActivity;

import app.event.FeatureStore;

public final class InvitesIntroActivityInjector {

    public static void injectPremiumFeatureManager(
            InvitesIntroActivity instance,
            FeatureStore premiumFeatureManager
    ) {
        instance.premiumFeatureManager = premiumFeatureManager;
    }
}
