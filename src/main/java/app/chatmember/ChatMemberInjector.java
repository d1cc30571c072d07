package app.chatmember;

import app.image.Picasso;

public final class ChatMemberInjector {

    /**
     * Assigns the fragment's picasso field directly, once the fragment has been constructed.
     */
    public static void injectPicasso(ConversationDetailsFragment target, Picasso picasso) {
        target.picasso = picasso;
    }

}
