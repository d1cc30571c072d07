package petmap;

import map.overlay.TagStatus;

/** The tag-status banner under a pet on the map: closed, or its "Learn More" link followed. */
public interface BannerCallback {
    void onBannerDismissed(TagStatus status);

    void onLearnMoreClicked(TagStatus status);
}
