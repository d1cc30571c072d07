/*
 * Assigns the injected SocialRepository to a PostActivity's socialRepository field, replacing any
 * earlier value.
 */
package social.hashtag;

import app.social2.SocialRepository;

import com.bralator.melmeno.social.ui.activity.PostActivity;

public final class PostActivityInjector {
    public static void injectPostRepository(PostActivity instance, SocialRepository petPostRepository) {
        instance.socialRepository = petPostRepository;
    }
}
