/*
 * Sets the picasso field of a ConversationListFragment from outside that class.
 */
package app.conversation;

import com.squareup.picasso.Picasso;

public final class PicassoInjector {
    public static void inject(ConversationListFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }
}
