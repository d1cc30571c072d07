package nameplate;

import com.squareup.picasso.Picasso;

/**
 * Sets the {@link Picasso} instance on a {@link NameplateDetailsFragment}.
 */
public final class PicassoFieldInjector {

    /**
     * Injects picasso into a field.
     *
     * @param fragment the fragment to be injected
     * @param picasso  the {@link Picasso} instance
     */
    public static void injectPicasso(NameplateDetailsFragment fragment, Picasso picasso) {
        // Assigns the field directly; calling this again replaces any instance set before.
        fragment.picasso = picasso;
    }

}
