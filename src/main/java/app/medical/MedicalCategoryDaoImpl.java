/*
 * Room data access implementation for the medical_categories table. Inserts go through an
 * EntityInsertionAdapter that binds each category's id, name and color to an INSERT OR REPLACE
 * statement inside one transaction. Reads run SELECT * and map each cursor row back into a
 * MedicalRecordCategory, keeping SQL NULLs as null fields.
 */
package app.medical;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import medical.category.MedicalRecordCategory;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MedicalCategoryDaoImpl implements MedicalCategoryDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<MedicalRecordCategory> insertionAdapter;

    public MedicalCategoryDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // Placeholders 1, 2 and 3 map to id, name and color, and the bind method below follows
        // that same order.
        this.insertionAdapter = new EntityInsertionAdapter<MedicalRecordCategory>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row whose key conflicts with an existing one overwrites it
                // instead of failing, so inserting an id twice leaves only the latest values.
                return "INSERT OR REPLACE INTO `medical_categories` (`medical_category_id`,`name`,`color`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, MedicalRecordCategory entity) {
                // A null id is bound as SQL NULL instead of calling bindString with null; name and
                // color follow the same pattern below.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                if (entity.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.getName());
                }
                if (entity.getColor() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getColor());
                }
            }
        };
    }

    @Override
    public void insert(final MedicalRecordCategory... categories) {
        // Room throws here if called while a suspending transaction is active on this thread.
        this.database.assertNotSuspendingTransaction();
        // All categories in one call are written in a single transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
        this.database.beginTransaction();
        try {
            // With an empty varargs array nothing is inserted and the transaction simply commits.
            this.insertionAdapter.insert(categories);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<MedicalRecordCategory> getAll() {
        final String sql = "SELECT * FROM medical_categories";
        // The query has no bind arguments, so it is acquired with zero parameters.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, 0);
        this.database.assertNotSuspendingTransaction();
        // The query runs without a cancellation signal and without copying the cursor.
        final Cursor cursor = androidx.room.util.DBUtil.query(this.database, statement,  false, null);
        try {
            // Looking up the columns by name throws if the table lacks one, rather than returning
            // -1.
            final int idIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,  "medical_category_id");
            final int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,  "name");
            final int colorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor,  "color");
            // The list is pre-sized to the row count; an empty table yields an empty list, never
            // null.
            final List<MedicalRecordCategory> result = new ArrayList<MedicalRecordCategory>(cursor.getCount());
            while (cursor.moveToNext()) {

                String id;
                // A NULL column is read as null explicitly rather than through getString.
                if (cursor.isNull(idIndex)) {
                    id = null;
                } else {
                    id = cursor.getString(idIndex);
                }
                String name;
                if (cursor.isNull(nameIndex)) {
                    name = null;
                } else {
                    name = cursor.getString(nameIndex);
                }
                String color;
                if (cursor.isNull(colorIndex)) {
                    color = null;
                } else {
                    color = cursor.getString(colorIndex);
                }
                final MedicalRecordCategory item = new MedicalRecordCategory(id, name, color);

                result.add(item);
            }
            return result;
        } finally {
            // The finally block closes the cursor and returns the statement to Room's pool even
            // when reading a row throws.
            cursor.close();
            statement.release();
        }
    }

    // This DAO needs no type converters.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
