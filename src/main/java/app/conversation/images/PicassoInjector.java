/*
 * Assigns the Picasso instance that getPicasso reads; without it, getPicasso throws.
 */
package app.conversation.images;

import com.squareup.picasso.Picasso;

public final class PicassoInjector {

    public static void injectPicasso(ConversationImagesFragment fragment, Picasso picasso) {
        fragment.picasso = picasso;
    }

}
