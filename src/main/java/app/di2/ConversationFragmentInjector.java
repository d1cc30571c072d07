/*
 * Dagger.android injector for ConversationFragment; the nested Base builder must name that type.
 */
package app.di2;

import app.chat.adapter.ConversationFragment;

public interface ConversationFragmentInjector extends dagger.android.AndroidInjector<ConversationFragment> {
    abstract class Base extends dagger.android.AndroidInjector.Builder<ConversationFragment> {
    }
}
