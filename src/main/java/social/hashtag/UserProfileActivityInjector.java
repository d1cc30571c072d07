/*
 * Static setters that assign injected dependencies to UserProfileActivity fields. Each method
 * writes only the field named in its body, whatever its parameter name suggests.
 */
package social.hashtag;

import app.core2.CoroutineDispatchers;
import app.user.UserRepository;

import com.bralator.melmeno.social.ui.activity.UserProfileActivity;

public final class UserProfileActivityInjector {
    public static void injectEventTracker(UserProfileActivity instance, CoroutineDispatchers eventTracker) {
        instance.profileNavigator = eventTracker;
    }

    public static void injectProfileRepository(UserProfileActivity instance, UserRepository profileRepository) {
        instance.userRepo = profileRepository;
    }
}
