package app.walk;

import auth.GoogleAuthManager;

import com.bralator.melmeno.walk.WalkService;

import app.walk.data.UnitFormatter;

/**
 * Sets WalkService fields directly after it is created, so the service cannot use them in its
 * constructor.
 */
public final class WalkServiceInjector {
    public static void injectPreferences(WalkService instance,
                                         GoogleAuthManager googleAuthManager) {
        // The service reaches Google sign-in through this manager.
        instance.googleAuthManager = googleAuthManager;
    }

    public static void injectController(WalkService instance,
                                        WalkController walkController) {
        // The controller is stored in the field named walkManager.
        instance.walkManager = walkController;
    }

    public static void injectTracker(WalkService instance,
                                     UnitFormatter metricsFormatter) {
        // The formatter is stored in the field named walksDataFormatter.
        instance.walksDataFormatter = metricsFormatter;
    }
}
