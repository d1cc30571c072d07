package app.provider;

import app.social2.SocialRepository;

import tz.c_2;

public final class MapFieldInjector {

    /**
     * Writes the field directly, after the fragment has been constructed.
     */
    public static void setEventBus(VideoIntroFragment videoIntroFragment, c_2 eventBus) {
        videoIntroFragment.eventBus = eventBus;
    }

    public static void setRouter(VideoIntroFragment videoIntroFragment, SocialRepository socialRepository) {
        videoIntroFragment.socialRepository = socialRepository;
    }
}
