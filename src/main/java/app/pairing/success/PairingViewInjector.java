package app.pairing.success;

import com.squareup.picasso.Picasso;

public final class PairingViewInjector {
    /**
     * This assigns the field directly, so call it before the fragment uses picasso.
     */
    public static void injectPicasso(TagPairingSuccessFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
