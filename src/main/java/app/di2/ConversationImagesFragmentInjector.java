/*
 * Dagger.android injector for ConversationImagesFragment; the nested Base builder must repeat that
 * type argument.
 */
package app.di2;

import app.conversation.images.ConversationImagesFragment;

public interface ConversationImagesFragmentInjector extends dagger.android.AndroidInjector<ConversationImagesFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ConversationImagesFragment> {
    }
}
