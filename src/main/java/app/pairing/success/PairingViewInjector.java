package app.pairing.success;

import image.ImageLoader;

public final class PairingViewInjector {
    /**
     * This assigns the field directly, so call it before the fragment uses imageLoader.
     */
    public static void injectPairingView(TagPairingSuccessFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }
}
