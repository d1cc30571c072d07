/*
 * Assigns the injected SocialRepository to the socialRepository field of a RalbeViaPostActivity
 * instance, replacing any earlier value.
 */
package social.hashtag;

import app.social2.SocialRepository;

import com.bralator.melmeno.social.ui.activity.RalbeViaPostActivity;

public final class RalbeViaPostActivityInjector {
    public static void injectPetPostRepository(RalbeViaPostActivity instance, SocialRepository petPostRepository) {
        instance.socialRepository = petPostRepository;
    }
}
