/*
 * Declares the Room database that exposes one DAO per feature and hands out a single shared
 * instance. getDatabase uses double-checked locking on a volatile field, so concurrent first
 * callers build it only once. The build opens the melmeno-db file, recreates all tables when a
 * migration is missing, and permits main-thread queries.
 */
package com.bralator.common.room

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.chat.data.ChatDao
import app.map.settings.MapSettingsDao
import app.medical.MedicalCategoryDao
import app.notification.data.NotificationDao
import app.pet.data.UserPetDao
import app.walk.data.WalkDao2

abstract class MelmenoDatabase : RoomDatabase() {

    abstract val chatDao: ChatDao
    abstract val mapSettingsDao: MapSettingsDao
    abstract val medicalCategoryDao: MedicalCategoryDao
    abstract val notificationDao: NotificationDao
    abstract val userPetDao: UserPetDao
    abstract val walkDao: WalkDao2

    companion object {
        @Volatile
        private var instance: MelmenoDatabase? = null
        private val lock = Any()

        fun getDatabase(context: Context): MelmenoDatabase {

            return instance ?: synchronized(lock) {
                // A thread that waited on the lock re-checks here, so it reuses the instance the
                // first thread built instead of building a second one.
                instance ?: buildDatabase(context).also { instance = it }
            }
        }

        private fun buildDatabase(applicationContext: Context): MelmenoDatabase {
            return Room
                .databaseBuilder(
                    applicationContext.applicationContext,
                    MelmenoDatabase::class.java,
                    "melmeno-db"
                ).fallbackToDestructiveMigration().allowMainThreadQueries()
                .build()
        }
    }
}
