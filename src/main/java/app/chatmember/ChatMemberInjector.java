/*
 * Sets the Picasso field directly on a ConversationDetailsFragment instance.
 */
package app.chatmember;

import com.squareup.picasso.Picasso;

public final class ChatMemberInjector {

    public static void injectPicasso(ConversationDetailsFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

}
