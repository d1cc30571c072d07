/*
 * Immutable wrapper holding one Conversation reference, fixed at construction and returned
 * unchanged by its getter.
 */
package app.chat;

import app.chat2.Conversation;

public final class ConversationHolder {

    private final Conversation conversation;

    public ConversationHolder(Conversation conversation) {
        this.conversation = conversation;
    }

    public Conversation getConversation() {
        return conversation;
    }

}
