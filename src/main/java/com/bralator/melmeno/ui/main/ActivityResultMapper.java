/*
 * Maps an activity's request code, result code and returned Intent extras to one
 * MainActivityEvent. The checks run in a fixed order and the first match wins. Anything unmatched
 * ends as Retried. Keeps no state.
 */
package com.bralator.melmeno.ui.main;

import android.content.Intent;

import com.bralator.melmeno.social.dto.FeedItemDto;
import com.bralator.melmeno.social.dto.LocationDto;
import com.bralator.melmeno.social.dto.PostDetailsDto;

public final class ActivityResultMapper {
    // Turns an activity result (request code, result code, returned data) into an event for the main screen.
    public static final MainActivityEvent mapActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 2 or 5 with result 90 yields PostOpened; its details are null when no Intent
        // came back.
        if ((requestCode == 2 || requestCode == 5) && 
            resultCode == 90) {
            PostDetailsDto details = data != null ? data.getParcelableExtra("postDetails") : null;
            return new MainActivityEvent.PostOpened(details);
        }

        if ((requestCode == 2 || requestCode == 5) && 
            resultCode == 91) {
            // Result 91 carries the "deletedPostId" string extra, or null when there is no Intent.
            return new MainActivityEvent.TextSubmitted(data != null ? data.getStringExtra("deletedPostId") : null);
        }

        // Catches every other result for request 5, so it must stay after the two checks above.
        if (requestCode == 5) {
            return MainActivityEvent.Retried.INSTANCE;
        }

        // Needs both an Intent and the extra. Otherwise control falls through: for example,
        // request 3 with result 91 and no "addedPost" ends at the final Retried.
        if ((requestCode == 3 || 
             requestCode == 303) && 
            (resultCode == 91 || 
             resultCode == 92) && 
            data != null) {
            FeedItemDto item = data.getParcelableExtra("addedPost");
            if (item != null) {
                return new MainActivityEvent.FeedItemOpened(item);
            }
        }

        if (requestCode == 3 && 
            resultCode == 94 && 
            data != null) {
            FeedItemDto item = data.getParcelableExtra("addedPost");
            if (item != null) {
                return new MainActivityEvent.FeedItemSelected(item);
            }
        }

        // Here "addedPost" is read as a PostDetailsDto, whereas the checks above read the same key
        // as a FeedItemDto.
        if (requestCode == 9191 && 
            resultCode == 92) {
            PostDetailsDto details = data != null ? data.getParcelableExtra("addedPost") : null;
            return new MainActivityEvent.PostOpened(details);
        }

        if (requestCode == 6 && 
            resultCode == 101) {
            return MainActivityEvent.Refreshed.INSTANCE;
        }

        // RESULT_OK is -1, so this matches result -1 or 1.
        if (requestCode == 7 && 
            (resultCode == android.app.Activity.RESULT_OK || 
             resultCode == 1)) {
            return MainActivityEvent.Retried.INSTANCE;
        }

        if (requestCode == 1973) {
            return MainActivityEvent.Idle.INSTANCE;
        }

        if (requestCode == 8) {
            return MainActivityEvent.Retried.INSTANCE;
        }

        if (requestCode == 9 && 
            resultCode == 90 && 
            data != null) {
            LocationDto location = data.getParcelableExtra("location");
            return new MainActivityEvent.LocationSelected(location);
        }

        if (requestCode == 12) {
            return MainActivityEvent.LoggedOut.INSTANCE;
        }

        if (requestCode == 9090) {
            // RESULT_CANCELED is 0; any other result maps to Dismissed.
            return resultCode == android.app.Activity.RESULT_CANCELED ? 
                MainActivityEvent.Cancelled.INSTANCE : MainActivityEvent.Dismissed.INSTANCE;
        }

        // With no Intent this falls through to the final Retried. A missing extra also gives
        // Retried, and a present one is unwrapped with getPost().
        if (requestCode == 13 && data != null) {
            FeedItemDto item = data.getParcelableExtra("postDetails");
            return item != null ? new MainActivityEvent.PostOpened(item.getPost()) : MainActivityEvent.Retried.INSTANCE;
        }

        if (requestCode == 9898) {
            return MainActivityEvent.Back.INSTANCE;
        }

        // Fallback for every combination not matched above.
        return MainActivityEvent.Retried.INSTANCE;
    }
}
