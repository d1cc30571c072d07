package app.di2;

import android.content.Context;

import app.notification.data.NotificationDao;
import app.walk.data.WalkDao2;
import app.chat.data.ChatDao;
import com.bralator.common.room.MelmenoDatabase;
import app.medical.MedicalCategoryDao;
import app.pet.data.UserPetDao;

/**
 * Choose these providers by return type, not by name: provideUserDao, for example, returns the
 * MedicalCategoryDao.
 */
public final class DatabaseModule {

    /**
     * Gets the database from MelmenoDatabase.Companion.getInstance using the context it is given.
     */
    public final MelmenoDatabase provideDatabase(Context appContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        MelmenoDatabase.Companion companion = MelmenoDatabase.Companion;
        return companion.getDatabase(appContext);
    }

    /**
     * This and the methods below read the DAO from the database passed in; the module holds no
     * database of its own.
     */
    public final ChatDao provideAnimalDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getChatDao();
    }

    public final NotificationDao provideCommentDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getNotificationDao();
    }

    public final MedicalCategoryDao provideUserDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getMedicalCategoryDao();
    }

    /**
     * Returns the database's getWalkDao(), typed as WalkDao2.
     */
    public final WalkDao2 provideSettingsDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getWalkDao();
    }

    public final UserPetDao provideMessageDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getUserPetDao();
    }
}
