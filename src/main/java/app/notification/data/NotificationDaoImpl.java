/*
 * Implements NotificationDao on the notifications table through Room classes. The constructor
 * prepares two things: an insert-or-replace adapter that binds the eleven entity fields to
 * columns, and a shared DELETE statement. getNotifications reads every row back into
 * NotificationEntity objects, and deleteAll runs the delete inside a transaction. The type, action
 * and avatar fields pass through JSON helpers in both directions, so the column text must match
 * what those helpers write and read.
 */
package app.notification.data;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.bralator.melmeno.notification.data.model.shared.NotificationActionDto;
import com.bralator.melmeno.notification.data.model.shared.NotificationAvatarDto;
import com.bralator.melmeno.notification.dto.UserNotificationType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class NotificationDaoImpl implements NotificationDao {

    // Database that every statement and query in this class runs on.
    private final RoomDatabase __db;

    // Binds one entity to the INSERT statement; parameters 1 to 11 follow the column order in
    // createQuery.
    private final EntityInsertionAdapter<NotificationEntity> __insertionAdapterOfNotificationEntity;

    // One compiled DELETE that deleteAll acquires and releases, so the statement is reused across
    // calls.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public NotificationDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNotificationEntity = new EntityInsertionAdapter<NotificationEntity>(__db) {
            @Override
            public void bind(final SupportSQLiteStatement statement,
                                           final NotificationEntity entity) {
                // Each nullable text value is bound with bindNull when missing, because bindString
                // on a SQLite statement does not accept null.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                statement.bindLong(2, entity.getTimestamp());
                // The type is stored as the text produced by UserNotificationTypeJson, and a null
                // result is stored as NULL.
                final String _tmp = UserNotificationTypeJson.toJson(entity.getType());
                if (_tmp == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, _tmp);
                }
                // The flag is stored as 1 or 0. getNotifications reads any nonzero value back as
                // true.
                final int _tmp_1 = entity.isDismissed() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
                if (entity.getTitle() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getTitle());
                }
                if (entity.getBody() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.getBody());
                }
                // Action and avatar are stored as JSON text in the same way, with a null result
                // becoming NULL.
                final String _tmp_2 = NotificationActionJson.toJson(entity.getAction());
                if (_tmp_2 == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, _tmp_2);
                }
                final String _tmp_3 = NotificationAvatarJson.toJson(entity.getAvatar());
                if (_tmp_3 == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, _tmp_3);
                }
                if (entity.getThumbnail() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, entity.getThumbnail());
                }
                if (entity.getPrimaryButtonText() == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, entity.getPrimaryButtonText());
                }
                if (entity.getSecondaryButtonText() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getSecondaryButtonText());
                }
            }

            @Override
            public String createQuery() {
                // OR REPLACE means an insert that conflicts with an existing row on a unique key
                // replaces that row instead of failing.
                return "INSERT OR REPLACE INTO `notifications` (`notification_id`,`ts`,`type`,`dismissed`,`title`,`body`,`onPressAction`,`avatar`,`thumbnail`,`buttonText1`,`buttonText2`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause, so every row in the table is removed.
                final String _query = "DELETE FROM notifications";
                return _query;
            }
        };
    }

    @Override
    public List<NotificationEntity> getNotifications() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM notifications";
        // The query has no bind arguments. The statement goes back to Room's pool in the finally
        // block.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Room checks that this blocking read is not made inside a suspending transaction.
        __db.assertNotSuspendingTransaction();
        // false means the cursor is used as returned, without being copied first; null means no
        // cancellation signal.
        final Cursor _cursor = androidx.room.util.DBUtil.query(__db, _statement, false, null);
        try {
            // Column positions are looked up by name once before the loop. A missing or renamed
            // column throws here, before any row is read.
            final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "notification_id");
            final int _cursorIndexOfTimestamp = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
            final int _cursorIndexOfType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            final int _cursorIndexOfDismissed = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "dismissed");
            final int _cursorIndexOfTitle = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfBody = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "body");
            final int _cursorIndexOfAction = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "onPressAction");
            final int _cursorIndexOfAvatar = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
            final int _cursorIndexOfThumbnail = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnail");
            final int _cursorIndexOfPrimaryButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText1");
            final int _cursorIndexOfSecondaryButtonText = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "buttonText2");
            // The list capacity is set from the row count so it does not need to grow while rows
            // are added.
            final List<NotificationEntity> _result = new ArrayList<NotificationEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpId;
                if (_cursor.isNull(_cursorIndexOfId)) {
                    _tmpId = null;
                } else {
                    _tmpId = _cursor.getString(_cursorIndexOfId);
                }
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final UserNotificationType _tmpType;
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfType)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfType);
                }
                // The JSON helper receives null when the column is NULL; what it returns in that
                // case is up to the helper.
                _tmpType = UserNotificationTypeJson.fromJson(_tmp);
                final boolean _tmpDismissed;
                final int _tmp_1;
                _tmp_1 = _cursor.getInt(_cursorIndexOfDismissed);
                // Any nonzero stored value counts as dismissed, for example 1 gives true and 0
                // gives false.
                _tmpDismissed = _tmp_1 != 0;
                final String _tmpTitle;
                if (_cursor.isNull(_cursorIndexOfTitle)) {
                    _tmpTitle = null;
                } else {
                    _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
                }
                final String _tmpBody;
                if (_cursor.isNull(_cursorIndexOfBody)) {
                    _tmpBody = null;
                } else {
                    _tmpBody = _cursor.getString(_cursorIndexOfBody);
                }
                final NotificationActionDto _tmpAction;
                final String _tmp_2;
                if (_cursor.isNull(_cursorIndexOfAction)) {
                    _tmp_2 = null;
                } else {
                    _tmp_2 = _cursor.getString(_cursorIndexOfAction);
                }
                _tmpAction = NotificationActionJson.fromJson(_tmp_2);
                final NotificationAvatarDto _tmpAvatar;
                final String _tmp_3;
                if (_cursor.isNull(_cursorIndexOfAvatar)) {
                    _tmp_3 = null;
                } else {
                    _tmp_3 = _cursor.getString(_cursorIndexOfAvatar);
                }
                _tmpAvatar = NotificationAvatarJson.fromJson(_tmp_3);
                final String _tmpThumbnail;
                if (_cursor.isNull(_cursorIndexOfThumbnail)) {
                    _tmpThumbnail = null;
                } else {
                    _tmpThumbnail = _cursor.getString(_cursorIndexOfThumbnail);
                }
                final String _tmpPrimaryButtonText;
                if (_cursor.isNull(_cursorIndexOfPrimaryButtonText)) {
                    _tmpPrimaryButtonText = null;
                } else {
                    _tmpPrimaryButtonText = _cursor.getString(_cursorIndexOfPrimaryButtonText);
                }
                final String _tmpSecondaryButtonText;
                if (_cursor.isNull(_cursorIndexOfSecondaryButtonText)) {
                    _tmpSecondaryButtonText = null;
                } else {
                    _tmpSecondaryButtonText = _cursor.getString(_cursorIndexOfSecondaryButtonText);
                }
                // Arguments follow the constructor's order (title before body, action before
                // avatar), not the column order. The constructor throws on a null id, type, body
                // or avatar, and such a row ends the whole read.
                _result.add(new NotificationEntity(_tmpId, _tmpTimestamp, _tmpType, _tmpDismissed, _tmpTitle, _tmpBody, _tmpAction, _tmpAvatar, _tmpThumbnail, _tmpPrimaryButtonText, _tmpSecondaryButtonText));
            }
            return _result;
        } finally {
            // Runs on success and on exceptions alike, so the cursor is always closed and the
            // query released.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteAll() {
        // The check and acquire happen before the transaction begins. setTransactionSuccessful is
        // reached only if the delete did not throw, so a failed delete is rolled back by
        // endTransaction.
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // The statement is released after the transaction has ended, which makes it available
            // to the next deleteAll call.
            __preparedStmtOfDeleteAll.release(_stmt);
        }
    }

    // Returns an empty list because the JSON helpers are called directly and no type converter
    // classes are needed.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
