package app.pairing.success;

import com.squareup.picasso.Picasso;

public final class PairingViewInjector {
    /**
     * This assigns the field directly, so call it before the fragment uses imageLoader.
     */
    public static void injectPairingView(TagPairingSuccessFragment instance, Picasso imageLoader) {
        instance.picasso = imageLoader;
    }
}
