/*
 * Moves walk records and their location points between Kotlin-side objects and the `walks` and
 * `walk_locations` tables of a Room database. The constructor builds every insert, update and
 * delete adapter and shared statement once against __db, and the DAO methods reuse them rather
 * than preparing SQL on each call. Writes bind entity fields to numbered parameters, so each bind
 * index must stay in step with the column list of its SQL string. Reads bind their arguments to a
 * RoomSQLiteQuery, look up result columns by name, copy each row into a new object, then close the
 * cursor and release the query in a finally block. The walk's activity list crosses the table
 * boundary as a JSON string through the single ActivityConverter field, used on both the write and
 * read paths.
 */
package app.walk.data;

import android.database.Cursor;

import app.walk.model.PetWalkActivityDto;
import app.walk.model.WalkLocalDto;
import app.walk.model.WalkLocation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

/**
 * Data access for the `walks` and `walk_locations` tables of __db. Each write calls __db.assertNotSuspendingTransaction() and
 * __db.beginTransaction() first, __db.setTransactionSuccessful() only after the work returns normally, and __db.endTransaction() in a finally block,
 * so that last call runs even when the statement throws.
 */
public final class WalkDaoImpl2 implements WalkDao2 {
   /**
    * Every adapter, shared statement and query in this class runs against this one database, and
    * the transaction calls in each write method are made on it too.
    */
   private final RoomDatabase __db;
   /**
    * Its SQL uses INSERT OR REPLACE, so a row that clashes with an existing one on a unique
    * constraint replaces that row instead of making the insert fail.
    */
   private final androidx.room.EntityInsertionAdapter<WalkLocalDto> __insertAdapterOfWalkLocalDto;
   private final androidx.room.EntityInsertionAdapter<WalkLocation> __insertAdapterOfWalkLocation;
   /**
    * Its statement binds only the walk id, so the other fields of the WalkLocalDto passed to
    * deleteWalk play no part in which row goes.
    */
   private final androidx.room.EntityDeletionOrUpdateAdapter<WalkLocalDto> __deleteAdapterOfWalkLocalDto;
   /**
    * Its statement takes sixteen parameters: fifteen SET values followed by the id again for the
    * WHERE clause.
    */
   private final androidx.room.EntityDeletionOrUpdateAdapter<WalkLocalDto> __updateAdapterOfWalkLocalDto;
   /**
    * Shared statements are acquired before use and released after, so one compiled statement can
    * be reused across calls.
    */
   private final SharedSQLiteStatement __preparedStmtOfDeleteAllWalks;
   private final SharedSQLiteStatement __preparedStmtOfDeleteWalkById;
   private final SharedSQLiteStatement __preparedStmtOfDeleteLocationsForWalk;
   /**
    * The one converter instance serialises the activity list for both write adapters and parses it
    * back in all three walk queries, so the JSON format written and read always matches.
    */
   private final ActivityConverter __activityConverter = new ActivityConverter();

   /**
    * Only builds the adapters and shared statements; none of the code here runs any SQL itself.
    */
   public WalkDaoImpl2(final RoomDatabase __db) {
      super();
      this.__db = __db;
      this.__insertAdapterOfWalkLocalDto = new androidx.room.EntityInsertionAdapter<WalkLocalDto>(__db) {
         // Parameters 1 to 15 follow the column order of the INSERT in createQuery; each nullable
         // String or Long is bound as SQL NULL when absent so the row keeps NULL rather than an
         // empty value.
         @Override
         public void bind(SupportSQLiteStatement statement, WalkLocalDto entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getPetId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getPetId());
            }

            if (entity.getPetName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getPetName());
            }

            if (entity.getPetPhotoUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getPetPhotoUrl());
            }

            // Start time is a primitive long and is always bound, so a walk is never stored
            // without one.
            statement.bindLong(5, entity.getStartTime());
            if (entity.getEndTime() == null) {
               statement.bindNull(6);
            } else {
               // A null end time is stored as NULL, which getUnfinishedWalks does not match
               // because its filter is `end_time = 0`.
               statement.bindLong(6, entity.getEndTime());
            }

            // Distance and duration are primitives, so these columns are always written with a
            // number, zero included.
            statement.bindDouble(7, entity.getDistance());
            statement.bindLong(8, entity.getWalkDuration());
            // The activity list goes into the `activities` column as the converter's JSON text; if
            // the converter returns null the column is set to NULL, and reads hand that null back
            // to fromJson.
            final String _tmp = WalkDaoImpl2.this.__activityConverter.toJson(entity.getWalkActivities());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp);
            }

            if (entity.getWalkNotes() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getWalkNotes());
            }

            // The boolean is stored as 1 or 0, which is what the `walkUploaded = 0` and
            // `walkUploaded = 1` filters of the two pet queries rely on.
            int _tmpUploadedFlag = entity.getWalkUploaded() ? 1 : 0;
            statement.bindLong(11, (long)_tmpUploadedFlag);
            if (entity.getUserId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getUserId());
            }

            if (entity.getUserName() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getUserName());
            }

            if (entity.getUserPhoto() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getUserPhoto());
            }

            if (entity.getMapImageUrl() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getMapImageUrl());
            }

         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `walks` (`id`,`pet_id`,`pet_name`,`pet_photo_url`,`start_time`,`end_time`,`distance`,`duration`,`activities`,`notes`,`walkUploaded`,`userId`,`userName`,`userPhoto`,`mapImageUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }
      };
      // Location rows are written with the same replace-on-conflict rule as walks, so re-inserting
      // a point that clashes on a unique constraint overwrites it.
      this.__insertAdapterOfWalkLocation = new androidx.room.EntityInsertionAdapter<WalkLocation>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, WalkLocation entity) {
            // The location id is a primitive long and is bound as given, never as NULL.
            statement.bindLong(1, entity.getId());
            if (entity.getWalkId() == null) {
               statement.bindNull(2);
            } else {
               // walk_id ties the point to its walk; getLocations, getLatestLocation and
               // deleteLocationsForWalk all select by this column.
               statement.bindString(2, entity.getWalkId());
            }

            // Latitude, longitude, accuracy and altitude are bound as doubles and the timestamp as
            // a long, matching `lat`, `lng`, `acc`, `alt` and `ts` in that order.
            statement.bindDouble(3, entity.getLatitude());
            statement.bindDouble(4, entity.getLongitude());
            statement.bindDouble(5, entity.getAccuracy());
            statement.bindDouble(6, entity.getAltitude());
            statement.bindLong(7, entity.getTs());
         }

         @Override
         public String createQuery() {
            return "INSERT OR REPLACE INTO `walk_locations` (`id`,`walk_id`,`lat`,`lng`,`acc`,`alt`,`ts`) VALUES (?,?,?,?,?,?,?)";
         }
      };
      // Deletion matches on id alone; a null id binds NULL, and since `id = NULL` is never true in
      // SQL such a walk deletes no row.
      this.__deleteAdapterOfWalkLocalDto = new androidx.room.EntityDeletionOrUpdateAdapter<WalkLocalDto>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, WalkLocalDto entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

         }

         @Override
         public String createQuery() {
            return "DELETE FROM `walks` WHERE `id` = ?";
         }
      };
      // Binds the full row twice over for the id: once as the new `id` value and once as the WHERE
      // key, so an update always targets the row whose id the entity already carries.
      this.__updateAdapterOfWalkLocalDto = new androidx.room.EntityDeletionOrUpdateAdapter<WalkLocalDto>(__db) {
         @Override
         public void bind(SupportSQLiteStatement statement, WalkLocalDto entity) {
            if (entity.getId() == null) {
               statement.bindNull(1);
            } else {
               statement.bindString(1, entity.getId());
            }

            if (entity.getPetId() == null) {
               statement.bindNull(2);
            } else {
               statement.bindString(2, entity.getPetId());
            }

            if (entity.getPetName() == null) {
               statement.bindNull(3);
            } else {
               statement.bindString(3, entity.getPetName());
            }

            if (entity.getPetPhotoUrl() == null) {
               statement.bindNull(4);
            } else {
               statement.bindString(4, entity.getPetPhotoUrl());
            }

            // Same field-to-index mapping as the insert adapter; any column added to one adapter
            // has to be added at the same position in the other and in both SQL strings.
            statement.bindLong(5, entity.getStartTime());
            if (entity.getEndTime() == null) {
               statement.bindNull(6);
            } else {
               statement.bindLong(6, entity.getEndTime());
            }

            statement.bindDouble(7, entity.getDistance());
            statement.bindLong(8, entity.getWalkDuration());
            final String _tmp = WalkDaoImpl2.this.__activityConverter.toJson(entity.getWalkActivities());
            if (_tmp == null) {
               statement.bindNull(9);
            } else {
               statement.bindString(9, _tmp);
            }

            if (entity.getWalkNotes() == null) {
               statement.bindNull(10);
            } else {
               statement.bindString(10, entity.getWalkNotes());
            }

            int _tmpUploadedFlag = entity.getWalkUploaded() ? 1 : 0;
            statement.bindLong(11, (long)_tmpUploadedFlag);
            if (entity.getUserId() == null) {
               statement.bindNull(12);
            } else {
               statement.bindString(12, entity.getUserId());
            }

            if (entity.getUserName() == null) {
               statement.bindNull(13);
            } else {
               statement.bindString(13, entity.getUserName());
            }

            if (entity.getUserPhoto() == null) {
               statement.bindNull(14);
            } else {
               statement.bindString(14, entity.getUserPhoto());
            }

            if (entity.getMapImageUrl() == null) {
               statement.bindNull(15);
            } else {
               statement.bindString(15, entity.getMapImageUrl());
            }

            // Parameter 16 is the WHERE key; with a null id the update matches no row and changes
            // nothing.
            if (entity.getId() == null) {
               statement.bindNull(16);
            } else {
               statement.bindString(16, entity.getId());
            }

         }

         @Override
         public String createQuery() {
            // UPDATE OR REPLACE means that if the new values clash with another row on a unique
            // constraint, SQLite removes the clashing row rather than failing the update.
            return "UPDATE OR REPLACE `walks` SET `id` = ?,`pet_id` = ?,`pet_name` = ?,`pet_photo_url` = ?,`start_time` = ?,`end_time` = ?,`distance` = ?,`duration` = ?,`activities` = ?,`notes` = ?,`walkUploaded` = ?,`userId` = ?,`userName` = ?,`userPhoto` = ?,`mapImageUrl` = ? WHERE `id` = ?";
         }
      };
      this.__preparedStmtOfDeleteAllWalks = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // With no WHERE clause this removes every row of `walks`, but it leaves
            // `walk_locations` untouched.
            String _query = "DELETE FROM walks";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteWalkById = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // Removes at most the rows whose id equals the bound value; a NULL binding removes
            // nothing.
            String _query = "DELETE FROM walks WHERE id = ?";
            return _query;
         }
      };
      this.__preparedStmtOfDeleteLocationsForWalk = new SharedSQLiteStatement(__db) {
         @Override
         public String createQuery() {
            // In SQLite `==` compares the same way as `=`, so this deletes every location row
            // whose walk_id equals the bound value.
            String _query = "DELETE FROM walk_locations WHERE walk_id == ?";
            return _query;
         }
      };
   }

   /**
    * Returns what the adapter's l call yields. If that call throws, the exception propagates after
    * __db.endTransaction() and __db.setTransactionSuccessful() is skipped.
    */
   @Override
   public long insertWalk(final WalkLocalDto walk) {
      // Checked before the transaction opens so a call from a disallowed context fails without
      // leaving a transaction begun.
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      long _insertedId;
      try {
         // Room returns the SQLite rowid of the new row here; with OR REPLACE a replaced row
         // yields the rowid of the row written in its place.
         long _result = this.__insertAdapterOfWalkLocalDto.insertAndReturnId(walk);
         this.__db.setTransactionSuccessful();
         // Assigned only after the commit flag is set, so a value is returned only when the insert
         // succeeded; on failure the exception leaves the method instead.
         _insertedId = _result;
      } finally {
         this.__db.endTransaction();
      }

      return _insertedId;
   }

   /**
    * All points given in one call share a single transaction, so either every point is committed
    * or, if any insert throws, none is; an empty array opens and commits a transaction that writes
    * nothing.
    */
   @Override
   public void insertLocations(final WalkLocation... locations) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__insertAdapterOfWalkLocation.insert(locations);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Returns walks whose end_time is exactly 0; a walk stored with a NULL end time is not counted
    * as unfinished here because `NULL = 0` is not true in SQL.
    */
   @Override
   public List<WalkLocalDto> getUnfinishedWalks() {
      String _sql = "SELECT * FROM walks WHERE end_time = 0";
      // The 0 argument is the number of bind parameters, since this query has no `?` placeholder.
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
      this.__db.assertNotSuspendingTransaction();
      // The query runs with no cancellation signal, so a slow read cannot be aborted from outside.
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<WalkLocalDto> _result;
      try {
         // Indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws if
         // `SELECT *` lacks any expected column, so a schema missing one fails here instead of
         // reading wrong data.
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
         int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_name");
         int _cursorIndexOfPetPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_photo_url");
         int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
         int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
         int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         int _cursorIndexOfWalkDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfWalkActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities");
         int _cursorIndexOfWalkNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
         int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "walkUploaded");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
         int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
         int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
         // The list is sized from the row count up front; with no matching rows it stays empty and
         // is returned as an empty list, not null.
         _result = new ArrayList<>(_cursor.getCount());

         // Declared outside the loop but assigned on both branches of every iteration, so no note
         // carries over from one row to the next.
         String _tmpWalkNotes;
         while(_cursor.moveToNext()) {
            String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            String _tmpPetId;
            if (_cursor.isNull(_cursorIndexOfPetId)) {
               _tmpPetId = null;
            } else {
               _tmpPetId = _cursor.getString(_cursorIndexOfPetId);
            }

            String _tmpPetName;
            if (_cursor.isNull(_cursorIndexOfPetName)) {
               _tmpPetName = null;
            } else {
               _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
            }

            String _tmpPetPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPetPhotoUrl)) {
               _tmpPetPhotoUrl = null;
            } else {
               _tmpPetPhotoUrl = _cursor.getString(_cursorIndexOfPetPhotoUrl);
            }

            // start_time and end_time are read differently: the first straight into a long, the
            // second into a Long that becomes null when the column is NULL.
            long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
               _tmpEndTime = null;
            } else {
               _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }

            double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            long _tmpWalkDuration = _cursor.getLong(_cursorIndexOfWalkDuration);
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfWalkActivities)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfWalkActivities);
            }

            // The raw text, possibly null, is handed to the converter; whatever it returns for
            // null is what the walk's activity list becomes.
            List<PetWalkActivityDto> _tmpWalkActivities = this.__activityConverter.fromJson(_tmp);
            if (_cursor.isNull(_cursorIndexOfWalkNotes)) {
               _tmpWalkNotes = null;
            } else {
               _tmpWalkNotes = _cursor.getString(_cursorIndexOfWalkNotes);
            }

            // Any non-zero stored value reads as true; since writes only store 1 or 0, the round
            // trip keeps the flag as set.
            boolean _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
            String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }

            String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
               _tmpUserName = null;
            } else {
               _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }

            String _tmpUserPhoto;
            if (_cursor.isNull(_cursorIndexOfUserPhoto)) {
               _tmpUserPhoto = null;
            } else {
               _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
            }

            String _tmpMapImageUrl;
            if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
               _tmpMapImageUrl = null;
            } else {
               _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
            }

            // Arguments follow the WalkLocalDto constructor order, which differs from nothing here
            // but must be kept if fields are reordered.
            WalkLocalDto _item = new WalkLocalDto(_tmpId, _tmpPetId, _tmpPetName, _tmpPetPhotoUrl, _tmpStartTime, _tmpEndTime, _tmpDistance, _tmpWalkDuration, _tmpWalkActivities, _tmpWalkNotes, _tmpUploaded, _tmpUserId, _tmpUserName, _tmpUserPhoto, _tmpMapImageUrl);
            _result.add(_item);
         }
      } finally {
         // Closing the cursor and releasing the query sit in finally so both happen even when a
         // column lookup or the converter throws partway through.
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Deletes by the walk's id only; a walk with no matching row is a no-op and the affected-row
    * count from handle is not returned.
    */
   @Override
   public void deleteWalk(final WalkLocalDto walk) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         this.__deleteAdapterOfWalkLocalDto.handle(walk);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   @Override
   public void deleteAllWalks() {
      this.__db.assertNotSuspendingTransaction();
      // The statement is taken before the bracket opens and returned with h() after __db.endTransaction(), so
      // it is handed back even when s() throws.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteAllWalks.acquire();
      this.__db.beginTransaction();

      try {
         // Empties `walks` only; location rows keep their walk_id and are removed only through
         // deleteLocationsForWalk.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteAllWalks.release(_stmt);
      }

   }

   /**
    * A null walkId is bound as NULL, and since `id = NULL` matches nothing the call then deletes
    * no row.
    */
   @Override
   public void deleteWalkById(final String walkId) {
      this.__db.assertNotSuspendingTransaction();
      // The id is bound before the transaction opens, so the transaction covers only the execution
      // of the delete.
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteWalkById.acquire();
      if (walkId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, walkId);
      }

      this.__db.beginTransaction();

      try {
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteWalkById.release(_stmt);
      }

   }

   /**
    * Removes every location row of one walk in one statement; calling it for a walk with no points
    * changes nothing and still commits.
    */
   @Override
   public void deleteLocationsForWalk(final String walkId) {
      this.__db.assertNotSuspendingTransaction();
      SupportSQLiteStatement _stmt = this.__preparedStmtOfDeleteLocationsForWalk.acquire();
      if (walkId == null) {
         _stmt.bindNull(1);
      } else {
         _stmt.bindString(1, walkId);
      }

      this.__db.beginTransaction();

      try {
         // Runs within its own transaction, separate from any walk deletion, so a walk and its
         // points are removed in two commits unless the caller wraps both.
         _stmt.executeUpdateDelete();
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
         this.__preparedStmtOfDeleteLocationsForWalk.release(_stmt);
      }

   }

   /**
    * Lists one pet's walks whose upload flag is stored as 0; a null petId binds NULL, which
    * matches no row, so the result is an empty list.
    */
   @Override
   public List<WalkLocalDto> getUnuploadedWalks(final String petId) {
      String _sql = "SELECT * FROM walks WHERE pet_id == ? AND walkUploaded = 0";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (petId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, petId);
      }

      // The argument is bound before this check, so a failed check still leaves the acquired query
      // unreleased only until it is collected; the read itself never starts.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<WalkLocalDto> _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
         int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_name");
         int _cursorIndexOfPetPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_photo_url");
         int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
         int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
         int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         int _cursorIndexOfWalkDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfWalkActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities");
         int _cursorIndexOfWalkNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
         int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "walkUploaded");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
         int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
         int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
         _result = new ArrayList<>(_cursor.getCount());

         // Reused across iterations the same way as in getUnfinishedWalks, and always reassigned
         // before use.
         String _tmpWalkNotes;
         while(_cursor.moveToNext()) {
            String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            String _tmpPetId;
            if (_cursor.isNull(_cursorIndexOfPetId)) {
               _tmpPetId = null;
            } else {
               _tmpPetId = _cursor.getString(_cursorIndexOfPetId);
            }

            String _tmpPetName;
            if (_cursor.isNull(_cursorIndexOfPetName)) {
               _tmpPetName = null;
            } else {
               _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
            }

            String _tmpPetPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPetPhotoUrl)) {
               _tmpPetPhotoUrl = null;
            } else {
               _tmpPetPhotoUrl = _cursor.getString(_cursorIndexOfPetPhotoUrl);
            }

            long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
               _tmpEndTime = null;
            } else {
               _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }

            double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            long _tmpWalkDuration = _cursor.getLong(_cursorIndexOfWalkDuration);
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfWalkActivities)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfWalkActivities);
            }

            List<PetWalkActivityDto> _tmpWalkActivities = this.__activityConverter.fromJson(_tmp);
            if (_cursor.isNull(_cursorIndexOfWalkNotes)) {
               _tmpWalkNotes = null;
            } else {
               _tmpWalkNotes = _cursor.getString(_cursorIndexOfWalkNotes);
            }

            // Every row here was selected with the flag at 0, so this reads as false for each
            // returned walk.
            boolean _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
            String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }

            String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
               _tmpUserName = null;
            } else {
               _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }

            String _tmpUserPhoto;
            if (_cursor.isNull(_cursorIndexOfUserPhoto)) {
               _tmpUserPhoto = null;
            } else {
               _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
            }

            String _tmpMapImageUrl;
            if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
               _tmpMapImageUrl = null;
            } else {
               _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
            }

            WalkLocalDto _item = new WalkLocalDto(_tmpId, _tmpPetId, _tmpPetName, _tmpPetPhotoUrl, _tmpStartTime, _tmpEndTime, _tmpDistance, _tmpWalkDuration, _tmpWalkActivities, _tmpWalkNotes, _tmpUploaded, _tmpUserId, _tmpUserName, _tmpUserPhoto, _tmpMapImageUrl);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      // Empty when the pet has no walk awaiting upload; together with getUploadedWalks this covers
      // every walk of the pet, because writes only ever store 0 or 1 in that column.
      return _result;
   }

   /**
    * Each walk is updated by its own id inside one shared transaction, so all updates commit
    * together or none do; a walk whose id matches no row is neither updated nor inserted.
    */
   @Override
   public void updateWalks(final WalkLocalDto... walks) {
      this.__db.assertNotSuspendingTransaction();
      this.__db.beginTransaction();

      try {
         // handleMultiple walks the array in order, so if two entries carry the same id the later
         // one's values are what remain.
         this.__updateAdapterOfWalkLocalDto.handleMultiple(walks);
         this.__db.setTransactionSuccessful();
      } finally {
         this.__db.endTransaction();
      }

   }

   /**
    * Mirror of getUnuploadedWalks with the flag filter set to 1; the only difference between the
    * two SQL strings that matters is that value.
    */
   @Override
   public List<WalkLocalDto> getUploadedWalks(final String petId) {
      String _sql = "SELECT * FROM walks WHERE pet_id = ? AND walkUploaded = 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (petId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, petId);
      }

      // Assertion comes after binding here as in the other reads; a call that fails it never opens
      // a cursor.
      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<WalkLocalDto> _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfPetId = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_id");
         int _cursorIndexOfPetName = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_name");
         int _cursorIndexOfPetPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pet_photo_url");
         int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "start_time");
         int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "end_time");
         int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
         int _cursorIndexOfWalkDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
         int _cursorIndexOfWalkActivities = CursorUtil.getColumnIndexOrThrow(_cursor, "activities");
         int _cursorIndexOfWalkNotes = CursorUtil.getColumnIndexOrThrow(_cursor, "notes");
         int _cursorIndexOfUploaded = CursorUtil.getColumnIndexOrThrow(_cursor, "walkUploaded");
         int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
         int _cursorIndexOfUserName = CursorUtil.getColumnIndexOrThrow(_cursor, "userName");
         int _cursorIndexOfUserPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "userPhoto");
         int _cursorIndexOfMapImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mapImageUrl");
         _result = new ArrayList<>(_cursor.getCount());

         String _tmpWalkNotes;
         while(_cursor.moveToNext()) {
            String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
               _tmpId = null;
            } else {
               _tmpId = _cursor.getString(_cursorIndexOfId);
            }

            String _tmpPetId;
            if (_cursor.isNull(_cursorIndexOfPetId)) {
               _tmpPetId = null;
            } else {
               _tmpPetId = _cursor.getString(_cursorIndexOfPetId);
            }

            String _tmpPetName;
            if (_cursor.isNull(_cursorIndexOfPetName)) {
               _tmpPetName = null;
            } else {
               _tmpPetName = _cursor.getString(_cursorIndexOfPetName);
            }

            String _tmpPetPhotoUrl;
            if (_cursor.isNull(_cursorIndexOfPetPhotoUrl)) {
               _tmpPetPhotoUrl = null;
            } else {
               _tmpPetPhotoUrl = _cursor.getString(_cursorIndexOfPetPhotoUrl);
            }

            long _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            Long _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
               _tmpEndTime = null;
            } else {
               _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            }

            double _tmpDistance = _cursor.getDouble(_cursorIndexOfDistance);
            long _tmpWalkDuration = _cursor.getLong(_cursorIndexOfWalkDuration);
            String _tmp;
            if (_cursor.isNull(_cursorIndexOfWalkActivities)) {
               _tmp = null;
            } else {
               _tmp = _cursor.getString(_cursorIndexOfWalkActivities);
            }

            List<PetWalkActivityDto> _tmpWalkActivities = this.__activityConverter.fromJson(_tmp);
            if (_cursor.isNull(_cursorIndexOfWalkNotes)) {
               _tmpWalkNotes = null;
            } else {
               _tmpWalkNotes = _cursor.getString(_cursorIndexOfWalkNotes);
            }

            // Every row here was selected with the flag at 1, so each returned walk reads as
            // uploaded.
            boolean _tmpUploaded = _cursor.getInt(_cursorIndexOfUploaded) != 0;
            String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
               _tmpUserId = null;
            } else {
               _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }

            String _tmpUserName;
            if (_cursor.isNull(_cursorIndexOfUserName)) {
               _tmpUserName = null;
            } else {
               _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
            }

            String _tmpUserPhoto;
            if (_cursor.isNull(_cursorIndexOfUserPhoto)) {
               _tmpUserPhoto = null;
            } else {
               _tmpUserPhoto = _cursor.getString(_cursorIndexOfUserPhoto);
            }

            String _tmpMapImageUrl;
            if (_cursor.isNull(_cursorIndexOfMapImageUrl)) {
               _tmpMapImageUrl = null;
            } else {
               _tmpMapImageUrl = _cursor.getString(_cursorIndexOfMapImageUrl);
            }

            WalkLocalDto _item = new WalkLocalDto(_tmpId, _tmpPetId, _tmpPetName, _tmpPetPhotoUrl, _tmpStartTime, _tmpEndTime, _tmpDistance, _tmpWalkDuration, _tmpWalkActivities, _tmpWalkNotes, _tmpUploaded, _tmpUserId, _tmpUserName, _tmpUserPhoto, _tmpMapImageUrl);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      // Empty, never null, when the pet has no uploaded walk.
      return _result;
   }

   /**
    * Picks the single point of a walk with the greatest ts; for points with ts 100, 250 and 180
    * the 250 row is returned, and which row wins a tie on ts is left to SQLite.
    */
   @Override
   public WalkLocation getLatestLocation(final String walkId) {
      String _sql = "SELECT * FROM walk_locations WHERE walk_id == ? ORDER BY ts DESC LIMIT 1";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (walkId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, walkId);
      }

      this.__db.assertNotSuspendingTransaction();
      // Starts as null and is set only when the cursor has a row, so a walk with no points, or a
      // null walkId, yields null.
      WalkLocation _result = null;
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfWalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "walk_id");
         int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
         int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
         int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
         int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
         int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
         // moveToFirst returns false on an empty result, which skips the mapping and keeps the
         // null result.
         if (_cursor.moveToFirst()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpWalkId;
            if (_cursor.isNull(_cursorIndexOfWalkId)) {
               _tmpWalkId = null;
            } else {
               _tmpWalkId = _cursor.getString(_cursorIndexOfWalkId);
            }

            double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            double _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
            double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            // The timestamp is copied as read, so the returned point carries exactly the ts it was
            // ordered by.
            long _tmpTs = _cursor.getLong(_cursorIndexOfTs);
            _result = new WalkLocation(_tmpId, _tmpWalkId, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpAltitude, _tmpTs);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Returns all points of one walk; the SQL has no ORDER BY, so the list order is whatever SQLite
    * yields and callers that need time order must sort by ts.
    */
   @Override
   public List<WalkLocation> getLocations(final String walkId) {
      String _sql = "SELECT * FROM walk_locations WHERE walk_id == ?";
      RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      if (walkId == null) {
         _statement.bindNull(1);
      } else {
         _statement.bindString(1, walkId);
      }

      this.__db.assertNotSuspendingTransaction();
      Cursor _cursor = DBUtil.query(this.__db, _statement, false, null);

      List<WalkLocation> _result;
      try {
         int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
         int _cursorIndexOfWalkId = CursorUtil.getColumnIndexOrThrow(_cursor, "walk_id");
         int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
         int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
         int _cursorIndexOfAccuracy = CursorUtil.getColumnIndexOrThrow(_cursor, "acc");
         int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "alt");
         int _cursorIndexOfTs = CursorUtil.getColumnIndexOrThrow(_cursor, "ts");
         // Sized from the row count; a walk with no points, or a null walkId, gives an empty list.
         _result = new ArrayList<>(_cursor.getCount());

         while(_cursor.moveToNext()) {
            long _tmpId = _cursor.getLong(_cursorIndexOfId);
            String _tmpWalkId;
            if (_cursor.isNull(_cursorIndexOfWalkId)) {
               _tmpWalkId = null;
            } else {
               _tmpWalkId = _cursor.getString(_cursorIndexOfWalkId);
            }

            double _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            double _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            double _tmpAccuracy = _cursor.getDouble(_cursorIndexOfAccuracy);
            double _tmpAltitude = _cursor.getDouble(_cursorIndexOfAltitude);
            long _tmpTs = _cursor.getLong(_cursorIndexOfTs);
            // The constructor arguments follow the column order used when binding in the location
            // insert adapter.
            WalkLocation _item = new WalkLocation(_tmpId, _tmpWalkId, _tmpLatitude, _tmpLongitude, _tmpAccuracy, _tmpAltitude, _tmpTs);
            _result.add(_item);
         }
      } finally {
         _cursor.close();
         _statement.release();
      }

      return _result;
   }

   /**
    * Reports no converters to be supplied from outside, since the one this class needs is created
    * in its own field.
    */
   public static List<Class<?>> getRequiredConverters() {
      return Collections.emptyList();
   }
}
