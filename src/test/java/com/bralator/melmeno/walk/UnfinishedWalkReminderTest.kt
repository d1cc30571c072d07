package com.bralator.melmeno.walk

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkSpec
import androidx.work.impl.utils.WorkForegroundUpdater
import androidx.work.impl.utils.WorkProgressUpdater
import app.pet.PetBackend
import app.di.module.AppProvidesModule
import com.bralator.melmeno.MelmenoApplication
import com.bralator.melmeno.pet_map.PetMapActivity
import com.bralator.melmeno.ui.main.MainActivity
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindEvent
import com.bralator.melmeno.walk.reminder.UnfinishedWalkRemindWorker
import dordevik.WalkActionDialog
import reminder.UnfinishedWalkReminderImpl
import java.util.UUID
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J27: the reminder a started walk schedules runs, through the app's worker factory, as a notification naming the pet whose tap
 * opens the main screen on the pet's walk; on the map screen (app in the foreground) it shows as the reminder dialog.
 */
@RunWith(RobolectricTestRunner::class)
class UnfinishedWalkReminderTest {
    @Test
    fun scheduledReminderNotifies() = PetBackend(WalkWiring.context).use { backend ->
        WalkWiring.joinApp()
        val app = ApplicationProvider.getApplicationContext<MelmenoApplication>()
        AppProvidesModule().provideUnfinishedWalkReminder(app, backend.analytics).schedule("Rex", "pet-1")

        val workManager = WorkManagerImpl.getInstance(app)
        val id = workManager.getWorkInfosForUniqueWork(UnfinishedWalkReminderImpl.WORK_NAME).get().single().id
        val background = Executors.newSingleThreadExecutor()
        val spec = background.submit<WorkSpec> { workManager.workDatabase.workSpecDao().getWorkSpec(id.toString()) }.get()
        assertEquals(UnfinishedWalkRemindWorker::class.java.name, spec.workerClassName)
        val tasks = workManager.workTaskExecutor
        val params = WorkerParameters(UUID.fromString(spec.id), spec.input, emptyList(), WorkerParameters.RuntimeExtras(), 0, background,
            tasks, app.workerFactory, WorkProgressUpdater(workManager.workDatabase, tasks), WorkForegroundUpdater(workManager.workDatabase, workManager.processor, tasks))
        val worker = app.workerFactory.createWorker(app, spec.workerClassName, params) as UnfinishedWalkRemindWorker
        worker.doWork()

        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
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
