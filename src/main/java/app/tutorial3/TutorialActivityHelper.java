/*
 * Gives a tutorial activity its analytics tracker by writing its analyticsHelper field directly,
 * without checking either argument for null.
 */
package app.tutorial3;

import com.bralator.melmeno.tutorial.BaseTutorialActivity;

import analytics.AnalyticsTracker;

public final class TutorialActivityHelper {
    public static void setController(BaseTutorialActivity tutorialActivity, AnalyticsTracker analyticsHelper) {
        tutorialActivity.analyticsHelper = analyticsHelper;
    }
}
