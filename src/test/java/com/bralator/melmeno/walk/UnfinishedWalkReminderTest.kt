package com.bralator.melmeno.walk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.await
import app.pet.PetBackend
import app.di.module.AppProvidesModule
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindEvent
import dordevik.WalkActionDialog
import reminder.UnfinishedWalkReminderImpl
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27: the reminder a started walk schedules runs in the app's WorkManager two hours later, as a notification naming the pet whose tap
 * opens the main screen on the pet's walk; on the map screen (app in the foreground) it shows as the reminder dialog.
 */
@RunWith(RobolectricTestRunner::class)
class UnfinishedWalkReminderTest {
    @Test
    fun scheduledReminderNotifies() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        AppProvidesModule().provideUnfinishedWalkReminder(app, backend.analytics).schedule("Rex", "pet-1")

        // The app's WorkManager runs the reminder once its clock (Robolectric's) is moved past the delay
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        await { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10)); shadowOf(manager).getNotification("WalkReminder", 0) != null }
        val notification = shadowOf(manager).getNotification("WalkReminder", 0)
        assertEquals("Rex", notification.extras.getString(Notification.EXTRA_TITLE))
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, open.component!!.className)
        assertEquals("pet-1", open.getStringExtra("unfinishedWalkReminderPetId"))

        val map = Robolectric.buildActivity(PetMapActivity::class.java, PetMapActivity.createIntent(app, null)).setup().get()
        map.eventBus.postSticky(UnfinishedWalkRemindEvent("pet-1"))
        WalkWiring.awaitMain { map.supportFragmentManager.findFragmentByTag("UnfinishedWalkReminder") is WalkActionDialog }
    }
}
