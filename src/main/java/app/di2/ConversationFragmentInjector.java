package app.di2;

import app.chat.adapter.ConversationFragment;

/**
 * Targets app.chat.adapter.ConversationFragment; the Base type argument has to match the
 * interface's.
 */
public interface ConversationFragmentInjector extends ww.b_2<ConversationFragment> {
    abstract class Base extends ww.b_2.a_2<ConversationFragment> {
    }
}
