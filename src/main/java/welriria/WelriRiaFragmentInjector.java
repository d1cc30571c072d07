/*
 * Injects WalkRiaFragment members by writing the given Picasso instance into the fragment's public
 * field.
 */
package welriria;

import com.squareup.picasso.Picasso;

public final class WelriRiaFragmentInjector {
    public static void setPicasso(WelriRiaFragment welriRiaFragment, Picasso picasso) {
        welriRiaFragment.picasso = picasso;
    }
}
