package app.conversation;

import app.image.ImageLoader;

public final class PicassoInjector {
    /**
     * Assigns the fragment's picasso field directly, replacing any earlier value.
     */
    public static void inject(ConversationListFragment instance, ImageLoader picasso) {
        instance.picasso = picasso;
    }
}
