package app.di2;

import app.conversation.images.ConversationImagesFragment;

/**
 * Targets ConversationImagesFragment; the Base type argument has to match the interface's.
 */
public interface ConversationImagesFragmentInjector extends ww.b_2<ConversationImagesFragment> {
    abstract class Base extends ww.b_2.a_2<ConversationImagesFragment> {
    }
}
