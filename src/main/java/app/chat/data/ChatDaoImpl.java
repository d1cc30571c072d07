/*
 * Implements the chat storage contract on a Room database. The constructor builds two insertion
 * adapters and four reusable delete statements once, and each method then borrows them. Writes run
 * inside a database transaction that commits only if the statement finishes without throwing.
 * Reads obtain a pooled query, map each cursor row into a model by column name, and always close
 * the cursor and return the query in a finally block. Conversation participants and message
 * authors are kept as JSON text, and the conversation type as an integer produced by a converter.
 */
package app.chat.data;

import android.database.Cursor;

import app.chat.PetVisibility;

import com.bralator.common.models.SmallUser;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import app.serialization.ConversationModel;
import app.serialization.EnumOrdinalConverter;
import app.serialization.MessageModel;
import app.serialization.SmallUserJson;
import app.serialization.SmallUserListJson;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ChatDaoImpl implements ChatDao {
    private final RoomDatabase database;
    /**
     * Built once in the constructor and shared by every insert call; each adapter owns the SQL
     * text and the mapping from model getters to positional parameters.
     */
    private final EntityInsertionAdapter<ConversationModel> conversationInsertionAdapter;
    private final EntityInsertionAdapter<MessageModel> messageInsertionAdapter;
    /**
     * Each delete statement is compiled once and reused, so every method that acquires one must
     * release it afterwards or the shared statement cannot be handed out again cleanly.
     */
    private final SharedSQLiteStatement deleteConversationStatement;
    private final SharedSQLiteStatement deleteMessagesStatement;
    private final SharedSQLiteStatement deleteAllMessagesStatement;
    private final SharedSQLiteStatement deleteAllConversationsStatement;

    public ChatDaoImpl(RoomDatabase database) {
        this.database = database;
        this.conversationInsertionAdapter = new EntityInsertionAdapter<ConversationModel>(database) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes a row that clashes on a unique or primary key replace
                // the existing row instead of failing, so inserting a conversation again refreshes
                // it in place.
                return "INSERT OR REPLACE INTO `conversations` (`conversation_id`,`typeId`,`lastMessage`,`lastMessageTimestamp`,`participants`,`unread`,`type`,`title`,`image`,`muted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ConversationModel conversationModel) {
                // Parameters are 1-based and follow the column order in createQuery, for example
                // index 5 is participants; a null getter value is bound as SQL NULL explicitly
                // rather than left unbound.
                if (conversationModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, conversationModel.getId());
                }
                if (conversationModel.getTypeId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, conversationModel.getTypeId());
                }
                if (conversationModel.getLastMessage() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, conversationModel.getLastMessage());
                }
                if (conversationModel.getLastMessageTimestamp() == null) {
                    statement.bindNull(4);
                } else {
                    // The boxed timestamp is unboxed only after the null check, so a conversation
                    // without a last message is stored as NULL instead of throwing.
                    statement.bindLong(4, conversationModel.getLastMessageTimestamp().longValue());
                }
                // Participants are stored as one JSON text column; getConversations reverses this
                // with SmallUserListJson.fromJson, so both directions must keep the same format.
                String participantsJson = SmallUserListJson.toJson(conversationModel.getParticipants());
                if (participantsJson == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, participantsJson);
                }
                // Booleans are stored as 1 or 0; the read side treats any non-zero value as true.
                statement.bindLong(6, conversationModel.isUnread() ? 1L : 0L);
                // The type is stored as whatever integer EnumOrdinalConverter.toOrdinal returns
                // and is rebuilt with fromOrdinal in getConversations, so those two calls must
                // stay inverse for stored rows to read back correctly.
                statement.bindLong(7, EnumOrdinalConverter.toOrdinal(conversationModel.getType()));
                if (conversationModel.getTitle() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, conversationModel.getTitle());
                }
                if (conversationModel.getConversationImage() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, conversationModel.getConversationImage());
                }
                statement.bindLong(10, conversationModel.isMuted() ? 1L : 0L);
            }
        };
        this.messageInsertionAdapter = new EntityInsertionAdapter<MessageModel>(database) {
            @Override
            public String createQuery() {
                // The same replace-on-conflict rule as for conversations applies, so inserting a
                // message again overwrites the earlier row.
                return "INSERT OR REPLACE INTO `messages` (`message_id`,`related_conversation_id`,`user`,`body`,`imageUrl`,`linkUrl`,`date`,`message_unread`,`authorImageUrl`,`authorUserId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MessageModel messageModel) {
                if (messageModel.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, messageModel.getId());
                }
                if (messageModel.getConversationId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, messageModel.getConversationId());
                }
                // The author is serialised to JSON text here and parsed back with
                // SmallUserJson.fromJson in getMessages.
                String userJson = SmallUserJson.toJson(messageModel.getUser());
                if (userJson == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, userJson);
                }
                if (messageModel.getMessage() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, messageModel.getMessage());
                }
                if (messageModel.getImageUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, messageModel.getImageUrl());
                }
                if (messageModel.getLinkUrl() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, messageModel.getLinkUrl());
                }
                // The timestamp is a primitive long, so it is always bound as a number and never
                // as NULL.
                statement.bindLong(7, messageModel.getTimestamp());
                statement.bindLong(8, messageModel.isRead() ? 1L : 0L);
                if (messageModel.getUserImageUrl() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, messageModel.getUserImageUrl());
                }
                if (messageModel.getAuthorUserId() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, messageModel.getAuthorUserId());
                }
            }
        };
        // Removes only the conversation row; its messages are removed through the separate
        // deleteMessages statement.
        this.deleteConversationStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversations WHERE conversation_id = ?";
            }
        };
        this.deleteMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages WHERE related_conversation_id = ?";
            }
        };
        this.deleteAllMessagesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM messages";
            }
        };
        this.deleteAllConversationsStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM conversations";
            }
        };
    }

    /**
     * Reports that this storage class depends on no extra type converters supplied from outside.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public List<MessageModel> getMessages(String conversationId) {
        // A pooled query sized for one argument; it must be released after use, which the finally
        // block below does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE related_conversation_id = ?", 1);
        if (conversationId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, conversationId);
        }
        // Applies Room's check against running this blocking call within a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        // The cursor is not copied first and no cancellation signal is passed, so the read runs to
        // completion on the calling thread.
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            // Column positions are looked up by name once before the loop, so the mapping does not
            // depend on the column order of SELECT *; a missing column throws here instead of
            // reading wrong data.
            int messageIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_id");
            int relatedConversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "related_conversation_id");
            int userIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imageUrl");
            int linkUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "linkUrl");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "message_unread");
            int authorImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorImageUrl");
            int authorUserIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "authorUserId");
            // The list is presized to the row count; when the conversation has no messages the
            // loop never runs and an empty list is returned.
            List<MessageModel> messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String messageId = cursor.isNull(messageIdIndex) ? null : cursor.getString(messageIdIndex);
                String relatedConversationId = cursor.isNull(relatedConversationIdIndex) ? null : cursor.getString(relatedConversationIdIndex);
                // The author is parsed from its JSON text, and a NULL column is passed through to
                // the parser as null.
                SmallUser user = SmallUserJson.fromJson(cursor.isNull(userIndex) ? null : cursor.getString(userIndex));
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                String imageUrl = cursor.isNull(imageUrlIndex) ? null : cursor.getString(imageUrlIndex);
                String linkUrl = cursor.isNull(linkUrlIndex) ? null : cursor.getString(linkUrlIndex);
                long date = cursor.getLong(dateIndex);
                boolean unread = cursor.getInt(unreadIndex) != 0;
                String authorImageUrl = cursor.isNull(authorImageUrlIndex) ? null : cursor.getString(authorImageUrlIndex);
                // The arguments follow the model constructor's order, which mirrors the column
                // order of the insert statement.
                messages.add(new MessageModel(messageId, relatedConversationId, user, body, imageUrl, linkUrl, date, unread, authorImageUrl, cursor.isNull(authorUserIdIndex) ? null : cursor.getString(authorUserIdIndex)));
            }
            return messages;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public void deleteConversation(String conversationId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteConversationStatement.acquire();
        if (conversationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversationId);
        }
        // If executeUpdateDelete throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            // The shared statement is released only after the transaction ends, so it is never
            // handed out again while still in use.
            this.deleteConversationStatement.release(statement);
        }
    }

    @Override
    public void deleteMessages(String conversationId) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteMessagesStatement.acquire();
        if (conversationId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, conversationId);
        }
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteMessagesStatement.release(statement);
        }
    }

    @Override
    public void insertConversations(ConversationModel... conversations) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.conversationInsertionAdapter.insert(conversations);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllMessages() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllMessagesStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllMessagesStatement.release(statement);
        }
    }

    @Override
    public void insertMessages(MessageModel... messages) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            this.messageInsertionAdapter.insert(messages);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void deleteAllConversations() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAllConversationsStatement.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.deleteAllConversationsStatement.release(statement);
        }
    }

    @Override
    public List<ConversationModel> getConversations() {
        // No arguments are bound, so every stored conversation is returned, in whatever order the
        // database yields rows.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM conversations", 0);
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, query, false, null);
        try {
            int conversationIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversation_id");
            int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeId");
            int lastMessageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessage");
            int lastMessageTimestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lastMessageTimestamp");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int unreadIndex = CursorUtil.getColumnIndexOrThrow(cursor, "unread");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int mutedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "muted");
            List<ConversationModel> conversations = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String conversationId = cursor.isNull(conversationIdIndex) ? null : cursor.getString(conversationIdIndex);
                String typeId = cursor.isNull(typeIdIndex) ? null : cursor.getString(typeIdIndex);
                String lastMessage = cursor.isNull(lastMessageIndex) ? null : cursor.getString(lastMessageIndex);
                // The timestamp stays boxed so that a NULL column comes back as null rather than
                // as 0.
                Long lastMessageTimestamp = cursor.isNull(lastMessageTimestampIndex) ? null : Long.valueOf(cursor.getLong(lastMessageTimestampIndex));
                List<SmallUser> participants = SmallUserListJson.fromJson(cursor.isNull(participantsIndex) ? null : cursor.getString(participantsIndex));
                boolean unread = cursor.getInt(unreadIndex) != 0;
                // The stored integer is turned back into the type through the converter that wrote
                // it in the conversation adapter.
                PetVisibility type = EnumOrdinalConverter.fromOrdinal(cursor.getInt(typeIndex));
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                String image = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                // The muted flag is read inline as non-zero equals true, matching the 1 or 0
                // written on insert.
                conversations.add(new ConversationModel(conversationId, typeId, lastMessage, lastMessageTimestamp, participants, unread, type, title, image, cursor.getInt(mutedIndex) != 0));
            }
            return conversations;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
