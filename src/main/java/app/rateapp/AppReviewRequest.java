/*
 * Holds the app id and the review action reported together, built by the rate-app view model and
 * passed to its use case.
 */
package app.rateapp;

import androidx.annotation.NonNull;

import com.bralator.melmeno.social.dto.AppReviewAction;

public final class AppReviewRequest {
    private final String appId;

    private final AppReviewAction action;

    public AppReviewRequest(final String id, final AppReviewAction action) {
        appId = id;
        this.action = action;
    }

    @NonNull
    public final AppReviewAction getAction() {
        return action;
    }

    @NonNull
    public final String getAppId() {
        return appId;
    }
}
