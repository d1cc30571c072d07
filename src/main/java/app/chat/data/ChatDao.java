/*
 * Declares the local storage operations for chat conversations and messages: list reads, varargs
 * inserts, deletes by conversation id and clearing of either table.
 */
package app.chat.data;

import app.serialization.ConversationModel;
import app.serialization.MessageModel;

import java.util.List;

public interface ChatDao {
    public abstract List<MessageModel> getMessages(String conversationId);

    public abstract void deleteConversation(String conversationId);

    public abstract void deleteMessages(String conversationId);

    public abstract void insertConversations(ConversationModel... conversations);

    public abstract void deleteAllMessages();

    public abstract void insertMessages(MessageModel... messages);

    public abstract void deleteAllConversations();

    public abstract List<ConversationModel> getConversations();
}
