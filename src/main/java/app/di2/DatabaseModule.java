/*
 * Supplies the shared database and its data access objects for injection. provideDatabase obtains
 * the database for an application context. Each DAO method reads one accessor from a database
 * instance passed in, so the database has to be provided before any DAO can be.
 */
package app.di2;

import android.content.Context;

import app.notification.data.NotificationDao;
import app.walk.data.WalkDao2;
import app.chat.data.ChatDao;
import com.bralator.common.room.MelmenoDatabase;
import app.medical.MedicalCategoryDao;
import app.pet.data.UserPetDao;

public final class DatabaseModule {

    /**
     * Gets the database from MelmenoDatabase.Companion.getInstance using the context it is given.
     */
    public final MelmenoDatabase provideDatabase(Context appContext) {
        // A null appContext fails here, before the database lookup is attempted.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(appContext, "appContext");
        // The database comes from a companion-level accessor, not from a new instance built by
        // this module.
        return MelmenoDatabase.Companion.getDatabase(appContext);
    }

    public final ChatDao provideChatDao(MelmenoDatabase melmenoDatabase) {
        // Each DAO method checks its database argument for null the same way before it calls the
        // accessor.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getChatDao();
    }

    public final NotificationDao provideNotificationDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getNotificationDao();
    }

    public final MedicalCategoryDao provideMedicalCategoryDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getMedicalCategoryDao();
    }

    public final WalkDao2 provideWalkDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getWalkDao();
    }

    public final UserPetDao provideUserPetDao(MelmenoDatabase melmenoDatabase) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(melmenoDatabase, "melmenoDatabase");
        return melmenoDatabase.getUserPetDao();
    }
}
