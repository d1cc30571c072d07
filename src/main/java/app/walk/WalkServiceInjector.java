/*
 * Member-injection helpers, one per WalkService field, that store a GoogleAuthManager,
 * WalkController or UnitFormatter directly in the instance. Each overwrites any earlier value and
 * performs no null check.
 */
package app.walk;

import auth.GoogleAuthManager;

import com.bralator.melmeno.walk.WalkService;

import app.walk.data.UnitFormatter;

public final class WalkServiceInjector {
    public static void injectGoogleAuthManager(WalkService instance,
                                         GoogleAuthManager googleAuthManager) {
        instance.googleAuthManager = googleAuthManager;
    }

    public static void injectWalkManager(WalkService instance,
                                         WalkController walkController) {
        instance.walkManager = walkController;
    }

    public static void injectWalksDataFormatter(WalkService instance,
                                                UnitFormatter metricsFormatter) {
        instance.walksDataFormatter = metricsFormatter;
    }
}
