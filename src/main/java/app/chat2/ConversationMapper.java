/*
 * Turns conversation source fields into the display strings that Conversation stores, and replaces
 * absent data with an empty string. Each public function hands off to a private helper: one for
 * network DTOs, one for local models and one for timestamps.
 */
package app.chat2;

import com.bralator.melmeno.direct_messaging.domain.model.ConversationDto;

import app.core.DateFormatKt;
import app.serialization.ConversationModel;

public final class ConversationMapper {
    public static final String localLastMessage(ConversationModel conversation) {
        return localLastMessageOrEmpty(conversation);
    }

    public static final String lastMessage(ConversationDto conversation) {
        return lastMessageOrEmpty(conversation);
    }

    public static final String formatTimestamp(Long timestamp) {
        return formatTimestampOrEmpty(timestamp);
    }

    private static final String lastMessageOrEmpty(ConversationDto conversationDto) {
        String lastMessage = conversationDto.getLastMessage();
        boolean hasMessage = true;
        // Null and zero length both count as no message. For example, null gives "" and "Hi" gives
        // "Hi".
        if (lastMessage == null || lastMessage.length() <= 0) {
            hasMessage = false;
        }
        return hasMessage ? conversationDto.getLastMessage() : "";
    }

    private static final String localLastMessageOrEmpty(ConversationModel conversationModel) {
        String lastMessage = conversationModel.getLastMessage();
        boolean hasMessage = true;
        if (lastMessage == null || lastMessage.length() <= 0) {
            hasMessage = false;
        }
        return hasMessage ? conversationModel.getLastMessage() : "";
    }

    private static final String formatTimestampOrEmpty(Long timestamp) {
        String formatTodayOrDate;
        // A null timestamp skips formatting. A non-null timestamp whose formatted result is null
        // also ends in "".
        if (timestamp != null && (formatTodayOrDate = DateFormatKt.formatTodayOrDate(timestamp.longValue())) != null) {
            return formatTodayOrDate;
        }
        return "";
    }
}
