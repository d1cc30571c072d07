package app.injection;

import com.bralator.melmeno.activities.IntroActivity;

import app.auth.AuthManager;
import app.core2.CoroutineDispatchers;
import app.link.DeepLinkHandler;
import app.social2.SocialRepository;
import app.user.UserRepository;

/**
 * Each method assigns one activity field directly. The target field follows the parameter type,
 * not the method name; for example, injectPicasso sets helper.
 */
public final class IntroActivityInjector {

    public static void injectNavigator(IntroActivity instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectPreferences(IntroActivity instance, DeepLinkHandler deepLinkingManager) {
        instance.deepLinkingManager = deepLinkingManager;
    }

    public static void injectAnalytics(IntroActivity instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }

    public static void injectPicasso(IntroActivity instance, SocialRepository helper) {
        instance.helper = helper;
    }

    public static void injectSession(IntroActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }


}
