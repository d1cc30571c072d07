/*
 * Assigns a Picasso instance to the given fragment's picasso field.
 */
package app.viewmodels;

import com.squareup.picasso.Picasso;

public final class PicassoInjector {

    public static void injectPicasso(MelmenoQrInfoFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }
}
