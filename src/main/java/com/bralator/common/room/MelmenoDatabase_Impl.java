package com.bralator.common.room;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.chat.data.ChatDao;
import app.chat.data.ChatDaoImpl;
import app.map.settings.MapSettingsDao;
import app.map.settings.MapSettingsDaoImpl;
import app.medical.MedicalCategoryDao;
import app.medical.MedicalCategoryDaoImpl;
import app.notification.data.NotificationDao;
import app.notification.data.NotificationDaoImpl;
import app.pet.data.UserPetDao;
import app.pet.data.UserPetDaoImpl;
import app.walk.data.WalkDao2;
import app.walk.data.WalkDaoImpl2;

import java.util.HashMap;
import java.util.Set;

/**
 * The implementation that Room.databaseBuilder looks up for MelmenoDatabase (Room's annotation
 * processor does not run in this build). The tables hold the columns that the DAO implementations
 * write and read; a schema change drops and recreates them (fallbackToDestructiveMigration).
 */
public final class MelmenoDatabase_Impl extends MelmenoDatabase {
    private static final String IDENTITY_HASH = "melmeno-db-1";
    private static final String[] TABLES = {
        "conversations", "messages", "map_settings", "medical_categories", "notifications", "walks", "walk_locations", "user_pets"
    };
    private static final String[] CREATE = {
        "CREATE TABLE IF NOT EXISTS `conversations` (`conversation_id` TEXT NOT NULL, `typeId` TEXT, `lastMessage` TEXT, `lastMessageTimestamp` INTEGER, `participants` TEXT, `unread` INTEGER, `type` TEXT, `title` TEXT, `image` TEXT, `muted` INTEGER, PRIMARY KEY(`conversation_id`))",
        "CREATE TABLE IF NOT EXISTS `messages` (`message_id` TEXT NOT NULL, `related_conversation_id` TEXT, `user` TEXT, `body` TEXT, `imageUrl` TEXT, `linkUrl` TEXT, `date` INTEGER, `message_unread` INTEGER, `authorImageUrl` TEXT, `authorUserId` TEXT, PRIMARY KEY(`message_id`))",
        "CREATE TABLE IF NOT EXISTS `map_settings` (`user_id` TEXT NOT NULL, `map_view_mode` INTEGER, `show_user_position` INTEGER, `show_circle_tag_range` INTEGER, PRIMARY KEY(`user_id`))",
        "CREATE TABLE IF NOT EXISTS `medical_categories` (`medical_category_id` TEXT NOT NULL, `name` TEXT, `color` TEXT, PRIMARY KEY(`medical_category_id`))",
        "CREATE TABLE IF NOT EXISTS `notifications` (`notification_id` TEXT NOT NULL, `ts` INTEGER, `type` TEXT, `dismissed` INTEGER, `title` TEXT, `body` TEXT, `onPressAction` TEXT, `avatar` TEXT, `thumbnail` TEXT, `buttonText1` TEXT, `buttonText2` TEXT, PRIMARY KEY(`notification_id`))",
        "CREATE TABLE IF NOT EXISTS `walks` (`id` TEXT NOT NULL, `pet_id` TEXT, `pet_name` TEXT, `pet_photo_url` TEXT, `start_time` INTEGER, `end_time` INTEGER, `distance` REAL, `duration` INTEGER, `activities` TEXT, `notes` TEXT, `walkUploaded` INTEGER, `userId` TEXT, `userName` TEXT, `userPhoto` TEXT, `mapImageUrl` TEXT, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `walk_locations` (`id` INTEGER NOT NULL, `walk_id` TEXT, `lat` REAL, `lng` REAL, `acc` REAL, `alt` REAL, `ts` INTEGER, PRIMARY KEY(`id`))",
        "CREATE TABLE IF NOT EXISTS `user_pets` (`id` TEXT NOT NULL, `image` TEXT, `lost` INTEGER, `name` TEXT, `ownerId` TEXT, `petInfo` TEXT, `petType` INTEGER, `relationType` INTEGER, `onWalk` INTEGER, `tagInfo` TEXT, `sharedUsersCount` INTEGER, `userInRange` TEXT, `lostPostId` TEXT, `following` INTEGER, `owner` INTEGER, `completionScore` INTEGER, `milaRoDetails` TEXT, `userOnWalk` TEXT, `conversationEnabled` INTEGER, `newMessages` INTEGER, `upfRaport` TEXT, `qrTags` TEXT, `microchip` TEXT, `license` TEXT, PRIMARY KEY(`id`))"
    };

    private volatile ChatDao chatDao;
    private volatile MapSettingsDao mapSettingsDao;
    private volatile MedicalCategoryDao medicalCategoryDao;
    private volatile NotificationDao notificationDao;
    private volatile UserPetDao userPetDao;
    private volatile WalkDao2 walkDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : CREATE) {
                    db.execSQL(sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    @Override
    public ChatDao getChatDao() {
        if (chatDao == null) {
            synchronized (this) {
                if (chatDao == null) {
                    chatDao = new ChatDaoImpl(this);
                }
            }
        }
        return chatDao;
    }

    @Override
    public MapSettingsDao getMapSettingsDao() {
        if (mapSettingsDao == null) {
            synchronized (this) {
                if (mapSettingsDao == null) {
                    mapSettingsDao = new MapSettingsDaoImpl(this);
                }
            }
        }
        return mapSettingsDao;
    }

    @Override
    public MedicalCategoryDao getMedicalCategoryDao() {
        if (medicalCategoryDao == null) {
            synchronized (this) {
                if (medicalCategoryDao == null) {
                    medicalCategoryDao = new MedicalCategoryDaoImpl(this);
                }
            }
        }
        return medicalCategoryDao;
    }

    @Override
    public NotificationDao getNotificationDao() {
        if (notificationDao == null) {
            synchronized (this) {
                if (notificationDao == null) {
                    notificationDao = new NotificationDaoImpl(this);
                }
            }
        }
        return notificationDao;
    }

    @Override
    public UserPetDao getUserPetDao() {
        if (userPetDao == null) {
            synchronized (this) {
                if (userPetDao == null) {
                    userPetDao = new UserPetDaoImpl(this);
                }
            }
        }
        return userPetDao;
    }

    @Override
    public WalkDao2 getWalkDao() {
        if (walkDao == null) {
            synchronized (this) {
                if (walkDao == null) {
                    walkDao = new WalkDaoImpl2(this);
                }
            }
        }
        return walkDao;
    }
}
