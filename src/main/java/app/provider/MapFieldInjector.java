/*
 * Static setters that write an EventBus and a SocialRepository straight into the matching fields
 * of a VideoIntroFragment; each call overwrites whatever the field held before.
 */
package app.provider;

import app.social2.SocialRepository;

import org.greenrobot.eventbus.EventBus;

public final class MapFieldInjector {

    public static void setEventBus(VideoIntroFragment videoIntroFragment, EventBus eventBus) {
        videoIntroFragment.eventBus = eventBus;
    }

    public static void setSocialRepository(VideoIntroFragment videoIntroFragment, SocialRepository socialRepository) {
        videoIntroFragment.socialRepository = socialRepository;
    }
}
