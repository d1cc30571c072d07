/*
 * Assigns the injected Picasso instance to a GalleryActivity's picasso field, replacing any
 * earlier value.
 */
package social.hashtag;

import com.squareup.picasso.Picasso;

import com.bralator.melmeno.social.ui.activity.GalleryActivity;

public final class GalleryActivityInjector {
    public static void injectImageLoader(GalleryActivity instance, Picasso imageLoader) {
        instance.picasso = imageLoader;
    }
}
