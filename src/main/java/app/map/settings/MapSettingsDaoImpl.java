/*
 * Stores MapSettings rows in the map_settings table through Room. The constructor builds one
 * insertion adapter, which saveSettings reuses for its statement and bindings. getSettings reads
 * the columns back by name and rebuilds an object. The view mode is stored as its enum ordinal and
 * each flag as 1 or 0, so the read path must undo exactly those encodings with the same converter.
 */
package app.map.settings;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.Collections;
import java.util.List;

public final class MapSettingsDaoImpl implements MapSettingsDao {
    private final RoomDatabase __db;

    private final MapViewModeConverter mapViewModeConverter = new MapViewModeConverter();

    private final EntityInsertionAdapter<MapSettings> __insertionAdapterOfMapSettings;

    public MapSettingsDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // One adapter is made per DAO and tied to this database. bind fills the four placeholders
        // in the same column order that the INSERT lists.
        this.__insertionAdapterOfMapSettings = new EntityInsertionAdapter<MapSettings>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a save that collides with an existing row on a unique or
                // primary key overwrites that row instead of failing.
                return "INSERT OR REPLACE INTO `map_settings` (`user_id`,`map_view_mode`,`show_user_position`,`show_circle_tag_range`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MapSettings entity) {
                // A null user id is written as SQL NULL instead of being passed to bindString.
                if (entity.getUserId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getUserId());
                }
                // The ordinal is stored, so SATELITE becomes 1; reordering the MapViewMode
                // constants would change what existing rows mean.
                statement.bindLong(2, mapViewModeConverter.toOrdinal(entity.getMapViewMode()));
                // SQLite has no boolean column type, so true is stored as 1 and false as 0.
                final int _tmp = entity.getShowUserPosition() ? 1 : 0;
                statement.bindLong(3, _tmp);
                final int _tmp_1 = entity.getShowCircleTagRange() ? 1 : 0;
                statement.bindLong(4, _tmp_1);
            }
        };
    }

    @Override
    public void saveSettings(MapSettings... mapSettings) {
        // Room checks that this blocking call is not made from inside a suspending transaction on
        // another thread.
        __db.assertNotSuspendingTransaction();
        // Every row in the varargs is inserted in one transaction, so either all are committed or,
        // if an insert throws, none are; an empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertionAdapterOfMapSettings.insert(mapSettings);
            __db.setTransactionSuccessful();
        } finally {
            // endTransaction always runs, and if setTransactionSuccessful was never reached it
            // rolls the inserts back.
            __db.endTransaction();
        }
    }

    @Override
    public MapSettings getSettings(String id) {
        final String _sql = "SELECT * FROM map_settings where user_id = ?";
        // Room pools its query objects: acquire takes one with a single bind slot, and the release
        // in the finally block returns it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (id == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, id);
        }
        __db.assertNotSuspendingTransaction();
        // The cursor is neither copied nor given a cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so a missing column throws instead of reading the wrong
            // one.
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
            final int _cursorIndexOfMapViewMode = CursorUtil.getColumnIndexOrThrow(_cursor, "map_view_mode");
            final int _cursorIndexOfShowUserPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "show_user_position");
            final int _cursorIndexOfShowCircleTagRange = CursorUtil.getColumnIndexOrThrow(_cursor, "show_circle_tag_range");
            final MapSettings _result;
            // Only the first matching row is read, and with no match the method returns null
            // instead of throwing.
            if (_cursor.moveToFirst()) {
                final String _tmpUserId;
                if (_cursor.isNull(_cursorIndexOfUserId)) {
                    _tmpUserId = null;
                } else {
                    _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
                }
                final MapViewMode _tmpMapViewMode;
                // Reverses the ordinal encoding; a stored value outside the enum's range makes
                // fromOrdinal throw.
                final int _tmp = _cursor.getInt(_cursorIndexOfMapViewMode);
                _tmpMapViewMode = mapViewModeConverter.fromOrdinal(_tmp);
                final boolean _tmpShowUserPosition;
                final int _tmp_1 = _cursor.getInt(_cursorIndexOfShowUserPosition);
                // Any non-zero value reads as true, so both 1 and 2 mean on.
                _tmpShowUserPosition = _tmp_1 != 0;
                final boolean _tmpShowCircleTagRange;
                final int _tmp_2 = _cursor.getInt(_cursorIndexOfShowCircleTagRange);
                _tmpShowCircleTagRange = _tmp_2 != 0;
                // The MapSettings constructor rejects a null id, so a row whose user_id is NULL
                // fails at this point.
                _result = new MapSettings(_tmpUserId, _tmpMapViewMode, _tmpShowUserPosition, _tmpShowCircleTagRange);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Closes the cursor and returns the pooled statement whether the read succeeded or
            // threw.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Reports no converter classes, because the view-mode converter is an ordinary field of this
     * class.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
