/*
 * Stores PetProfile records in the user_pets table through Room and rebuilds them from query rows.
 * An insert binds the profile's 24 properties to fixed positional parameters. It turns nested
 * objects into JSON text with the converter fields and booleans into 1 or 0. Both read methods
 * reverse that mapping column by column with the same converters. The shared __db handle runs each
 * write in its own transaction, each read or write first asserts it is not inside a suspending
 * transaction, and finally blocks return pooled queries and shared statements and close cursors
 * even when a step throws.
 */
package app.pet.data;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.pet.PetProfile;
import app.safety.model.SafetyNumberJsonMapper;

import com.bralator.melmeno.backend.dto.ImageDetailsDto;
import com.bralator.melmeno.pet.add_flow.safety_numbers.model.SafetyNumberDto;
import com.bralator.melmeno.pet.dto.MilaRoDto;
import com.bralator.melmeno.pet.dto.PetInfoDetailsDto;
import com.bralator.melmeno.pet.dto.PetType;
import com.bralator.melmeno.pet.dto.RelationType;
import com.bralator.melmeno.pet.dto.TagWithLocationDto;
import com.bralator.melmeno.pet.dto.UpfReportDto;
import com.bralator.melmeno.pet.dto.UserInRangeDto;
import com.bralator.melmeno.qr_codes.qr_code_configuration.model.QrCodeDto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import qrcode.config.QrCodeJsonConverter;

/**
 * Implements UserPetDao over one RoomDatabase; the converter objects and statement helpers are
 * created once per instance and reused by every call.
 */
public final class UserPetDaoImpl implements UserPetDao {
    /**
     * Converters for the JSON text columns. Each is used by the insert binder on write and by
     * findById and getAll on read, so a format change affects both directions.
     * userInRangeConverter serves both the userInRange and userOnWalk columns.
     */
    private final ImageDetailsConverter imageDetailsConverter = new ImageDetailsConverter();
    private final PetInfoConverter petInfoConverter = new PetInfoConverter();
    /**
     * These two map PetType and RelationType values to the integers stored in the petType and
     * relationType columns, and back again when rows are read.
     */
    private final PetTypeConverter petTypeConverter = new PetTypeConverter();
    private final RelationTypeConverter relationTypeConverter = new RelationTypeConverter();
    private final TagWithLocationJsonConverter tagConverter = new TagWithLocationJsonConverter();
    private final UserInRangeJsonConverter userInRangeConverter = new UserInRangeJsonConverter();
    private final MilaRoConverter milaRoConverter = new MilaRoConverter();
    private final UpfReportJsonConverter upfReportConverter = new UpfReportJsonConverter();
    private final QrCodeJsonConverter qrCodeConverter = new QrCodeJsonConverter();
    /**
     * One mapper serves both the microchip and license columns, so both hold SafetyNumberDto JSON
     * in the same format.
     */
    private final SafetyNumberJsonMapper safetyNumberConverter = new SafetyNumberJsonMapper();
    /**
     * Database on which every query, statement and transaction of this DAO runs.
     */
    private final androidx.room.RoomDatabase __db;
    /**
     * Prepares and binds the INSERT OR REPLACE statement that upsert executes.
     */
    private final androidx.room.EntityInsertionAdapter<PetProfile> __insertionAdapterOfPetProfile;
    /**
     * Binds only the id for the DELETE statement that delete executes.
     */
    private final androidx.room.EntityDeletionOrUpdateAdapter<PetProfile> __deletionAdapterOfPetProfile;
    /**
     * Reusable DELETE FROM user_pets statement; each acquire must be paired with a release so
     * later calls can reuse it.
     */
    private final androidx.room.SharedSQLiteStatement __preparedStmtOfDeleteAll;
    
    /**
     * Builds the three statement helpers over the given database. The anonymous binders read this
     * instance's converter fields, which are already set because field initializers run before the
     * rest of a constructor body.
     */
    public UserPetDaoImpl(
    androidx.room.RoomDatabase __db) {
        super();
        this.__db = __db;
        this.__insertionAdapterOfPetProfile = new EntityInsertionAdapter<PetProfile>(__db) {
            @java.lang.Override()
            public void bind(SupportSQLiteStatement statement, PetProfile entity) {
                // Each nullable value is checked first so that null goes through bindNull rather
                // than bindString.
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
                // Nested objects are stored as JSON text; a null result from a converter is
                // written as SQL NULL.
                String imageJson = imageDetailsConverter.toJson(entity.getImage());
                if (imageJson == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, imageJson);
                }
                // lost is a primitive flag, so the column gets 1 for true or 0 for false and never
                // NULL from this line.
                statement.bindLong(3, (long) (entity.getLost() ? 1 : 0));
                if (entity.getName() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getName());
                }
                if (entity.getOwnerId() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.getOwnerId());
                }
                String petInfoJson = petInfoConverter.toJson(entity.getPetInfo());
                if (petInfoJson == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, petInfoJson);
                }
                // Both values are stored as the integers their converters return; neither line
                // ever writes NULL.
                statement.bindLong(7, petTypeConverter.toInt(entity.getPetType()));
                statement.bindLong(8, relationTypeConverter.toInt(entity.getRelationType()));
                // A nullable Boolean needs three stored states so that reading can restore null
                // instead of false: null gives NULL, TRUE gives 1, FALSE gives 0.
                Integer onWalk;
                if (entity.getOnWalk() == null) {
                    onWalk = null;
                } else {
                    onWalk = entity.getOnWalk().booleanValue() ? 1 : 0;
                }
                if (onWalk == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, onWalk.intValue());
                }
                String tagInfoJson = tagConverter.toJson(entity.getTagInfo());
                if (tagInfoJson == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindString(10, tagInfoJson);
                }
                // The Integer is widened to long for bindLong; for example, 3 shared users is
                // bound as 3L, and a null count as NULL.
                if (entity.getSharedUsersCount() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindLong(11, entity.getSharedUsersCount().intValue());
                }
                String userInRangeJson = userInRangeConverter.toJson(entity.getUserInRange());
                if (userInRangeJson == null) {
                    statement.bindNull(12);
                } else {
                    statement.bindString(12, userInRangeJson);
                }
                if (entity.getLostPostId() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindString(13, entity.getLostPostId());
                }
                // following uses the same three-state encoding as onWalk: NULL, 1 or 0.
                Integer following;
                if (entity.getFollowing() == null) {
                    following = null;
                } else {
                    following = entity.getFollowing().booleanValue() ? 1 : 0;
                }
                if (following == null) {
                    statement.bindNull(14);
                } else {
                    statement.bindLong(14, following.intValue());
                }
                // owner also uses the NULL, 1 or 0 encoding, so findById and getAll can tell an
                // unknown value from false.
                Integer owner = null;
                if (entity.getOwner() != null) {
                    owner = entity.getOwner().booleanValue() ? 1 : 0;
                }
                if (owner == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, owner.intValue());
                }
                // completionScore is a nullable Integer stored as NULL or its integer value.
                if (entity.getCompletionScore() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindLong(16, entity.getCompletionScore().intValue());
                }
                String milaRoJson = milaRoConverter.toJson(entity.getMilaRo());
                if (milaRoJson == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, milaRoJson);
                }
                // userOnWalk goes through the same converter as userInRange, so both columns hold
                // one JSON format.
                String userOnWalkJson = userInRangeConverter.toJson(entity.getUserOnWalk());
                if (userOnWalkJson == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, userOnWalkJson);
                }
                // conversationEnabled and newMessages are plain flags stored as 1 or 0, never
                // NULL.
                statement.bindLong(19, (long) (entity.getConversationEnabled() ? 1 : 0));
                statement.bindLong(20, (long) (entity.getNewMessages() ? 1 : 0));
                String upfReportJson = upfReportConverter.toJson(entity.getUpfReport());
                if (upfReportJson == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, upfReportJson);
                }
                // The qrTags list is written as a single JSON text value in one column.
                String qrTagsJson = qrCodeConverter.toJson(entity.getQrTags());
                if (qrTagsJson == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, qrTagsJson);
                }
                String microchipJson = safetyNumberConverter.toJson(entity.getMicrochip());
                if (microchipJson == null) {
                    statement.bindNull(23);
                } else {
                    statement.bindString(23, microchipJson);
                }
                String licenseJson = safetyNumberConverter.toJson(entity.getLicense());
                if (licenseJson == null) {
                    statement.bindNull(24);
                } else {
                    statement.bindString(24, licenseJson);
                }
            }
            
            @java.lang.Override()
            public String createQuery() {
                return "INSERT OR REPLACE INTO `user_pets` (`id`,`image`,`lost`,`name`,`ownerId`,`petInfo`,`petType`,`relationType`,`onWalk`,`tagInfo`,`sharedUsersCount`,`userInRange`,`lostPostId`,`following`,`owner`,`completionScore`,`milaRoDetails`,`userOnWalk`,`conversationEnabled`,`newMessages`,`upfRaport`,`qrTags`,`microchip`,`license`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }
        };
        this.__deletionAdapterOfPetProfile = new EntityDeletionOrUpdateAdapter<PetProfile>(__db) {
            @java.lang.Override()
            public void bind(SupportSQLiteStatement statement, PetProfile entity) {
                if (entity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getId());
                }
            }
            
            @java.lang.Override()
            public String createQuery() {
                return "DELETE FROM `user_pets` WHERE `id` = ?";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @java.lang.Override()
            public String createQuery() {
                return "DELETE FROM user_pets";
            }
        };
    }
    
    /**
     * Deletes the row whose id equals pet's id. The transaction commits only if handle returns
     * normally, and the affected-row count from handle is not passed back to the caller.
     */
    @java.lang.Override()
    public void delete(
    PetProfile pet) {
        // Rejects a call made from within a suspending Room transaction, which these blocking
        // methods must not run inside.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfPetProfile.handle(pet);
            // Marks the work for commit; if handle throws, this line is skipped and endTransaction
            // rolls the delete back.
            __db.setTransactionSuccessful();
        } finally {
            // Always ends the transaction so the database is not left inside one after an
            // exception.
            __db.endTransaction();
        }
    }
    
    /**
     * Clears the table with the shared statement. acquire hands out the cached statement, and the
     * release in the finally block makes it available to the next call even if the delete throws.
     */
    @java.lang.Override()
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
            // The number of deleted rows is returned by this call but discarded here.
            statement.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released after endTransaction so the statement is returned in both the success and
            // failure paths.
            __preparedStmtOfDeleteAll.release(statement);
        }
    }
    
    /**
     * Returns the profile built from the first row whose id matches, or null when none matches. A
     * null id is bound as NULL, and since id == NULL is never true in SQL, findById(null) returns
     * null.
     */
    @java.lang.Override()
    public PetProfile findById(
    java.lang.String id) {
        // Takes a pooled query with one argument slot; it must be released after use, which the
        // finally block does.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_pets WHERE id == ?", 1);
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }
        // Same guard as the write methods: this blocking read must not run within a suspending
        // transaction.
        __db.assertNotSuspendingTransaction();
        // false asks Room not to copy the cursor into memory, and null means no cancellation
        // signal.
        Cursor cursor = DBUtil.query(__db, query, false, null);
        PetProfile result;
        try {
            // Indexes are resolved by name once, so reading does not depend on the table's column
            // order; a missing column throws here before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int lostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lost");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int petInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petInfo");
            int petTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petType");
            int relationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationType");
            int onWalkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onWalk");
            int tagInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagInfo");
            int sharedUsersCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sharedUsersCount");
            int userInRangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userInRange");
            int lostPostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lostPostId");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following");
            int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int completionScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completionScore");
            int milaRoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milaRoDetails");
            int userOnWalkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userOnWalk");
            int conversationEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationEnabled");
            int newMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newMessages");
            int upfReportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upfRaport");
            int qrTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrTags");
            int microchipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "microchip");
            int licenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "license");
            // Only the first row is read; if the query returns none, result is null.
            if (cursor.moveToFirst()) {
                // Nullable columns are checked with isNull first so a NULL becomes a Java null for
                // the field.
                String petId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String imageJson = cursor.isNull(imageIndex) ? null : cursor.getString(imageIndex);
                // JSON columns are decoded by the same converter that wrote them. A NULL column
                // reaches fromJson as null, and ImageDetailsConverter returns null for that
                // without parsing.
                ImageDetailsDto image = imageDetailsConverter.fromJson(imageJson);
                // Any nonzero value reads as true: a stored 1 or 2 gives true, 0 gives false.
                boolean lost = cursor.getInt(lostIndex) != 0;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String ownerId = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                String petInfoJson = cursor.isNull(petInfoIndex) ? null : cursor.getString(petInfoIndex);
                PetInfoDetailsDto petInfo = petInfoConverter.fromJson(petInfoJson);
                // petType and relationType are read as plain ints without a NULL check and mapped
                // back by the converters that wrote them.
                int petTypeValue = cursor.getInt(petTypeIndex);
                PetType petType = petTypeConverter.fromInt(petTypeValue);
                int relationTypeValue = cursor.getInt(relationTypeIndex);
                RelationType relationType = relationTypeConverter.fromInt(relationTypeValue);
                // Restores the three-state flag: NULL gives null, 0 gives FALSE and any other
                // value gives TRUE.
                Integer onWalkValue;
                if (cursor.isNull(onWalkIndex)) {
                    onWalkValue = null;
                } else {
                    onWalkValue = cursor.getInt(onWalkIndex);
                }
                Boolean onWalk = onWalkValue == null ? null : Boolean.valueOf(onWalkValue.intValue() != 0);
                String tagInfoJson = cursor.isNull(tagInfoIndex) ? null : cursor.getString(tagInfoIndex);
                TagWithLocationDto tagInfo = tagConverter.fromJson(tagInfoJson);
                // NULL stays null; otherwise the stored integer is boxed, so 3 reads back as
                // Integer 3.
                Integer sharedUsersCount = cursor.isNull(sharedUsersCountIndex) ? null : Integer.valueOf(cursor.getInt(sharedUsersCountIndex));
                String userInRangeJson = cursor.isNull(userInRangeIndex) ? null : cursor.getString(userInRangeIndex);
                UserInRangeDto userInRange = userInRangeConverter.fromJson(userInRangeJson);
                String lostPostId;
                if (cursor.isNull(lostPostIdIndex)) {
                    lostPostId = null;
                } else {
                    lostPostId = cursor.getString(lostPostIdIndex);
                }
                Integer followingValue;
                if (cursor.isNull(followingIndex)) {
                    followingValue = null;
                } else {
                    followingValue = cursor.getInt(followingIndex);
                }
                Boolean following;
                if (followingValue == null) {
                    following = null;
                } else {
                    following = followingValue.intValue() != 0;
                }
                Integer ownerValue;
                if (cursor.isNull(ownerIndex)) {
                    ownerValue = null;
                } else {
                    ownerValue = cursor.getInt(ownerIndex);
                }
                Boolean owner;
                if (ownerValue == null) {
                    owner = null;
                } else {
                    owner = ownerValue.intValue() != 0;
                }
                Integer completionScore;
                if (cursor.isNull(completionScoreIndex)) {
                    completionScore = null;
                } else {
                    completionScore = cursor.getInt(completionScoreIndex);
                }
                String milaRoJson = cursor.isNull(milaRoIndex) ? null : cursor.getString(milaRoIndex);
                MilaRoDto milaRoDetails = milaRoConverter.fromJson(milaRoJson);
                String userOnWalkJson = cursor.isNull(userOnWalkIndex) ? null : cursor.getString(userOnWalkIndex);
                // Decoded with the userInRange converter, matching how the insert binder wrote
                // this column.
                UserInRangeDto userOnWalk = userInRangeConverter.fromJson(userOnWalkJson);
                boolean conversationEnabled;
                // A primitive flag like lost: nonzero is true, zero is false.
                if (cursor.getInt(conversationEnabledIndex) != 0) {
                    conversationEnabled = true;
                } else {
                    conversationEnabled = false;
                }
                boolean newMessages;
                if (cursor.getInt(newMessagesIndex) != 0) {
                    newMessages = true;
                } else {
                    newMessages = false;
                }
                String upfReportJson = cursor.isNull(upfReportIndex) ? null : cursor.getString(upfReportIndex);
                UpfReportDto upfRaport = upfReportConverter.fromJson(upfReportJson);
                String qrTagsJson = cursor.isNull(qrTagsIndex) ? null : cursor.getString(qrTagsIndex);
                // The qrTags column holds one JSON value that decodes into the whole List of
                // QrCodeDto.
                List<QrCodeDto> qrTags = qrCodeConverter.fromJson(qrTagsJson);
                String microchipJson = cursor.isNull(microchipIndex) ? null : cursor.getString(microchipIndex);
                // microchip and license are both decoded by the one SafetyNumberJsonMapper,
                // matching the write side.
                SafetyNumberDto microchip = safetyNumberConverter.fromJson(microchipJson);
                String licenseJson = cursor.isNull(licenseIndex) ? null : cursor.getString(licenseIndex);
                SafetyNumberDto license = safetyNumberConverter.fromJson(licenseJson);
                // The constructor takes the 24 values in column order; getAll passes the same
                // argument list, and the two must stay in step.
                result = new PetProfile(petId, image, lost, name, ownerId, petInfo, petType, relationType, onWalk,
                        tagInfo, sharedUsersCount, userInRange, lostPostId, following, owner, completionScore,
                        milaRoDetails, userOnWalk, conversationEnabled, newMessages, upfRaport, qrTags,
                        microchip, license);
            } else {
                result = null;
            }
        } finally {
            // Closing the cursor and releasing the query back to Room's pool happen even if
            // decoding a row throws.
            cursor.close();
            query.release();
        }
        return result;
    }
    
    /**
     * Maps every row of user_pets to a PetProfile in the order the cursor yields them. An empty
     * table gives an empty list, not null.
     */
    @java.lang.Override()
    public List<PetProfile> getAll() {
        // Zero argument slots, because the query has no parameters to bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM user_pets", 0);
        __db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(__db, query, false, null);
        List<PetProfile> result;
        try {
            // Resolved once before the loop, so each row is read by index only; a missing column
            // throws before any row is read.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            int lostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lost");
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int ownerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
            int petInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petInfo");
            int petTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "petType");
            int relationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "relationType");
            int onWalkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onWalk");
            int tagInfoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "tagInfo");
            int sharedUsersCountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sharedUsersCount");
            int userInRangeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userInRange");
            int lostPostIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "lostPostId");
            int followingIndex = CursorUtil.getColumnIndexOrThrow(cursor, "following");
            int ownerIndex = CursorUtil.getColumnIndexOrThrow(cursor, "owner");
            int completionScoreIndex = CursorUtil.getColumnIndexOrThrow(cursor, "completionScore");
            int milaRoIndex = CursorUtil.getColumnIndexOrThrow(cursor, "milaRoDetails");
            int userOnWalkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userOnWalk");
            int conversationEnabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "conversationEnabled");
            int newMessagesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "newMessages");
            int upfReportIndex = CursorUtil.getColumnIndexOrThrow(cursor, "upfRaport");
            int qrTagsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "qrTags");
            int microchipIndex = CursorUtil.getColumnIndexOrThrow(cursor, "microchip");
            int licenseIndex = CursorUtil.getColumnIndexOrThrow(cursor, "license");
            // Sized from getCount so the list does not regrow while rows are added.
            result = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the first moveToNext lands on row one and
            // the call returns false after the last; three rows give three passes.
            while (cursor.moveToNext()) {
                // Decoding matches findById column for column; when a column is added or its
                // encoding changes, both readers must change together.
                String petId = cursor.isNull(idIndex) ? null : cursor.getString(idIndex);
                String imageJson;
                if (cursor.isNull(imageIndex)) {
                    imageJson = null;
                } else {
                    imageJson = cursor.getString(imageIndex);
                }
                ImageDetailsDto image = imageDetailsConverter.fromJson(imageJson);
                // Nonzero reads as true, zero as false, as in findById.
                boolean lost = cursor.getInt(lostIndex) != 0;
                String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                String ownerId = cursor.isNull(ownerIdIndex) ? null : cursor.getString(ownerIdIndex);
                String petInfoJson = cursor.isNull(petInfoIndex) ? null : cursor.getString(petInfoIndex);
                PetInfoDetailsDto petInfo = petInfoConverter.fromJson(petInfoJson);
                int petTypeValue = cursor.getInt(petTypeIndex);
                PetType petType = petTypeConverter.fromInt(petTypeValue);
                int relationTypeValue = cursor.getInt(relationTypeIndex);
                RelationType relationType = relationTypeConverter.fromInt(relationTypeValue);
                Integer onWalkValue;
                if (cursor.isNull(onWalkIndex)) {
                    onWalkValue = null;
                } else {
                    onWalkValue = cursor.getInt(onWalkIndex);
                }
                // NULL gives null, 0 gives FALSE, any other value gives TRUE.
                Boolean onWalk = onWalkValue == null ? null : Boolean.valueOf(onWalkValue.intValue() != 0);
                String tagInfoJson = cursor.isNull(tagInfoIndex) ? null : cursor.getString(tagInfoIndex);
                TagWithLocationDto tagInfo = tagConverter.fromJson(tagInfoJson);
                Integer sharedUsersCount = cursor.isNull(sharedUsersCountIndex) ? null : Integer.valueOf(cursor.getInt(sharedUsersCountIndex));
                String userInRangeJson = cursor.isNull(userInRangeIndex) ? null : cursor.getString(userInRangeIndex);
                UserInRangeDto userInRange = userInRangeConverter.fromJson(userInRangeJson);
                String lostPostId;
                if (cursor.isNull(lostPostIdIndex)) {
                    lostPostId = null;
                } else {
                    lostPostId = cursor.getString(lostPostIdIndex);
                }
                Integer followingValue;
                if (cursor.isNull(followingIndex)) {
                    followingValue = null;
                } else {
                    followingValue = cursor.getInt(followingIndex);
                }
                Boolean following;
                if (followingValue == null) {
                    following = null;
                } else {
                    following = followingValue.intValue() != 0;
                }
                Integer ownerValue;
                if (cursor.isNull(ownerIndex)) {
                    ownerValue = null;
                } else {
                    ownerValue = cursor.getInt(ownerIndex);
                }
                Boolean owner;
                if (ownerValue == null) {
                    owner = null;
                } else {
                    owner = ownerValue.intValue() != 0;
                }
                Integer completionScore;
                if (cursor.isNull(completionScoreIndex)) {
                    completionScore = null;
                } else {
                    completionScore = cursor.getInt(completionScoreIndex);
                }
                String milaRoJson;
                if (cursor.isNull(milaRoIndex)) {
                    milaRoJson = null;
                } else {
                    milaRoJson = cursor.getString(milaRoIndex);
                }
                MilaRoDto milaRoDetails = milaRoConverter.fromJson(milaRoJson);
                String userOnWalkJson;
                if (cursor.isNull(userOnWalkIndex)) {
                    userOnWalkJson = null;
                } else {
                    userOnWalkJson = cursor.getString(userOnWalkIndex);
                }
                // Uses the userInRange converter, as the insert binder did for this column.
                UserInRangeDto userOnWalk = userInRangeConverter.fromJson(userOnWalkJson);
                boolean conversationEnabled;
                if (cursor.getInt(conversationEnabledIndex) != 0) {
                    conversationEnabled = true;
                } else {
                    conversationEnabled = false;
                }
                boolean newMessages;
                if (cursor.getInt(newMessagesIndex) != 0) {
                    newMessages = true;
                } else {
                    newMessages = false;
                }
                String upfReportJson;
                if (cursor.isNull(upfReportIndex)) {
                    upfReportJson = null;
                } else {
                    upfReportJson = cursor.getString(upfReportIndex);
                }
                UpfReportDto upfRaport = upfReportConverter.fromJson(upfReportJson);
                String qrTagsJson;
                if (cursor.isNull(qrTagsIndex)) {
                    qrTagsJson = null;
                } else {
                    qrTagsJson = cursor.getString(qrTagsIndex);
                }
                List<QrCodeDto> qrTags = qrCodeConverter.fromJson(qrTagsJson);
                String microchipJson;
                if (cursor.isNull(microchipIndex)) {
                    microchipJson = null;
                } else {
                    microchipJson = cursor.getString(microchipIndex);
                }
                // microchip and license share the one mapper, so both hold the same
                // SafetyNumberDto JSON format.
                SafetyNumberDto microchip = safetyNumberConverter.fromJson(microchipJson);
                String licenseJson;
                if (cursor.isNull(licenseIndex)) {
                    licenseJson = null;
                } else {
                    licenseJson = cursor.getString(licenseIndex);
                }
                SafetyNumberDto license = safetyNumberConverter.fromJson(licenseJson);
                // Built with the same 24 arguments in the same order as in findById.
                result.add(new PetProfile(petId, image, lost, name, ownerId, petInfo, petType, relationType, onWalk,
                        tagInfo, sharedUsersCount, userInRange, lostPostId, following, owner, completionScore,
                        milaRoDetails, userOnWalk, conversationEnabled, newMessages, upfRaport, qrTags,
                        microchip, license));
            }
        } finally {
            // Runs even if a row fails to decode, so the cursor is closed and the query returned
            // to the pool.
            cursor.close();
            query.release();
        }
        return result;
    }
    
    /**
     * Inserts pet or replaces the row it conflicts with; the transaction commits only when insert
     * returns normally, otherwise endTransaction rolls it back.
     */
    @java.lang.Override()
    public void upsert(
    PetProfile pet) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // Executes the INSERT OR REPLACE, with the binder filling all 24 columns from pet.
            __insertionAdapterOfPetProfile.insert(pet);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
    
    /**
     * Returns an empty list: this DAO names no type converter classes to be supplied from outside,
     * because it creates each converter it uses as its own field.
     */
    public static java.util.List<java.lang.Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
