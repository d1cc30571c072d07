/*
 * Assigns the injected Picasso to the fragment's picasso field; this must happen before the
 * fragment's adapter is first built.
 */
package app.messaging2;

import com.squareup.picasso.Picasso;

public final class CreateConversationFragmentInjector {
    public static void injectPicasso(
            CreateConversationFragment instance,
            Picasso picasso) {

        instance.picasso = picasso;
    }
}
