/*
 * Process-wide wrapper around FirebaseAnalytics, held in a static field: init must run once before
 * anything is logged, otherwise sendEvent and sendScreen throw Kotlin's uninitialized-property
 * exception. Events flow from the static helpers and logEvent into the private sendEvent; screens
 * go through logScreen, which uses setCurrentScreen for an Activity and a screen_view event for
 * any other Context.
 */
package analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {
    public static final AnalyticsTracker instance;
    private static FirebaseAnalytics firebaseAnalytics;

    private AnalyticsTracker() {
    }

    static {
        instance = new AnalyticsTracker();
    }

    /**
     * Synchronized and idempotent: later calls return early and keep the first FirebaseAnalytics
     * instance. The application context, not the one passed in, is what FirebaseAnalytics
     * receives.
     */
    public final synchronized void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (firebaseAnalytics != null) {
            return;
        }

        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context.getApplicationContext());
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(...)");
        firebaseAnalytics = instance;
    }

    public final void logEvent(String event, Bundle bundle) {
        Intrinsics.checkNotNullParameter(event, "name");
        sendEvent(event, bundle);
    }

    /** Logs an event with no parameters through the shared tracker. */
    public static void sendEvent(String event) {
        instance.logEvent(event, null);
    }

    // Default-argument bridge: bit 2 of the mask means the bundle was omitted
    public static void logEventWithDefaults(AnalyticsTracker tracker, String str, Bundle bundleOrNull, int mask, Object marker) {
        // Example: a mask of 2 or 6 discards whatever bundle was passed, while a mask of 0 or 1
        // keeps it.
        if ((mask & 2) != 0) bundleOrNull = null;
        tracker.logEvent(str, bundleOrNull);
    }

    private final void sendEvent(String event, Bundle bundle) {
        FirebaseAnalytics instance = firebaseAnalytics;
        if (instance == null) {
            // This call throws, so the null assignment below is never reached; logging before init
            // fails here.
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInstance");
            instance = null;
        }

        instance.logEvent(event, bundle);
    }


    // The class-level form Kotlin callers use (AnalyticsTracker.logScreen(context, name)).
    public static void logScreen(Context context, String name) {
        // Example: an Activity ends in setCurrentScreen with name, while an application Context
        // sends screen_view with SCREEN_NAME set to name. name is null-checked only on the
        // Activity path.
        if (context instanceof Activity) {
            instance.logScreen((Activity) context, name);
            return;
        }
        // Without an Activity the screen is logged as a screen_view event.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, name);
        instance.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    public final void logScreen(Activity activity, String name) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(name, "screenName");
        sendScreen(activity, name);
    }

    private final void sendScreen(Activity activity, String screen) {
        FirebaseAnalytics instance = firebaseAnalytics;
        if (instance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsInstance");
            instance = null;
        }

        instance.setCurrentScreen(activity, screen, null);
    }
}
