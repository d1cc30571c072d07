/*
 * Static setters that store injected dependencies into an IntroActivity: auth manager, deep link
 * handler, coroutine dispatchers, social repository and user repository. They keep no state and
 * impose no call order. Each call overwrites any earlier value of its field and does no null
 * check.
 */
package app.injection;

import com.bralator.melmeno.activities.IntroActivity;

import app.auth.AuthManager;
import app.core2.CoroutineDispatchers;
import app.link.DeepLinkHandler;
import app.social2.SocialRepository;
import app.user.UserRepository;

/**
 * Each method assigns one activity field directly.
 */
public final class IntroActivityInjector {

    public static void injectAuthManager(IntroActivity instance, AuthManager authManager) {
        instance.authManager = authManager;
    }

    public static void injectDeepLinkingManager(IntroActivity instance, DeepLinkHandler deepLinkingManager) {
        instance.deepLinkingManager = deepLinkingManager;
    }

    public static void injectDispatchers(IntroActivity instance, CoroutineDispatchers dispatchers) {
        instance.dispatchers = dispatchers;
    }

    /**
     * The helper field receives a SocialRepository.
     */
    public static void injectHelper(IntroActivity instance, SocialRepository helper) {
        instance.helper = helper;
    }

    public static void injectUserRepository(IntroActivity instance, UserRepository userRepository) {
        instance.userRepository = userRepository;
    }


}
